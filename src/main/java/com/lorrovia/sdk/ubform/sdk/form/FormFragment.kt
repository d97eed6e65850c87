/*
 * Hosts the same FormView as an embedded fragment. onCreate sets the host activity's keyboard
 * mode, and onCreateView restores the saved model and formId, starts the submission service and
 * returns the view. Unlike the dialog variant, it returns itself from getFragment and forwards
 * navigation presses to the presenter.
 */
package com.lorrovia.sdk.ubform.sdk.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.lorrovia.sdk.ubform.net.FeedbackSubmissionService
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.form.view.FormView
import com.lorrovia.sdk.ubform.utils.ext.hideSoftKeyboard

internal class FormFragment : BaseForm() {

    companion object {
        fun getInstance(model: FormModel): FormFragment {
            val formFragment = FormFragment()
            formFragment.arguments = getFormArguments(model)
            return formFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This applies to the whole host activity window, not just this fragment, and the !!
        // throws if no activity is attached yet.
        activity!!.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The restore order matches the dialog: a saved model overrides the arguments, and formId
        // is filled only if it is null.
        savedInstanceState?.let {
            if (savedInstanceState.containsKey(SAVED_MODEL)) {
                formModel = it.getParcelable(SAVED_MODEL)!!
            }
            if (formId == null) {
                formId = it.getString("savedFormId")
            }
        }
        context?.let {
            val service = FeedbackSubmissionService()
            service.startSubmissionService(it)
        }
        return FormView(context!!, presenter!!)
    }

    override fun getFragment(): Fragment? = this

    override fun navigationButtonPushed() {
        // The keyboard is hidden before the presenter acts on the press.
        view?.hideSoftKeyboard()
        presenter?.navigationButtonPushed()
    }

    override fun closeForm() {
        // No custom dismiss action
    }
}
