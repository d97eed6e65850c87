package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import org.json.JSONArray
import org.json.JSONObject
import java.io.Serializable

/**
 * What every rule shares: its type, its children and whether it has fired. A subclass decides
 * in [customTriggersWith] whether it fires on an event; once it did, [isTriggered] stays true.
 */
internal abstract class BaseRule(override val ruleType: RuleType,
                                 override val childRules: ArrayList<Rule>,
                                 alreadyTriggered: Boolean) : Rule, Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }

    override var isTriggered: Boolean = alreadyTriggered

    abstract fun customTriggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean

    override fun triggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean {
        val triggers = customTriggersWith(event, activeStatuses)
        if (triggers) {
            isTriggered = true
        }
        return triggers
    }

    /** A combining rule responds to an event when one of its children does. */
    override fun respondsToEvent(event: Event): Boolean = childRules.any { it.respondsToEvent(event) }

    /** Same type and pairwise equal children. */
    override fun isEqual(rule: Rule): Boolean =
            ruleType == rule.ruleType && childRules.size == rule.childRules.size &&
                    childRules.indices.all { childRules[it].isEqual(rule.childRules[it]) }

    override fun getKeyValuePair(): Pair<String, Any> =
            Pair(ruleType.name.lowercase(), JSONArray(childRules.map { child ->
                child.getKeyValuePair().let { JSONObject().put(it.first, it.second) }
            }))
}
