package views;

import android.view.View;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrovia.sdk.ubform.utils.ext.ViewKtKt;
import com.telrorix.app.extensions.ViewExtensionsKt;

/**
 * Java spellings of the app's view extensions (com.telrorix.app.extensions): show is VISIBLE,
 * hide/gone is GONE (frees the space), invisible keeps the space.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void visible(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void makeVisible(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void setVisible(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void showCollapsing(CollapsingToolbarLayout toolbarLayout) {
        ViewExtensionsKt.show(toolbarLayout);
    }

    public static void hide(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void gone(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void makeGone(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void setGone(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void conceal(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void invisible(View view) {
        ViewExtensionsKt.hide(view);
    }

    public static void makeInvisible(View view) {
        ViewExtensionsKt.hide(view);
    }

    public static void showSnackbar(View view, String message) {
        ViewExtensionsKt.showShortSnackBar(view, message);
    }

    public static void hideKeyboard(View view) {
        ViewKtKt.hideSoftKeyboard(view);
    }
}
