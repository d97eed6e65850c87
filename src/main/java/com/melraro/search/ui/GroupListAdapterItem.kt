/*
 * One list row: its text, and whether it heads a group.
 */
package com.melraro.search.ui

class GroupListAdapterItem(
    var text: String = "",
    var type: GroupListAdapterItem.Type = Type.GROUP_ITEM) {

    enum class Type { GROUP_NAME, GROUP_ITEM }

    override fun toString(): String {
        return text
    }
}
