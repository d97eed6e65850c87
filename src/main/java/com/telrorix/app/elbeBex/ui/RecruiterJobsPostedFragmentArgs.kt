/*
 * Holds a recruiter id and name for the jobs-posted destination and converts them to and from a
 * Bundle or a SavedStateHandle. The two writers put both values under the same fixed keys, and the
 * two companion readers rebuild an instance from those keys. In both readers a missing key falls
 * back to "", while a key that is present with a null value throws IllegalArgumentException. A
 * round trip through either form therefore gives back an equal instance.
 */
package com.telrorix.app.elbeBex.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecruiterJobsPostedFragmentArgs(
        val recruiterId: String = "",
        val recruiterName: String = ""
) : NavArgs {
    /**
     * These keys must match the ones fromBundle reads and ElbeBexFragmentDirections
     * writes. Any mismatch silently yields "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("recruiterId", this.recruiterId)
        result.putString("recruiterName", this.recruiterName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle, so fromSavedStateHandle reads this back into an equal
        // instance.
        val result = SavedStateHandle()
        result.set("recruiterId", this.recruiterId)
        result.set("recruiterName", this.recruiterName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecruiterJobsPostedFragmentArgs {
            // Sets the class loader on the incoming bundle before any value is read from it.
            bundle.setClassLoader(RecruiterJobsPostedFragmentArgs::class.java.classLoader)
            val __recruiterId : String
            // Presence and value are checked separately: a bundle without "recruiterId" gives "",
            // but one holding "recruiterId" mapped to null throws.
            if (bundle.containsKey("recruiterId")) {
                __recruiterId = bundle.getString("recruiterId") ?: throw IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value.")
            } else {
                __recruiterId = ""
            }
            val __recruiterName : String
            if (bundle.containsKey("recruiterName")) {
                __recruiterName = bundle.getString("recruiterName") ?: throw
                        IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value.")
            } else {
                __recruiterName = ""
            }
            // Positional arguments must stay in constructor order, id then name, since both are
            // Strings and a swap would still compile.
            return RecruiterJobsPostedFragmentArgs(__recruiterId, __recruiterName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RecruiterJobsPostedFragmentArgs {
            // Declared nullable because the handle's getter may return null; the throw below rules
            // that out, so the value passed to the constructor is non-null.
            val __recruiterId : String?
            if (savedStateHandle.contains("recruiterId")) {
                __recruiterId = savedStateHandle["recruiterId"]
                // contains only proves the key exists, not that its value is non-null, so this
                // separate check is needed.
                if (__recruiterId == null) {
                    throw IllegalArgumentException("Argument \"recruiterId\" is marked as non-null but was passed a null value")
                }
            } else {
                __recruiterId = ""
            }
            val __recruiterName : String?
            if (savedStateHandle.contains("recruiterName")) {
                __recruiterName = savedStateHandle["recruiterName"]
                if (__recruiterName == null) {
                    throw IllegalArgumentException("Argument \"recruiterName\" is marked as non-null but was passed a null value")
                }
            } else {
                __recruiterName = ""
            }
            // Only reached when neither value is null, because each null branch above has already
            // thrown.
            return RecruiterJobsPostedFragmentArgs(__recruiterId, __recruiterName)
        }
    }
}
