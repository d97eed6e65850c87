/*
 * Sealed navigation event type whose one subtype carries an Activity.
 */
package com.telrorix.app.base

import android.app.Activity

sealed class NavigationEvent {

    data class ActivityEvent(val activity: Activity): NavigationEvent()

}
