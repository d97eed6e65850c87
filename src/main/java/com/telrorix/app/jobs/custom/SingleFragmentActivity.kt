/*
 * Base activity that hosts a single fragment in R.id.fragment_container, with each subclass
 * supplying that fragment through createFragment.
 */
package com.telrorix.app.jobs.custom

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.telrorix.app.jobs.R

abstract class SingleFragmentActivity(contentLayoutId: Int = R.layout.activity_single_fragment) : AppCompatActivity(contentLayoutId) {

    /**
     * Create a fragment to host.
     *
     * @return Fragment
     */
    protected abstract fun createFragment(): Fragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is created and added only when none is found, which avoids stacking duplicates.
        var fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment == null) {
            fragment = createFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }
}
