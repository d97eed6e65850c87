/*
 * Builds the navigation requests for the two actions leading out of this screen, each one carrying
 * a recruiter id and a recruiter name. The constructor is private, so callers go through the
 * companion factories. Each factory returns a private data class whose actionId selects the
 * action. Its arguments getter packs both strings under the keys that the matching Args class
 * reads back.
 */
package com.telrorix.app.elbeBex.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telrorix.app.jobs.R

/**
 * Never instantiated; the class only groups the companion factories and the two private direction
 * types.
 */
class ElbeBexFragmentDirections private constructor() {
    companion object {
        fun actionUpdates(recruiterId: String = "", recruiterName: String = ""): NavDirections =
                ActionUpdates(recruiterId = recruiterId, recruiterName = recruiterName)

        fun actionJobsPosted(recruiterId: String = "", recruiterName: String = ""): NavDirections =
                ActionJobsPosted(recruiterId = recruiterId, recruiterName = recruiterName)
    }

    private data class ActionUpdates(
            val recruiterId: String = "",
            val recruiterName: String = ""
    ) : NavDirections {
        /**
         * Fixed per class: two instances differ only in their strings, never in the action they
         * trigger.
         */
        override val actionId: Int = R.id.action_updates

        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changing one returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putString("recruiterId", this.recruiterId)
                result.putString("recruiterName", this.recruiterName)
                return result
            }
    }

    private data class ActionJobsPosted(
            val recruiterId: String = "",
            val recruiterName: String = ""
    ) : NavDirections {
        /**
         * This is the only difference from ActionUpdates; the argument keys and their defaults are
         * identical.
         */
        override val actionId: Int = R.id.action_jobs_posted

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("recruiterId", this.recruiterId)
                result.putString("recruiterName", this.recruiterName)
                return result
            }
    }
}
