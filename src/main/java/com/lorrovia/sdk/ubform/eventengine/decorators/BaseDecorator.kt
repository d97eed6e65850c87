/*
 * Wraps one rule, passing its rule type and a one-element child list holding it up to BaseRule.
 */
package com.lorrovia.sdk.ubform.eventengine.decorators

import com.lorrovia.sdk.ubform.eventengine.rules.BaseRule
import com.lorrovia.sdk.ubform.eventengine.rules.Rule
import java.io.Serializable

internal abstract class BaseDecorator(val mRule: Rule,
                                      isTriggered: Boolean = false)
    : BaseRule(mRule.ruleType, arrayListOf(mRule),isTriggered), Serializable {

    companion object {
        private const val serialVersionUID: Long = 1
    }
    /**
     * Own mutable copy, seeded from the constructor argument.
     */
    override var isTriggered: Boolean = isTriggered

}
