package stroke

import android.graphics.Paint

/** The paint of the round crop outline. */
class StrokePaintHolder {
    var paint: Paint? = null
}
