package app.parade;

/**
 * One image on its way through the parade: its index in the parade's image list.
 */
public final class FloatingImage {
    public final int index;

    public FloatingImage(int index) {
        this.index = index;
    }
}
