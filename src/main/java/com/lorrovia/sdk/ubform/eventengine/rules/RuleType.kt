package com.lorrovia.sdk.ubform.eventengine.rules

/** How a rule node combines: a leaf, or all of its children (AND). */
enum class RuleType {
    LEAF,
    AND
}
