/*
 * Holds drawable resource ids for the mood emoticons and for custom rating stars, and parcels
 * them. The setter for enabledEmoticons rejects any list that does not hold exactly five ids.
 * Custom stars count as set only when both star and starOutline are present.
 */
package com.lorrovia.sdk.ubform.sdk.form.model

import android.os.Parcel
import android.os.Parcelable
import com.lorrovia.sdk.ubform.R

open class Images() : Parcelable {

    /**
     * Defaults to the five bundled mood drawables, ordered from the first to the fifth.
     */
    var enabledEmoticons: ArrayList<Int> = arrayListOf(
            R.drawable.ub_mood_bmp_1,
            R.drawable.ub_mood_bmp_2,
            R.drawable.ub_mood_bmp_3,
            R.drawable.ub_mood_bmp_4,
            R.drawable.ub_mood_bmp_5)
        set(value) {
            // Assigning a list of four or six ids throws InvalidEmoticons and keeps the previous
            // list.
            if (value.size != 5)
                throw InvalidEmoticons()
            else {
                field = value
            }
        }

    var disabledEmoticons: ArrayList<Int>? = null
    var star: Int? = null
    var starOutline: Int? = null

    constructor(source: Parcel) : this() {
        // readList appends, so the defaults are dropped before restoring the parcelled list
        enabledEmoticons.clear()
        source.readList(enabledEmoticons, Int::class.java.classLoader)
        // The cast covers the raw list that is read back, and a null disabledEmoticons round-trips
        // as null.
        @Suppress("UNCHECKED_CAST")
        disabledEmoticons = source.readArrayList(Int::class.java.classLoader) as ArrayList<Int>?
        star = source.readValue(Int::class.java.classLoader) as Int?
        starOutline = source.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeList(enabledEmoticons)
            writeList(disabledEmoticons)
            // writeValue preserves null, so an unset star stays null after a restore.
            writeValue(star)
            writeValue(starOutline)
        }
    }

    /**
     * Both ids are required; with only one set, this returns false.
     */
    fun shouldApplyCustomStars(): Boolean {
        return star != null && starOutline != null
    }

    override fun describeContents(): Int = 0

    private inner class InvalidEmoticons : Throwable()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Images> = object : Parcelable.Creator<Images> {
            override fun createFromParcel(source: Parcel): Images = Images(source)
            override fun newArray(size: Int): Array<Images?> = arrayOfNulls(size)
        }
    }
}
