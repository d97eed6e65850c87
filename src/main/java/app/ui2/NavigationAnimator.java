/*
 * Base class for reacting to navigation destination changes. It keeps the context and the target
 * set taken from a NavigationConfig and leaves onDestinationChanged abstract. The host and
 * animator fields start null and are not set here.
 */
package app.ui2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;

import graphics.ArrowDrawable;

import java.util.Set;

import navigation.Destination;
import navigation.NavigationController;

public abstract class NavigationAnimator {
    public ArrowDrawable host;
    public ObjectAnimator animator;
    public final Context context;
    public final Set targets;

    public NavigationAnimator(Context context, NavigationConfig navigationConfig) {
        this.context = context;
        this.targets = navigationConfig.targets;
    }

    public abstract void onDestinationChanged(NavigationController controller, Destination destination, Bundle bundle);
}
