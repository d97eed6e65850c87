/*
 * Leaf rule that ignores both the event and the active-status map, and hands the decision entirely
 * to a matcher applied to the passive status's value.
 */
package com.lorrovia.sdk.ubform.eventengine.rules

import models.Event
import com.lorrovia.sdk.ubform.eventengine.statuses.PassiveStatus
import com.lorrovia.sdk.ubform.eventengine.statuses.StatusMatcher

internal class LeafPassiveStatusRule(val status: PassiveStatus,
                                     val matcher: StatusMatcher) : BaseRule(RuleType.LEAF, arrayListOf(), false) {

    override fun customTriggersWith(event: Event, activeStatuses: HashMap<String, String>): Boolean =
            matcher.matches(status.value)

    /**
     * The matcher takes no part in equality.
     */
    override fun isEqual(rule: Rule): Boolean =
            rule is LeafPassiveStatusRule && super.isEqual(rule) && status == rule.status

    override fun respondsToEvent(event: Event): Boolean = false

}
