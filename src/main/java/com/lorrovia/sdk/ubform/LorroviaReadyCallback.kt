package com.lorrovia.sdk.ubform

/**
 * Told once [Lorrovia.initialize] has set the SDK up.
 */
interface LorroviaReadyCallback {
    fun onLorroviaInitialized()
}
