/*
 * Leaf rule that fires when an incoming event has the same name as the stored event, and can also
 * be built from JSON.
 */
package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import org.json.JSONObject
import java.io.Serializable

internal class LeafRule internal constructor(private val event: Event,
                                             alreadyTriggered: Boolean = false) : BaseRule(RuleType.LEAF, arrayListOf(), alreadyTriggered), Serializable {
    /**
     * Reads the name key; a missing key makes getString throw JSONException.
     */
    constructor(json: JSONObject) : this(Event(json.getString(NAME)))

    companion object {
        private const val serialVersionUID: Long = 1
        private const val NAME: String = "name"
    }

    override fun customTriggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean {
        return this.event.name == event.name
    }

    override fun respondsToEvent(event: Event): Boolean {
        return this.event.name == event.name
    }

    override fun isEqual(rule: Rule): Boolean {
        return if (rule is LeafRule) {
            // Compares whole events, which is stricter than the name-only check used for matching.
            super.isEqual(rule) && this.event == rule.event
        } else {
            false
        }
    }

    /**
     * Exposes the name under the same key the JSON constructor reads.
     */
    override fun getKeyValuePair(): Pair<String, Any> = Pair(NAME, event.name)

}
