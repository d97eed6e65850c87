/*
 * Builds a fresh RecruiterViewModelFactory on every access from the DiceApplication's
 * recruiterRepository and this fragment; requireContext needs an attached fragment.
 */
package com.telrorix.app.extensions

import com.telrorix.app.jobs.custom.DiceApplication
import com.telrorix.app.elbeBex.viewmodels.RecruiterViewModelFactory
import androidx.fragment.app.Fragment

inline val Fragment.recruiterViewModelFactory: RecruiterViewModelFactory
    get() {
        val recruiterRepository =
            requireContext().applicationContext as DiceApplication
        return RecruiterViewModelFactory(recruiterRepository.recruiterRepository, this)
    }
