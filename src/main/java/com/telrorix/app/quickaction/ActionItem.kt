/*
 * Pairs an optional text title with an optional drawable icon.
 */
package com.telrorix.app.quickaction

import android.graphics.drawable.Drawable

/**
 * Both default to null; only the title can be reassigned later.
 */
class ActionItem (var title: String? = null, val icon: Drawable?=null){
}
