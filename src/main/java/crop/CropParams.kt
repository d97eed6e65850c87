package crop

import fill.FillPaintHolder
import stroke.StrokePaintHolder

/**
 * The crop view's settings and state: the crop size (the circle's radius), its shape, the view's
 * measured size, the circle and the paints it is drawn with. radius is lowered by the crop screen
 * to keep the outline inside the cut.
 */
class CropParams {
    var size: Int = 0
    var shape: CropShape = CropShape.CIRCLE
    var width: Int = 0
    var height: Int = 0
    var radius: Int = 0
    var circle: CropCircle? = null
    var pathHolder: PathHolder? = null
    var strokePaint: StrokePaintHolder? = null
    var fillPaint: FillPaintHolder? = null
}
