package fd;

import android.view.View;
import com.telrorix.app.extensions.ViewExtensionsKt;

/** Java spellings of the app's view extensions: show is VISIBLE, hide/collapse is GONE. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void showView(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void hide(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void hideView(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void collapseView(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void showMessage(View view, String message) {
        ViewExtensionsKt.showShortSnackBar(view, message);
    }
}
