/*
 * Hosts UploadResumeFragment in a CoordinatorActivity screen and hands it the optional profile id
 * carried by the launch intent.
 */
package com.telrorix.app.jobs.activities.resume

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.melraro.common.ui.CoordinatorActivity

class UploadResumeActivity : CoordinatorActivity() {
    companion object {
        @JvmStatic
        fun getIntent(
            context: Context,
            profileId: String? = null
        ) = Intent(context, UploadResumeActivity::class.java).apply {
            putExtra(EXTRA_PROFILE_ID, profileId)
        }

        /**
         * getIntent writes and createFragment reads this key, so a missing or null id reaches the
         * fragment as null.
         */
        private const val EXTRA_PROFILE_ID =
            "com.telrorix.app.jobs.EXTRA_PROFILE_ID"
    }

    override fun createFragment(): Fragment {
        val profileId = intent.getStringExtra(EXTRA_PROFILE_ID)
        return UploadResumeFragment.newInstance(profileId)
    }
}
