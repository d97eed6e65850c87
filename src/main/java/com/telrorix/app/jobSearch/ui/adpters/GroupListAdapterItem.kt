/*
 * Holds one row's text and kind, header or term; toString returns the text.
 */
package com.telrorix.app.jobSearch.ui.adpters

class GroupListAdapterItem(var text: String = "", var type: Type = Type.GROUP_ITEM){
    enum class Type {
        GROUP_NAME,
        GROUP_ITEM,
    }

    override fun toString(): String {
        return text
    }
}
