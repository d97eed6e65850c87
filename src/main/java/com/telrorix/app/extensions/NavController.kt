package com.telrorix.app.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Extension to NavController.navigate that checks that the action is accessible from the current
 * destination.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // Does nothing when the current destination has no such action, instead of letting navigate
    // throw.
    if (currentDestination != null && currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}

/**
 * Navigates only while the caller's expected destination id is the current one.
 */
fun NavController.safeNavigate(currentDestinationId : Int, id: Int, args : Bundle? = null) {
    if (currentDestination != null && currentDestinationId == currentDestination?.id) {
        navigate(id, args)
    }
}
