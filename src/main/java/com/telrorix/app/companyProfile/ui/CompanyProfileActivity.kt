package com.telrorix.app.companyProfile.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.telrorix.app.jobs.R

/**
 * Host of the company profile screens: the profile (which reads the extra companyId itself) and
 * its recent jobs, awards, benefits and locations pages.
 */
class CompanyProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_profile)
        // The graph lives in res/xml (the build's aapt knows no res/navigation); it is set on every
        // create, and after a recreation the controller restores its own back stack onto it.
        val navController = (supportFragmentManager.findFragmentById(R.id.company_profile_nav_host_fragment) as NavHostFragment).navController
        navController.setGraph(navController.navInflater.inflate(R.xml.company_profile_nav_graph), intent.extras)
    }
}
