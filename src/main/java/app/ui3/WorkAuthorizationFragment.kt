/*
 * Shows a single-choice set of work authorization options, builds its view binding by hand in
 * onCreateView, and preselects the option passed in the WORKAUTH argument. The binding field is
 * set in onCreateView and cleared in onDestroyView. Because onStart and onViewCreated dereference
 * it with !!, they rely on running between those two calls. The initial selection is made in
 * onViewCreated, before onStart attaches the change listener to the group.
 */
package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.t1_2
import androidx.lifecycle.j_2
import androidx.lifecycle.r1_2
import base.BaseFragment
import com.bumptech.glide.c_2
import com.telrorix.app.jobs.R
import com.google.android.gms.internal.measurement.h3_2
import app.binding.JobSearchResultBinding
import app.profile.model.WorkAuthorization
import viewmodel.WorkAuthorizationViewModel

class WorkAuthorizationFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE: Int = 0
    }

    var binding: JobSearchResultBinding? = null
    /**
     * Holds the authorization read from the arguments, or null when none was passed.
     */
    var workAuthType: WorkAuthorization? = null
    val viewModel: r1_2<WorkAuthorizationViewModel>

    /**
     * viewModel is a val declared without an initializer, so it must be assigned here, once, when
     * the fragment is constructed.
     */
    init {
        val factory = j_2(8, this)
        this.viewModel = h3_2.e(
            this,
            WorkAuthorizationViewModel::class,
            t1_2(this, 7),
            ViewModelFactoryProvider(this, 3),
            factory
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_work_authorization, container, false)
        // Id of the first required view that is missing, reported in the error below
        var missingId = R.id.canadian_citizen_button
        // Each lookup runs only after the previous view was found, and missingId is advanced just
        // before it, so on failure it names the first absent view. For example, if
        // green_card_button is missing, missingId holds that id when the chain falls through.
        val canadianCitizenButton = c_2.y(root, R.id.canadian_citizen_button) as RadioButton?
        if (canadianCitizenButton != null) {
            missingId = R.id.emp_auth_button
            val empAuthButton = c_2.y(root, R.id.emp_auth_button) as RadioButton?
            if (empAuthButton != null) {
                missingId = R.id.green_card_button
                val greenCardButton = c_2.y(root, R.id.green_card_button) as RadioButton?
                if (greenCardButton != null) {
                    missingId = R.id.have_h1_button
                    val haveH1Button = c_2.y(root, R.id.have_h1_button) as RadioButton?
                    if (haveH1Button != null) {
                        missingId = R.id.need_h1_button
                        val needH1Button = c_2.y(root, R.id.need_h1_button) as RadioButton?
                        if (needH1Button != null) {
                            missingId = R.id.tn_permit_button
                            val tnPermitButton = c_2.y(root, R.id.tn_permit_button) as RadioButton?
                            if (tnPermitButton != null) {
                                missingId = R.id.us_citizen_button
                                val usCitizenButton = c_2.y(root, R.id.us_citizen_button) as RadioButton?
                                if (usCitizenButton != null) {
                                    missingId = R.id.workAuthRadioGroup
                                    val workAuthRadioGroup = c_2.y(root, R.id.workAuthRadioGroup) as RadioGroup?
                                    if (workAuthRadioGroup != null) {
                                        missingId = R.id.workAuthTitle
                                        val workAuthTitle = c_2.y(root, R.id.workAuthTitle) as TextView?
                                        if (workAuthTitle != null) {
                                            // All nine views were found, so the binding is stored
                                            // for later lifecycle calls and its root, the inflated
                                            // layout cast to ConstraintLayout, is returned.
                                            val binding = JobSearchResultBinding(
                                                root as ConstraintLayout,
                                                canadianCitizenButton,
                                                empAuthButton,
                                                greenCardButton,
                                                haveH1Button,
                                                needH1Button,
                                                tnPermitButton,
                                                usCitizenButton,
                                                workAuthRadioGroup,
                                                workAuthTitle
                                            )
                                            this.binding = binding
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of missingId lets the
        // exception message name the absent view.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is destroyed keeps it from holding the old view
        // tree, and any binding!! before a new onCreateView then throws.
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Requires a live view, so an onStart after onDestroyView without a new onCreateView would
        // throw here before the group listener is set.
        val binding = this.binding!!

        (binding.titleText as RadioGroup).setOnCheckedChangeListener(
            RadioSelectionListener(2, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments, workAuthType stays null and no button is checked by this method.
        if (arguments != null) {
            val bundle = arguments as Bundle
            if ((bundle.getSerializable("WORKAUTH") as WorkAuthorization?) != null) {
                // The argument is read a second time for use, and workAuthType is set from that
                // value.
                val serializable = bundle.getSerializable("WORKAUTH") as WorkAuthorization?
                workAuthType = serializable
                if (serializable != null) {
                    // Check the radio button matching the passed-in authorization
                    val selected = when (serializable.ordinal) {
                        // Ordinals 0 to 6 map to the buttons in this fixed order; for example,
                        // ordinal 4 checks greenCardButton, and any other ordinal returns without
                        // checking a button.
                        0 -> binding!!.usCitizenButton
                        1 -> binding!!.canadianCitizenButton
                        2 -> binding!!.haveH1Button
                        3 -> binding!!.needH1Button
                        4 -> binding!!.greenCardButton
                        5 -> binding!!.tnPermitButton
                        6 -> binding!!.empAuthButton
                        else -> return
                    }
                    (selected as RadioButton).isChecked = true
                }
            }
        }
    }
}
