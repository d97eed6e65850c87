/*
 * Wraps an image given either as a content URI string or as Base64 text, tagged with its type, and
 * makes it parcelable. toBase64 returns Base64 text unchanged. For a URI it calls
 * loadScaledBitmap, which decodes a downsampled copy sized to the screen and rounds its corners
 * through createRoundedThumbnail; the result is then compressed as PNG and encoded.
 */
package screenshot

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.view.WindowManager
import java.io.ByteArrayOutputStream
import parcel.ParcelCreator

class ImageSource(val imageSource: String, val type: TypeOfImageSource) : Parcelable {

    val isBase64: Boolean = type == TypeOfImageSource.BASE_64

    fun toBase64(context: Context): String? {
        return when (type) {
            TypeOfImageSource.URI_SOURCE -> {
                try {
                    ByteArrayOutputStream().use {
                        // The return inside use makes toBase64 give null when no bitmap was
                        // loaded, and the stream is still closed.
                        val bitmap = loadScaledBitmap(context, Uri.parse(imageSource)) ?: return null
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                        val byteArray: ByteArray = it.toByteArray()
                        return Base64.encodeToString(byteArray, Base64.DEFAULT)
                    }
                } catch (e: Exception) {
                    null
                }
            }

            TypeOfImageSource.BASE_64 -> {
                imageSource
            }
        }
    }

    /**
     * The string is written before the type's ordinal, so the reading side must read them in that
     * order, and the enum order must stay stable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageSource)
        dest.writeInt(type.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageSource> = ParcelCreator(24)

        fun loadScaledBitmap(context: Context, uri: Uri): Bitmap? {
            var image: Bitmap? = null
            try {
                context.contentResolver.openInputStream(uri).use {
                    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val mDefaultDisplay = wm.defaultDisplay
                    val screenSize = Point()
                    mDefaultDisplay.getSize(screenSize)
                    val options = BitmapFactory.Options()
                    // The first pass decodes only the bounds into outWidth and outHeight without
                    // allocating pixels; it consumes the stream, so a second stream is opened for
                    // the real decode.
                    options.inJustDecodeBounds = true
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    BitmapFactory.decodeStream(it, null, options)
                    val imageMaxDimension = Math.max(options.outHeight, options.outWidth)
                    val screenMaxDimension = screenSize.y
                    var inSampleSize = 1
                    // The sample size is the smallest power of two that brings the longer side to
                    // at most the screen height: a 5000 px side on a 2000 px screen gives ratio
                    // 0.4, log base 0.5 of about 1.32, ceiling 2, so 4.
                    if (imageMaxDimension > screenMaxDimension || options.outWidth > screenMaxDimension) {
                        val ratio = screenMaxDimension.toDouble() / imageMaxDimension.toDouble()
                        inSampleSize = Math.ceil(Math.log(ratio) / Math.log(0.5)).toInt()
                        inSampleSize = Math.pow(2.0, inSampleSize.toDouble()).toInt()
                    }
                    options.inJustDecodeBounds = false
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    options.inSampleSize = inSampleSize
                    options.inScaled = true
                    // With inScaled set, the decoder also scales by inTargetDensity over
                    // inDensity, for example a shorter screen side of 1080 over a shorter image
                    // side of 3000.
                    options.inDensity = Math.min(options.outWidth, options.outHeight)
                    options.inTargetDensity = Math.min(screenSize.x, screenSize.y)
                    context.contentResolver.openInputStream(uri).use {
                        image = BitmapFactory.decodeStream(it, null, options)
                        // If the decode returns null, image!! throws, the catch below absorbs it,
                        // and image stays null.
                        image = createRoundedThumbnail(image!!, Math.min(screenSize.x, screenSize.y))
                    }
                }
            } catch (e: Exception) {
                // Load failures are ignored; the caller gets whatever was decoded (usually null)
            }
            return image
        }

        fun createRoundedThumbnail(image: Bitmap, screenMaxDimension: Int): Bitmap {
            // Width becomes the given size and height keeps the aspect ratio with integer
            // division: a 1500x2000 image at 1080 gives 1080x1440.
            val preScaledImage = ThumbnailUtils.extractThumbnail(image, screenMaxDimension, image.height * screenMaxDimension / image.width)
            val output = Bitmap.createBitmap(preScaledImage.width, preScaledImage.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            val color = -0xbdbdbe
            val paint = Paint()
            val rect = Rect(0, 0, preScaledImage.width, preScaledImage.height)
            val rectF = RectF(rect)
            val roundPx = 20f

            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = color
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

            // SRC_IN keeps image pixels only where the rounded rectangle was drawn, so the corners
            // stay transparent from the earlier clear.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(preScaledImage, rect, rect, paint)

            return output
        }
    }

}
