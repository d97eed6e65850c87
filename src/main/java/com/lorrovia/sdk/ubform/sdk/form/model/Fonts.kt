/*
 * Describes the form's fonts: a regular font given either as an asset path or as a font resource
 * id, a bold flag and three text sizes. Only these settings go through the Parcel. The Typeface
 * fields are built by setFont from a Context, so a restored Fonts has null typefaces until setFont
 * runs again.
 */
package com.lorrovia.sdk.ubform.sdk.form.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Sdk fonts scheme.
 * Should be used to preset all the font types for the form customisation.
 */
open class Fonts() : Parcelable {
    var lorroviaBoldFont: Typeface? = null
        private set
    var regularFont: Typeface? = null
        private set
    var regular: String = ""
    var bold: Boolean = true
    var titleSize: Int = 18
    var textSize: Int = 18
    var miniSize: Int = 16
    @FontRes
    private var typefaceId = -1

    /**
     * Reads the values in the order writeToParcel writes them: regular, bold, the three sizes,
     * then typefaceId.
     */
    protected constructor(source: Parcel) : this() {
        regular = source.readString()!!
        bold = source.readByte().toInt() == 1
        titleSize = source.readInt()
        textSize = source.readInt()
        miniSize = source.readInt()
        typefaceId = source.readInt()
    }

    internal fun setFont(context: Context) {
        // The bold typeface is reloaded from the bundled asset on every call.
        lorroviaBoldFont = Typeface.createFromAsset(context.assets, "fonts/Roboto_Medium.ttf")
        // The regular typeface is resolved only once, and later calls keep it. A non-blank regular
        // asset path takes precedence over typefaceId, and with neither set the typeface stays
        // null.
        if (regularFont == null) {
            regularFont = try {
                if (!regular.isBlank()) {
                    Typeface.createFromAsset(context.assets, regular)
                } else if (typefaceId > -1) {
                    ResourcesCompat.getFont(context, typefaceId)
                } else null
            } catch (e: RuntimeException) {
                // If loading throws, this retries with regular as a path under the fonts/ asset
                // folder; for example, "Lato.ttf" becomes "fonts/Lato.ttf".
                Typeface.createFromAsset(context.assets, "fonts/$regular")
            }
        }
    }

    /**
     * Specify the font from your resources folder. This will be used as your regular font.
     *
     * @param fontRes The font from resources.
     */
    fun setRegular(@FontRes fontRes: Int) {
        typefaceId = fontRes
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(regular)
            writeInt(if (bold) 1 else 0)
            writeInt(titleSize)
            writeInt(textSize)
            writeInt(miniSize)
            writeInt(typefaceId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Fonts> = object : Parcelable.Creator<Fonts> {
            override fun createFromParcel(source: Parcel): Fonts = Fonts(source)
            override fun newArray(size: Int): Array<Fonts?> = arrayOfNulls(size)
        }
    }
}
