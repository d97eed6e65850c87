/*
 * Bundles Colors, Fonts and Images into one Parcelable theme, and builds a star drawable for a
 * RatingBar on demand. The Builder supplies defaults for any part not set: all-zero colours, a
 * default Fonts and the default Images. Only the three parts are parcelled, so the cached drawable
 * is rebuilt after a restore on the first getCustomRatingBarDrawable call.
 */
package com.lorrovia.sdk.ubform.sdk.form.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Parcel
import android.os.Parcelable
import com.lorrovia.sdk.ubform.utils.ext.dpToPx

/**
 * Sdk theme. Creates the structure for the theme/style for the sdk.
 */
open class LorroviaTheme private constructor(val colors: Colors,
                                                      val fonts: Fonts,
                                                      val images: Images) : Parcelable {
    /**
     * This cache is filled by setCustomRatingBarDrawable and stays null while the Images lack
     * either star id.
     */
    private var customRatingBarDrawable: LayerDrawable? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The parts are written in the order colors, fonts, images, and the Parcel constructor
            // reads them back in the same order.
            writeParcelable(colors, 0)
            writeParcelable(fonts, 0)
            writeParcelable(images, 0)
        }
    }
    
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the drawable on the first call when both star ids exist and returns the cached one
     * after that; otherwise it returns null.
     */
    fun getCustomRatingBarDrawable(context: Context): LayerDrawable? {
        if (customRatingBarDrawable == null) {
            if (images.shouldApplyCustomStars()) {
                setCustomRatingBarDrawable(context)
            } else {
                return null
            }
        }
        return customRatingBarDrawable
    }

    private fun setCustomRatingBarDrawable(context: Context) {
        if (images.shouldApplyCustomStars()) {
            // Both bitmaps are scaled to the same 50 by 50 dp square so that the full and empty
            // stars line up.
            val starWidth = context.dpToPx(50)
            val starHeight = context.dpToPx(50)
            val fullStar = BitmapFactory.decodeResource(context.resources, images.star!!)
            val emptyStar = BitmapFactory.decodeResource(context.resources, images.starOutline!!)
            val starFull = BitmapDrawable(context.resources,
                Bitmap.createScaledBitmap(fullStar, starWidth, starHeight, true))
            val starEmpty = BitmapDrawable(context.resources,
                Bitmap.createScaledBitmap(emptyStar, starWidth, starHeight, true))
            // Layers 0 and 1 share the outline star, and layer 2 holds the full one. The ids set
            // below tell the RatingBar which layer is the background, the secondary progress and
            // the progress, so the filled part draws the full star over the outline.
            val progressDrawable = LayerDrawable(arrayOf<Drawable>(starEmpty, starEmpty, starFull))
            progressDrawable.setId(0, android.R.id.background)
            progressDrawable.setId(1, android.R.id.secondaryProgress)
            progressDrawable.setId(2, android.R.id.progress)
            customRatingBarDrawable = progressDrawable
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LorroviaTheme> = object : Parcelable.Creator<LorroviaTheme> {
            override fun createFromParcel(source: Parcel): LorroviaTheme = LorroviaTheme(source)
            override fun newArray(size: Int): Array<LorroviaTheme?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the parts in the order they were written, and each !! matches a non-null property.
     */
    protected constructor(source: Parcel) : this(
            colors = source.readParcelable<Colors>(Colors::class.java.classLoader)!!,
            fonts = source.readParcelable<Fonts>(Fonts::class.java.classLoader)!!,
            images = source.readParcelable<Images>(Images::class.java.classLoader)!!
    )

    /**
     * Builds an [LorroviaTheme].
     */
    class Builder {
        // These defaults mean build() works even when no setter has been called.
        private var colors: Colors = Colors.Builder().build()
        private var fonts: Fonts = Fonts()
        private var images: Images = Images()

        fun setColors(colors: Colors) = apply { this.colors = colors }

        fun setFonts(fonts: Fonts) = apply { this.fonts = fonts }

        fun setImages(images: Images) = apply { this.images = images }

        fun build(): LorroviaTheme {
            return LorroviaTheme(colors, fonts, images)
        }
    }
}
