package ui;

import android.view.View;
import com.telrorix.app.extensions.ViewExtensionsKt;

/** Java spellings of the app's view extensions: show is VISIBLE, hide/gone is GONE, invisible keeps the space. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void makeVisible(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void setVisible(View view) {
        ViewExtensionsKt.show(view);
    }

    public static void hide(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void makeGone(View view) {
        ViewExtensionsKt.remove(view);
    }

    public static void makeInvisible(View view) {
        ViewExtensionsKt.hide(view);
    }

    public static void showSnackbar(View view, String message) {
        ViewExtensionsKt.showShortSnackBar(view, message);
    }
}
