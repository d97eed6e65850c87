/*
 * Lets the user crop an image in a circular crop view and writes the crop to a URI chosen by the
 * caller. onCreate reads the input and output URIs from intent extras and loads the input into
 * CircularImageCropView. onClick handles the two buttons. Save shrinks the cropped bitmap to a 300
 * by 300 thumbnail, writes it as JPEG at quality 70 to outputUri, and returns RESULT_OK with that
 * URI as the data. Discard, back press and any exception during save all return RESULT_CANCELED.
 */
package com.telrorix.app.ui.candidateProfile.ui

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import crop.CropParams
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.circularImageCropView.CircularImageCropView
import java.io.FileNotFoundException

class CropImageActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Null until onCreate finds it in the inflated layout.
     */
    var cropView: CircularImageCropView? = null
    /**
     * Read by the save branch of onClick, which forces it non-null.
     */
    var outputUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.crop_image)
        cropView = findViewById(R.id.ivCropImage)

        // This activity is the click listener for both buttons, and onClick tells them apart by
        // view id.
        findViewById<View>(R.id.discard).setOnClickListener(this)
        findViewById<View>(R.id.save).setOnClickListener(this)

        // Handle back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })

        // The key must match the caller's extra name character for character, trailing space
        // included.
        if (!intent.hasExtra("CROP_IMAGE_IN_URI ")) {
            this.setResult(RESULT_CANCELED)
            finish()
        }

        val imageUri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("CROP_IMAGE_IN_URI ", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") (intent.getParcelableExtra("CROP_IMAGE_IN_URI ") as? Uri)
        }

        if (!intent.hasExtra("CROP_IMAGE_OUT_URI ")) {
            setResult(RESULT_CANCELED)
            finish()
        }

        outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("CROP_IMAGE_OUT_URI ", Uri::class.java)
        } else {
            @Suppress("DEPRECATION") (intent.getParcelableExtra("CROP_IMAGE_OUT_URI ") as? Uri)
        }

        cropView?.let {
            it.setImageURI(imageUri) // Set the image URI directly
            val params: CropParams? = it.params
            if (params != null) {
                // Lowers the crop view's params.radius by one before the user interacts, and only
                // when the view exposes params.
                params.radius--
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.discard -> {
                // Cancel and close the activity
                setResult(RESULT_CANCELED)
                finish()
            }
            R.id.save -> {
                try {
                    // extractThumbnail scales the crop and centre-crops it to exactly 300 by 300
                    // pixels, whatever the crop's own size.
                    val thumbnailBitmap = ThumbnailUtils.extractThumbnail(
                        cropView!!.getCroppedBitmap(), 300, 300
                    )

                    try {
                        // use closes the stream even if compress throws. A null outputUri or a
                        // null stream from the resolver throws through the not-null assertions and
                        // ends in the outer catch.
                        contentResolver.openOutputStream(outputUri!!)!!.use { outputStream ->
                            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                        }
                    } catch (e: FileNotFoundException) {
                        e.message
                        e.printStackTrace()
                        // The rethrown exception is caught by the outer catch below, so the caller
                        // gets RESULT_CANCELED after the stack trace is printed.
                        throw e
                    }

                    // Set result and finish the activity
                    setResult(RESULT_OK, Intent().setData(outputUri))
                    finish()
                } catch (e: Exception) {
                    // Handle error by setting result as canceled
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        }
    }
}
