/*
 * Carries a recruiter id and name into the updates destination and moves them between this class,
 * a Bundle and a SavedStateHandle. The writers store both fields under fixed keys. The companion
 * readers look each key up, substitute "" when it is absent and throw IllegalArgumentException
 * when it maps to null. Apart from its type name, the code matches the jobs-posted args class line
 * for line, so a key change must be made in both.
 */
package com.telrorix.app.elbeBex.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecruiterUpdatesFragmentArgs(
        val recruiterId: String = "",
        val recruiterName: String = ""
) : NavArgs {
    /**
     * These keys must match fromBundle and ElbeBexFragmentDirections.actionUpdates.
     * Otherwise the receiving side falls back to "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recruiterId", this.recruiterId)
        result.putString("recruiterName", this.recruiterName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Writes the same keys as toBundle, so fromSavedStateHandle restores an equal instance.
        val result = SavedStateHandle()
        result.set("recruiterId", this.recruiterId)
        result.set("recruiterName", this.recruiterName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecruiterUpdatesFragmentArgs {
            // The class loader is set before anything is read from the bundle.
            bundle.setClassLoader(RecruiterUpdatesFragmentArgs::class.java.classLoader)
            val __recruiterId : String
            // For example, a bundle holding only "recruiterName" = "Ana" yields recruiterId "" and
            // recruiterName "Ana".
            if (bundle.containsKey("recruiterId")) {
                __recruiterId = bundle.getString("recruiterId") ?: throw IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value.")
            } else {
                __recruiterId = ""
            }
            val __recruiterName : String
            if (bundle.containsKey("recruiterName")) {
                // A key present with an explicit null is rejected rather than defaulted, unlike a
                // key that is missing entirely.
                __recruiterName = bundle.getString("recruiterName") ?: throw
                        IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value.")
            } else {
                __recruiterName = ""
            }
            // Both arguments are Strings, so an order swap here would compile and silently
            // exchange id and name.
            return RecruiterUpdatesFragmentArgs(__recruiterId, __recruiterName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecruiterUpdatesFragmentArgs {
            val __recruiterId : String?
            if (savedStateHandle.contains("recruiterId")) {
                // The result stays nullable until the check below throws on null and lets the
                // compiler treat it as a String.
                __recruiterId = savedStateHandle["recruiterId"]
                if (__recruiterId == null) {
                    throw IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value")
                }
            } else {
                __recruiterId = ""
            }
            val __recruiterName : String?
            if (savedStateHandle.contains("recruiterName")) {
                // The same rule applies as for recruiterId: an absent key gives "", and a present
                // null throws.
                __recruiterName = savedStateHandle["recruiterName"]
                if (__recruiterName == null) {
                    throw IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value")
                }
            } else {
                __recruiterName = ""
            }
            // Reached only with both values non-null, since each null case has already thrown.
            return RecruiterUpdatesFragmentArgs(__recruiterId, __recruiterName)
        }
    }
}
