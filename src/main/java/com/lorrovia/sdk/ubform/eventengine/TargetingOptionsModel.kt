package com.lorrovia.sdk.ubform.eventengine

import com.lorrovia.sdk.ubform.eventengine.rules.AndRule
import com.lorrovia.sdk.ubform.eventengine.rules.LeafActiveStatusRule
import com.lorrovia.sdk.ubform.eventengine.rules.LeafRule
import com.lorrovia.sdk.ubform.eventengine.rules.Rule
import com.lorrovia.sdk.ubform.eventengine.statuses.ActiveStatus
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * When a campaign is shown: its targeting [rule] tree, the options' [id] and when the server last
 * changed them ([lastModified], ISO-8601, may be absent).
 */
data class TargetingOptionsModel(
    val rule: Rule,
    val id: String,
    val lastModified: String?
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1

        /**
         * Reads `{"id", "last_modified_at", "options": {"rule": ...}}`; throws JSONException when
         * a key or a rule is malformed.
         */
        @Throws(JSONException::class)
        internal fun fromJson(json: JSONObject): TargetingOptionsModel =
            TargetingOptionsModel(parseRule(json.getJSONObject("options").getJSONObject("rule")), json.getString("id"),
                if (json.has("last_modified_at")) json.getString("last_modified_at") else null)

        /**
         * A rule node: `{"and": [rules]}`, an event `{"name": "launch"}`, or an active status
         * `{"status": "language", "value": "en"}`.
         */
        @Throws(JSONException::class)
        internal fun parseRule(json: JSONObject): Rule = when {
            json.has("and") -> {
                val children = json.getJSONArray("and")
                AndRule(ArrayList((0 until children.length()).map { parseRule(children.getJSONObject(it)) }))
            }
            json.has("name") -> LeafRule(json)
            json.has("status") -> LeafActiveStatusRule(ActiveStatus(json.getString("status"), json.getString("value")))
            else -> throw JSONException("Unknown targeting rule: $json")
        }
    }
}
