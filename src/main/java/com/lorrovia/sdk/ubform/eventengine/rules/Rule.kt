package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import java.io.Serializable

/**
 * One node of a campaign's targeting rule tree: a leaf (an event, an active or a passive status)
 * or a combination of child rules.
 */
interface Rule : Serializable {
    val ruleType: RuleType
    val childRules: ArrayList<Rule>

    /** Set once the rule has fired; a fired rule stays fired for later events. */
    var isTriggered: Boolean

    /** Whether this rule fires on [event] with the current [activeStatuses] (name to value). */
    fun triggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean

    fun respondsToEvent(event: Event): Boolean

    fun isEqual(rule: Rule): Boolean

    /** The rule as the key and value it has in the targeting JSON. */
    fun getKeyValuePair(): Pair<String, Any>
}
