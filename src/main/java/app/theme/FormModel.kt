/*
 * Holds one form's type, texts, flags, counter, extras and pages, and moves them across Android
 * Parcels. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order and with matching types, since Parcel data carries no field names. Equality and hashing
 * use only formType, and findMoodOrStarValue scans the pages for the first mood or star answer.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable
import app.survey.DispatchingCreator
import java.lang.ref.WeakReference

class FormModel(
    val formType: FormType
) : Parcelable {
    /**
     * Not written to the Parcel, so a restored model always starts with a null listener.
     */
    var listener: WeakReference<Any>? = null
    var state: InternalTheme = InternalTheme()
    var firstText: String = ""
    var secondText: String = ""
    var thirdText: String = ""
    var fourthText: String = ""
    var fifthText: String = ""
    var sixthText: String = ""
    var seventhText: String = ""
    var eighthText: String = ""
    var flagFirst: Boolean = false
    var flagSecond: Boolean = true
    var flagThird: Boolean = false
    var flagFourth: Boolean = false
    var flagFifth: Boolean = true
    var counter: Int = 0
    var extras: HashMap<String, Any> = HashMap()
    var pages: List<PageModel> = ArrayList()

    /**
     * formType travels as its enum ordinal, so reordering FormType entries changes which type old
     * parcel data maps to.
     */
    constructor(parcel: Parcel) : this(FormType.values()[parcel.readInt()]) {
        state = parcel.readParcelable(JsonSerializers::class.java.classLoader)!!
        firstText = parcel.readString()!!
        secondText = parcel.readString()!!
        thirdText = parcel.readString()!!
        fourthText = parcel.readString()!!
        fifthText = parcel.readString()!!
        sixthText = parcel.readString()!!
        seventhText = parcel.readString()!!
        eighthText = parcel.readString()!!

        flagFirst = parcel.readByte() != 0.toByte()
        flagSecond = parcel.readByte() != 0.toByte()
        flagThird = parcel.readByte() != 0.toByte()
        flagFourth = parcel.readByte() != 0.toByte()
        flagFifth = parcel.readByte() != 0.toByte()

        counter = parcel.readInt()
        // writeSerializable uses Java serialization, so every value put in extras has to be
        // Serializable for writing to succeed.
        extras = parcel.readSerializable() as HashMap<String, Any>

        pages = parcel.createTypedArrayList(PageModel.CREATOR)!!
    }

    /**
     * Walks pages and their fields in order and returns the value of the first MOOD or STAR field,
     * cast to Int; returns -1 when there is none.
     */
    fun findMoodOrStarValue(): Int {
        pages.forEach {
            it.fields.forEach { field ->
                if (field.fieldType == FieldType.MOOD || field.fieldType == FieldType.STAR) {
                    return field.value as Int
                }
            }
        }
        return -1
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two models with the same formType are equal even if their texts, flags or pages differ,
     * which matters when they are kept in sets or used as map keys.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }
            other !is FormModel -> {
                false
            }
            else -> {
                formType == other.formType
            }
        }
    }

    override fun hashCode(): Int {
        val h = formType.hashCode()
        return h
    }

    override fun toString(): String {
        return "FormModel(formType=$formType)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(formType.ordinal)
        parcel.writeParcelable(state, flags)
        parcel.writeString(firstText)
        parcel.writeString(secondText)
        parcel.writeString(thirdText)
        parcel.writeString(fourthText)
        parcel.writeString(fifthText)
        parcel.writeString(sixthText)
        parcel.writeString(seventhText)
        parcel.writeString(eighthText)

        parcel.writeByte((if (flagFirst) 1 else 0).toByte())
        parcel.writeByte((if (flagSecond) 1 else 0).toByte())
        parcel.writeByte((if (flagThird) 1 else 0).toByte())
        parcel.writeByte((if (flagFourth) 1 else 0).toByte())
        parcel.writeByte((if (flagFifth) 1 else 0).toByte())

        parcel.writeInt(counter)
        parcel.writeSerializable(extras)
        parcel.writeTypedList(pages)
    }

    // Shared creator that picks the parcelable type by index
    companion object CREATOR : Parcelable.Creator<FormModel> by DispatchingCreator(14)
}
