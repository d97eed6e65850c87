/*
 * Matches a named active status against the current status map instead of an incoming event.
 */
package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import com.lorrovia.sdk.ubform.eventengine.statuses.ActiveStatus

internal class LeafActiveStatusRule(val status: ActiveStatus) : BaseRule(RuleType.LEAF, arrayListOf(), false) {

    override fun customTriggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean =
            when (activeStatuses[status.name]) {
                status.value -> true
                else         -> false
            }

    override fun isEqual(rule: Rule) =
            if (rule is LeafActiveStatusRule) status.name == rule.status.name && status.value == rule.status.value
            else false

    /**
     * Never reacts to events directly.
     */
    override fun respondsToEvent(event: Event): Boolean = false

}
