package com.telrorix.app.jobs.activities.auth

import androidx.fragment.app.Fragment

import com.telrorix.app.jobs.custom.SingleFragmentActivity

/**
 * Hosts RegisterFragment; the launch intent's extras ("from searchFilter") stay on the activity.
 */
class RegisterActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment = RegisterFragment()
}
