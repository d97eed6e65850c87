package com.telrorix.app.jobs.activities.auth

import androidx.fragment.app.Fragment

import com.telrorix.app.jobs.custom.SingleFragmentActivity

/**
 * Hosts ThirdPartyFragment, the question asked right after registration.
 */
class ThirdPartyActivity : SingleFragmentActivity() {
    override fun createFragment(): Fragment = ThirdPartyFragment()
}
