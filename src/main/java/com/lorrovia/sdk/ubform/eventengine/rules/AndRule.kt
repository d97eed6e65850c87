/*
 * Combines child rules with logical AND, so the rule fires once every child has matched, either on
 * this event or earlier.
 */
package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import java.io.Serializable

internal class AndRule(mChildRules: ArrayList<Rule>,
                       mAlreadyTriggered: Boolean = false)
    : BaseRule(RuleType.AND, mChildRules, mAlreadyTriggered), Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }

    /**
     * Returns at the first child that neither matches this event nor was already triggered; an
     * empty child list yields true.
     */
    override fun customTriggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean {
        for (rule in childRules) {
            if (!(rule.triggersWith(event, activeStatuses) || rule.isTriggered)) {
                return false
            }
        }

        return true
    }

    override fun isEqual(rule: Rule) = if (rule is AndRule) super.isEqual(rule) else false
}
