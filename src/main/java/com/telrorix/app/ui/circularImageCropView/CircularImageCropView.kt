/*
 * Shows a bitmap behind a fixed crop outline and cuts the square under that outline out of the
 * bitmap. Every setImageBitmap call, which setImageURI also reaches, runs setupCropCircle. It
 * centres a CropCircle in the view, builds the paints and path that onDraw picks by CropShape, and
 * fits the bitmap to the circle through imageMatrix. getCroppedBitmap reads that matrix's scale
 * and translation to map the circle back to bitmap pixels. params is shared by drawing, cropping
 * and the CropTouchListener, and setup reads the view size, so it needs a completed layout.
 */
package com.telrorix.app.ui.circularImageCropView

import crop.CropCircle
import crop.CropParams
import crop.CropShape
import crop.CropTouchListener
import crop.InitialLayoutListener
import crop.PathHolder
import fill.FillPaintHolder
import stroke.StrokePaintHolder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.max

class CircularImageCropView(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {

    val params: CropParams?

    init {
        // MATRIX makes imageMatrix alone place the bitmap, so the matrix built in setupCropCircle
        // and read in getCroppedBitmap is exactly what is drawn.
        this.scaleType = ImageView.ScaleType.MATRIX

        val defaultParams = CropParams().apply {
            this.size = 400
            this.shape = CropShape.HOLE
        }
        this.params = defaultParams

        val display = (this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val point = Point()
        display.getSize(point)
        // Replaces the size set above: on a 1080 x 2400 screen it becomes 432, which
        // setupCropCircle uses as the radius, so the circle spans 80% of the shorter side.
        val screenMinSize = Math.min(point.x, point.y)
        params?.size = (screenMinSize * 0.4f).toInt()

        if (drawable != null) {
            this.viewTreeObserver.addOnGlobalLayoutListener(
                InitialLayoutListener(this)
            )
        }
    }

    /**
     * Before the first layout, width and height are 0 and the circle sits at the origin.
     */
    fun setupCropCircle() {
        val p = params ?: return

        val width = this.width
        val height = this.height

        p.width = width
        p.height = height

        val centerX = width / 2
        val centerY = height / 2
        val radius = p.size

        p.circle = CropCircle().apply {
            this.centerX = centerX
            this.centerY = centerY
            this.radius = radius
        }

        // Darkened overlay with a transparent circular hole
        p.pathHolder = PathHolder().apply {
            path = Path().apply {
                // EVEN_ODD fills the rectangle minus the circle, leaving the circle uncovered.
                fillType = Path.FillType.EVEN_ODD
                addRect(0f, 0f, p.width.toFloat(), p.height.toFloat(), Path.Direction.CW)
                addCircle(p.circle!!.centerX.toFloat(), p.circle!!.centerY.toFloat(), p.circle!!.radius.toFloat(), Path.Direction.CW)
            }

            paint = Paint().apply {
                color = Color.parseColor("#AA000000")
            }
        }

        p.strokePaint = StrokePaintHolder().apply {
            paint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                strokeWidth = 5f
                style = Paint.Style.STROKE
            }
        }

        // Both paints are white 5 px strokes, so SQUARE draws an outline, not a filled square.
        p.fillPaint = FillPaintHolder().apply {
            paint = Paint().apply {
                isAntiAlias = true
                color = Color.WHITE
                strokeWidth = 5f
                style = Paint.Style.STROKE
            }
        }

        val matrix = imageMatrix
        val drawable = drawable as? BitmapDrawable
        val bitmap = drawable?.bitmap

        if (bitmap != null && params?.circle != null) {
            val drawableRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            val c = params?.circle

            if (c != null) {
                // Scale the bitmap so that its shorter side fits the crop circle
                val viewDrawableRect = if (bitmap.width > bitmap.height) {
                    // For a 2000 x 1000 bitmap, radius 432 and a 1080-wide view, the scaled width
                    // is 864 / 1000 * 2000 = 1728, so overflow = (1728 - 1080) / 2 = 324 and the
                    // target spans -324 to 1404.
                    val overflow = ((2 * c.radius).toFloat() / bitmap.height * bitmap.width - width) / 2
                    RectF(-overflow, (c.centerY - c.radius).toFloat(), width + overflow, (c.centerY + c.radius).toFloat())
                } else {
                    val overflow = ((2 * c.radius).toFloat() / bitmap.width * bitmap.height - height) / 2
                    RectF((c.centerX - c.radius).toFloat(), -overflow, (c.centerX + c.radius).toFloat(), height + overflow)
                }

                // The target rect has the bitmap's aspect ratio, so CENTER maps it with one
                // uniform scale, which getCroppedBitmap relies on when using scaleX for both axes.
                matrix.setRectToRect(drawableRect, viewDrawableRect, Matrix.ScaleToFit.CENTER)
                imageMatrix = matrix
            }
        }

        // A new listener replaces the old one on every setup, holding the current params and
        // matrix.
        setOnTouchListener(CropTouchListener(p, imageMatrix))
    }

    /**
     * Throws IllegalStateException when there is no bitmap drawable or no circle yet.
     */
    fun getCroppedBitmap(): Bitmap {
        val m = imageMatrix
        val values = FloatArray(9)
        m.getValues(values)
        val translateX = values[2]
        val translateY = values[5]
        val scaleX = values[0] // Matrix speichert den X-Skalierungsfaktor hier (Mx)

        val drawable = drawable as? BitmapDrawable
        val srcBitmap = drawable?.bitmap
            ?: throw IllegalStateException("Bitmap not found")

        if (params?.circle == null) throw IllegalStateException("Circle parameters are missing")

        // Holds the circle's diameter in bitmap pixels: 864 / 0.864 = 1000 in the setupCropCircle
        // example.
        val radiusInScaledBitmap = (params!!.circle!!.radius * 2).toFloat() / scaleX
        val cropSize = radiusInScaledBitmap.toInt()
        // Circle's left edge minus the translation, clamped to 0, over the scale: (540 - 432 +
        // 324) / 0.864 = 500, so columns 500 to 1499 are taken.
        val cropX = ((max(params!!.circle!!.centerX - params!!.circle!!.radius - translateX, 0f)) / scaleX).toInt()
        val cropY = ((max(params!!.circle!!.centerY - params!!.circle!!.radius - translateY, 0f)) / scaleX).toInt()

        // Bitmap.createBitmap requires the square to stay within the source bitmap.
        return Bitmap.createBitmap(srcBitmap, cropX, cropY, cropSize, cropSize)
    }

    override fun onDraw(canvas: Canvas) {
        // The image is drawn first so the overlay lands on top; without a circle only the image
        // appears.
        super.onDraw(canvas)
        val p = params ?: return
        val circle = p.circle ?: return
        val centerY = circle.centerY
        val centerX = circle.centerX
        when (p.shape) {
            CropShape.CIRCLE -> {
                val strokePaintHolder = p.strokePaint ?: return
                val paint = strokePaintHolder.paint ?: return
                canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), circle.radius.toFloat(), paint)
            }
            CropShape.HOLE -> {
                val pathHolder = p.pathHolder ?: return
                val paint = pathHolder.paint
                val path = pathHolder.path ?: return
                canvas.drawPath(path, paint!!)
            }
            CropShape.SQUARE -> {
                val fillPaintHolder = p.fillPaint ?: return
                val paint = fillPaintHolder.paint ?: return
                val radius = circle.radius
                canvas.drawRect((centerX - radius).toFloat(), (centerY - radius).toFloat(), (centerX + radius).toFloat(), (centerY + radius).toFloat(), paint)
            }
            else -> {}
        }
    }

    override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        setupCropCircle()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        // Non-bitmap drawables skip crop setup; otherwise the bitmap is fed back through
        // setImageBitmap so setup runs.
        val drawable = drawable as? BitmapDrawable ?: return
        val bitmap = drawable.bitmap
        setImageBitmap(bitmap)
    }
}
