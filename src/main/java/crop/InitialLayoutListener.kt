package crop

import android.view.ViewTreeObserver
import com.telrorix.app.ui.circularImageCropView.CircularImageCropView

/** Sets up the crop circle once the view has been measured, then stops listening. */
class InitialLayoutListener(private val view: CircularImageCropView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view.setupCropCircle()
    }
}
