/*
 * Reads a title and a technologies array from the navigation arguments, shows the title in the
 * toolbar and lists the technologies through ListItemAdapter. The toolbar's navigation button
 * forwards to the activity's back dispatcher, so it acts like a system back press.
 */
package com.telrorix.app.companyProfile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.companyprofile.args.CompanyTechnologiesFragmentArgs
import com.telrorix.app.jobs.R
import listadapters.ListItemAdapter

/**
 * All of a company's technologies, opened from the profile's "see all": the title it was given and
 * one row per technology.
 */
class CompanyTechnologiesFragment : Fragment() {

    /**
     * The arguments are parsed lazily from the fragment's arguments, on first access in
     * onViewCreated.
     */
    private val args by navArgs<CompanyTechnologiesFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.company_technologies, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.company_technologies_toolbar)
        toolbar.title = args.title
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        // A null technologies argument shows an empty list instead of failing.
        view.findViewById<RecyclerView>(R.id.technologies_rv).adapter = ListItemAdapter(1, args.technologies?.toList() ?: emptyList<Any>())
    }
}
