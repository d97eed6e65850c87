/*
 * Holds seven colour ints for the SDK and carries them through a Parcel. The Builder starts every
 * colour at 0, and build() copies its fields into the private constructor. The Parcel constructor
 * reads the ints back in the exact order writeToParcel writes them, so both must change together.
 */
package com.lorrovia.sdk.ubform.sdk.form.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/**
 * Sdk colors scheme.
 * Should be used to preset all the colors for the SDK implementation.
 */
open class Colors private constructor(@ColorInt val accent: Int,
                                      @ColorInt val background: Int,
                                      @ColorInt val error: Int,
                                      @ColorInt private val progressCustomRating: Int,
                                      @ColorInt val text: Int,
                                      @ColorInt val title: Int,
                                      @ColorInt val hint: Int) : Parcelable {

    /**
     * The order is accent, background, error, progressCustomRating, text, title, hint; reordering
     * one read would silently swap colours after a restore.
     */
    protected constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(accent)
            writeInt(background)
            writeInt(error)
            // progressCustomRating is private to the class but is still written, so it survives a
            // round trip through the Parcel.
            writeInt(progressCustomRating)
            writeInt(text)
            writeInt(title)
            writeInt(hint)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Colors> = object : Parcelable.Creator<Colors> {
            override fun createFromParcel(source: Parcel): Colors = Colors(source)
            override fun newArray(size: Int): Array<Colors?> = arrayOfNulls(size)
        }
    }

    /**
     * Any colour left unset stays 0, which as an ARGB int is fully transparent black.
     */
    class Builder {
        @ColorInt
        private var accent: Int = 0
        @ColorInt
        private var background: Int = 0
        @ColorInt
        private var error: Int = 0
        @ColorInt
        private var progressCustomRating: Int = 0
        @ColorInt
        private var text: Int = 0
        @ColorInt
        private var title: Int = 0
        @ColorInt
        private var hint: Int = 0

        /**
         * Of the setters, only setProgressCustomRating can be called outside the module, since the
         * rest are internal. Each setter returns the Builder so calls can be chained.
         */
        internal fun setAccent(@ColorInt colorInt: Int) = apply { accent = colorInt }

        internal fun setBackground(@ColorInt colorInt: Int) = apply { background = colorInt }

        internal fun setError(@ColorInt colorInt: Int) = apply { error = colorInt }

        /**
         * Preset the color of the progress custom rating.
         * Needs to be implemented to preset the specific color as the progress of the [android.widget.RatingBar].
         *
         * @param colorInt The color to use
         */
        fun setProgressCustomRating(@ColorInt colorInt: Int) = apply { progressCustomRating = colorInt }

        internal fun setText(@ColorInt colorInt: Int) = apply { text = colorInt }

        internal fun setTitle(@ColorInt colorInt: Int) = apply { title = colorInt }

        internal fun setHint(@ColorInt colorInt: Int) = apply { hint = colorInt }

        /**
         * The argument order must match the constructor parameters, because all seven are plain
         * Ints and a swap would still compile.
         */
        fun build(): Colors {
            return Colors(accent, background, error, progressCustomRating, text, title, hint)
        }
    }
}
