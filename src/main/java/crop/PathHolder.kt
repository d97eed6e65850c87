package crop

import android.graphics.Paint
import android.graphics.Path

/** The darkened frame drawn around the crop hole and its paint. */
class PathHolder {
    var path: Path? = null
    var paint: Paint? = null
}
