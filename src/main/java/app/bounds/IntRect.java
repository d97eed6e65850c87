/*
 * Mutable rectangle made of four int edges.
 */
package app.bounds;

public final class IntRect {

    public int left;
    public int top;
    public int right;
    public int bottom;

    /**
     * The no-argument form sets every edge to -1.
     */
    public IntRect() {
        this.left = -1;
        this.top = -1;
        this.right = -1;
        this.bottom = -1;

    }

    /**
     * Only left is set; top, right and bottom keep Java's default of 0.
     */
    public IntRect(int left) {
        this.left = left;

    }

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the four edges, so later changes to other do not affect this rectangle.
     */
    public IntRect(IntRect other) {
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }
}
