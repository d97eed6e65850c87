/*
 * Drags and pinch-zooms an ImageView's image by rebuilding its image matrix on every touch event.
 * A first-finger down snapshots imageMatrix into savedMatrix and records startPoint. A second
 * finger landing over 10 pixels away snapshots again and records midPoint. Each move then rebuilds
 * imageMatrix from that snapshot, either translating with the image edges held relative to the
 * view centre or scaling about midPoint within limits taken from the CacheSizes values and a 4x
 * cap. The view must be an ImageView holding a drawable, since moves read its intrinsic size.
 */
package app.imagezoom;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ZoomTouchListener implements View.OnTouchListener {
    private static final float MAX_ZOOM = 4f;

    public final ZoomConfig config;
    public final CacheSizes cacheSizes;

    // These matrices will be used to move and zoom image
    public final Matrix imageMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; each zoom move divides the current spacing by it to get
     * the scale factor.
     */
    public float startDistance = 1f;

    // We can be in one of these 3 states
    static final int NONE = 1;
    static final int DRAG = 2;
    static final int ZOOM = 3;
    /**
     * This is set by down events and cleared when any finger lifts; move events act only in DRAG
     * or ZOOM.
     */
    public int mode = NONE;

    public ZoomTouchListener(
            ZoomConfig config,
            Matrix initialMatrix
    ) {
        this.config = config;
        this.cacheSizes = config.sizes;
        // Both matrices start from the caller's matrix, so the first gesture builds on it.
        imageMatrix.set(initialMatrix);
        savedMatrix.set(initialMatrix);
    }

    // Determine the space between the first two fingers
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // This is the Euclidean distance between pointers 0 and 1; for example, offsets of 30 and
        // 40 give 50. The event must carry at least two pointers.
        return (float) Math.sqrt((double) x * x + y * y);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        String[] names = new String[]{
                "DOWN", "UP", "MOVE", "CANCEL", "OUTSIDE",
                "POINTER_DOWN", "POINTER_UP", "7?", "8?", "9?"
        };
        String actionName = names[event.getAction() & MotionEvent.ACTION_MASK];
        for (int i = 0; i < event.getPointerCount(); i++) {
            event.getPointerId(i);
            event.getX(i);
            event.getY(i);
        }
        // Attaching the listener to any other view type throws ClassCastException here.
        ImageView imageView = (ImageView) view;

        // Handle touch events here...
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Moves offset from this snapshot instead of accumulating per event.
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = spacing(event);
                // Spacing of 10 or less is ignored so the scale divisor stays usable; the mode is
                // left unchanged.
                if (startDistance > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a remaining finger does nothing until the
                // next ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Resetting to the snapshot lets the total offset since the down be applied
                    // once.
                    imageMatrix.set(savedMatrix);

                    float dX = event.getX() - startPoint.x; // x difference
                    float dY = event.getY() - startPoint.y; // y difference
                    MatrixValues prevMatrixValues = MatrixValues.fromMatrix(savedMatrix);

                    int viewCenterX = imageView.getWidth() / 2;
                    int viewCenterY = imageView.getHeight() / 2;
                    int margin = config.margin;

                    float imageWidth =
                            prevMatrixValues.scaleX * imageView.getDrawable().getIntrinsicWidth();
                    float newImageX = prevMatrixValues.translateX + dX;
                    float imageHeight =
                            prevMatrixValues.scaleY * imageView.getDrawable().getIntrinsicHeight();
                    float newImageY = prevMatrixValues.translateY + dY;

                    // The left edge may not pass right of centre minus margin, and the right edge
                    // may not pass left of centre plus margin. For example, with a centre of 540,
                    // a margin of 400 and an image 800 wide, both tests pin translateX to 140; at
                    // 1000 wide it ranges over -60..140.
                    if (newImageX > viewCenterX - margin) {
                        dX = viewCenterX - margin - prevMatrixValues.translateX;
                    } else if (newImageX + imageWidth < viewCenterX + margin) {
                        dX = viewCenterX + margin - prevMatrixValues.translateX - imageWidth;
                    }

                    // This applies the same rule vertically using the view's height and the
                    // image's scaled height.
                    if (newImageY > viewCenterY - margin) {
                        dY = viewCenterY - margin - prevMatrixValues.translateY;
                    } else if (newImageY + imageHeight < viewCenterY + margin) {
                        dY = viewCenterY + margin - prevMatrixValues.translateY - imageHeight;
                    }
                    imageMatrix.postTranslate(dX, dY);

                } else if (mode == ZOOM) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        // For example, a pinch growing from 150 to 300 pixels gives a scale of 2.
                        float scale = newDistance / startDistance;

                        MatrixValues prevMatrixValues = MatrixValues.fromMatrix(savedMatrix);

                        float imageWidth = prevMatrixValues.scaleX
                                * imageView.getDrawable().getIntrinsicWidth();
                        float imageHeight = prevMatrixValues.scaleY
                                * imageView.getDrawable().getIntrinsicHeight();

                        // These are the distances from midPoint to each image edge at the
                        // snapshot; scaling about midPoint multiplies each by scale.
                        float leftSpace = midPoint.x - prevMatrixValues.translateX;
                        float rightSpace = prevMatrixValues.translateX + imageWidth - midPoint.x;
                        float topSpace = midPoint.y - prevMatrixValues.translateY;
                        float bottomSpace = prevMatrixValues.translateY + imageHeight - midPoint.y;

                        int memoryHalf = cacheSizes.memoryCacheSize;
                        int reservedHalf = cacheSizes.reservedSize;
                        // If the scaled left edge would land right of memoryCacheSize minus
                        // reservedSize, scale is reduced so it lands exactly there; the next check
                        // does the same for the right edge.
                        if (midPoint.x - (leftSpace * scale) > memoryHalf - reservedHalf) {
                            scale = (midPoint.x - (memoryHalf - reservedHalf)) / leftSpace;
                        }
                        if (midPoint.x + (rightSpace * scale) < memoryHalf + reservedHalf) {
                            scale = ((memoryHalf + reservedHalf) - midPoint.x) / rightSpace;
                        }

                        int poolHalf = cacheSizes.bitmapPoolSize;
                        // This gives the same vertical bounds, using bitmapPoolSize in place of
                        // memoryCacheSize.
                        if (midPoint.y - (topSpace * scale) > poolHalf - reservedHalf) {
                            scale = (midPoint.y - (poolHalf - reservedHalf)) / topSpace;
                        }
                        if (midPoint.y + (bottomSpace * scale) < poolHalf + reservedHalf) {
                            scale = ((poolHalf + reservedHalf) - midPoint.y) / bottomSpace;
                        }

                        float newScaleX = prevMatrixValues.scaleX * scale;
                        // This reduces scale so the resulting scaleX equals 4.
                        if (newScaleX > MAX_ZOOM) {
                            scale = MAX_ZOOM / prevMatrixValues.scaleX;
                        }
                        // Lower limit on zoom, based on the reserved size
                        int reservedDiameter = cacheSizes.reservedSize * 2;
                        // reservedDiameter/200 is integer division; for example, a 4 MB reserve
                        // gives 8,388,608/200 = 41,943, so this triggers once newScaleX exceeds
                        // about 41,943.
                        if (reservedDiameter / newScaleX < 200) {
                            scale = reservedDiameter / 200 / prevMatrixValues.scaleX;
                        }

                        // Scaling the snapshot rather than the current matrix keeps the scale
                        // relative to the pinch start.
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }

        imageMatrix.toString();
        // The matrix is applied after every event, even those that changed nothing.
        imageView.setImageMatrix(imageMatrix);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true; // indicate event was handled
    }
}
