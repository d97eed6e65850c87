package com.lorrovia.sdk.ubform.sdk.form.model

import android.os.Parcelable
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForIntegerModel
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForListModel
import com.lorrovia.sdk.ubform.sdk.field.model.common.BaseOptionForStringModel
import com.lorrovia.sdk.ubform.sdk.field.model.common.FieldModel
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * A feedback form as the server describes it: its id, the title for the host's app bar, and its
 * fields page by page (flattened, in order). The theme and screenshot come from the app.
 */
@Parcelize
class FormModel(
    val formId: String,
    val appTitle: String?,
    val fields: List<Field>,
    var theme: LorroviaTheme? = null,
    var screenshot: String? = null,
    /** Set when the form belongs to a campaign: its answers then go to passive feedback. */
    var campaignId: String? = null,
    /** The JSON the form was read from. */
    private val source: String? = null
) : Parcelable {

    override fun toString(): String = source ?: super.toString()

    /**
     * One field: [type] is one of text, textArea, email, star, rating, mood, nps, radio, choice,
     * checkbox, header, paragraph; [options] belong to radio/choice/checkbox.
     */
    @Parcelize
    class Field(
        val id: String,
        val type: String,
        val title: String,
        val required: Boolean,
        val options: List<String>,
        /** What holds and checks a choice field's answer: the chosen scale value, option or options. */
        val model: FieldModel<*>? = null
    ) : Parcelable

    companion object {
        /**
         * Reads `{"id", "appTitle", "pages": [{"fields": [{"id", "type", "title", "required",
         * "options": [...]}]}]}`; throws JSONException when id or pages are missing.
         */
        fun fromJson(json: String): FormModel {
            val root = JSONObject(json)
            val fields = ArrayList<Field>()
            val pages = root.getJSONArray("pages")
            for (p in 0 until pages.length()) {
                val pageFields = pages.getJSONObject(p).optJSONArray("fields") ?: continue
                for (f in 0 until pageFields.length()) {
                    val field = pageFields.getJSONObject(f)
                    val options = ArrayList<String>()
                    field.optJSONArray("options")?.let { array ->
                        for (o in 0 until array.length()) options.add(array.getString(o))
                    }
                    val model: FieldModel<*>? = when (field.getString("type")) {
                        "star", "rating", "mood", "nps" -> BaseOptionForIntegerModel(field)
                        "radio", "choice" -> BaseOptionForStringModel(field)
                        "checkbox" -> BaseOptionForListModel(field)
                        else -> null
                    }
                    fields.add(Field(field.getString("id"), field.getString("type"), field.optString("title"),
                        field.optBoolean("required"), options, model))
                }
            }
            return FormModel(root.getString("id"), root.optString("appTitle").ifEmpty { null }, fields, source = json)
        }
    }
}
