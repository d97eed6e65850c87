package fill

import android.graphics.Paint

/** The paint of the square crop outline. */
class FillPaintHolder {
    var paint: Paint? = null
}
