/*
 * Collects sign-up details, checks them and registers an account, then moves the user on to the
 * third-party step. A tap on register runs validate and swaps the button for a progress bar. It
 * then builds a Registration from the form and hands it to a RegisterAsyncTask taken from Koin,
 * with this fragment set as the handler. The outcome comes back through the two
 * RegisterAsyncTaskHandler overrides: success starts ThirdPartyActivity and finishes the host, and
 * an error restores the button and shows a dialog. The sign-in link and the already-registered
 * dialog both open LogInActivity with the typed email.
 */
package com.telrorix.app.jobs.activities.auth

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.async.auth.RegisterAsyncTask
import com.telrorix.app.async.auth.RegisterAsyncTaskHandler
import com.telrorix.app.auth.business.EmailAlreadyRegisteredException
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import com.telrorix.app.jobs.activities.InternalWebActivity
import com.telrorix.app.jobs.activities.LogInActivity
import com.telrorix.app.helpers.ProfileHelper
import com.telrorix.app.helpers.RegistrationHelper
import com.telrorix.app.jobs.util.DiceConstants
import com.telrorix.app.auth.models.AuthInfo
import com.telrorix.app.models.auth.Registration
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.getKoin

class RegisterFragment : BaseFragment(), RegisterAsyncTaskHandler {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatButton>(R.id.register_button).setOnClickListener { handleRegisterButtonClick() }
        requireView().findViewById<TextView>(R.id.sign_in_text).setOnClickListener { handleSignInClick() }
        setPrivacyText()
    }

    /**
     * Returns early on invalid input, so no task starts and the button stays visible. Only email
     * and password are checked; the name fields go into the Registration as typed.
     */
    private fun handleRegisterButtonClick() {
        if (!validate()) {
            return
        }
        showProgressBar()
        val appScope = getKoin()
        val application = requireContext()
        val profileName = ProfileHelper.getNewProfileName(application)
        val email = requireView().findViewById<TextInputEditText>(R.id.email_editText).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.password_editText).text.toString()
        val firstName = requireView().findViewById<TextInputEditText>(R.id.first_name_editText).text.toString()
        val lastName = requireView().findViewById<TextInputEditText>(R.id.last_name_editText).text.toString()
        val emailCommunications = requireView().findViewById<Switch>(R.id.communications_switch).isChecked
        val registration = Registration(email, password, firstName, lastName, emailCommunications, profileName)
        // A fresh task is fetched for each tap, and setHandler is called before execute so the
        // handler is in place when the task starts.
        val registerTask = appScope.get<RegisterAsyncTask>()
        registerTask.setHandler(this)
        registerTask.execute(registration)
    }

    /**
     * Runs both checks without stopping at the first failure, so email and password errors can
     * show together. A passing field has its error cleared, so a message from an earlier attempt
     * does not linger.
     */
    private fun validate(): Boolean {
        var isValid = true

        if (!RegistrationHelper.isEmailValid(requireView().findViewById<TextInputEditText>(R.id.email_editText))) {
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = getString(R.string.email_invalid)
            isValid = false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.email_layout).error = null
        }

        if (!RegistrationHelper.isPasswordValid(requireView().findViewById<TextInputEditText>(R.id.password_editText))) {
            requireView().findViewById<TextInputLayout>(R.id.password_layout).error = getString(R.string.password_invalid)
            isValid = false
        } else {
            requireView().findViewById<TextInputLayout>(R.id.password_layout).error = null
        }

        return isValid
    }

    /**
     * The progress bar is not hidden here because the host activity is finished right after
     * ThirdPartyActivity starts.
     */
    override fun handleRegisterSuccess(profileId: String) {
        AnalyticsHelper.trackRegister(AuthInfo.userId.toString())

        val setThirdPartyIntent = Intent(requireActivity(), ThirdPartyActivity::class.java)
        startActivity(setThirdPartyIntent)
        requireActivity().finish()
    }

    override fun handleRegisterError(exception: Throwable?) {
        // The register button comes back first so the user can try again once the dialog is
        // closed.
        hideProgressBar()

        // For an already-registered email, Yes goes to sign in with the typed address and No
        // returns focus to the email field. Any other error, including a null exception, gets the
        // generic message.
        if (exception is EmailAlreadyRegisteredException) {
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.email_already_registered)
                .setPositiveButton(R.string.yes) { _, _ -> handleSignInClick() }
                .setNegativeButton(R.string.no) { _, _ -> requireView().findViewById<TextInputEditText>(R.id.email_editText).requestFocus() }
                .show()
        } else {
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.generic_server_error)
                .setPositiveButton(R.string.ok, null).show()
        }
    }

    /**
     * Passes whatever is in the email field, even if it is empty, under
     * DiceConstants.EMAIL_PAYLOAD. It then finishes the host so this screen is not kept behind the
     * login screen.
     */
    private fun handleSignInClick() {
        val loginIntent = Intent(requireActivity(), LogInActivity::class.java).apply {
            putExtra(DiceConstants.EMAIL_PAYLOAD, requireView().findViewById<TextInputEditText>(R.id.email_editText).text.toString())
        }
        startActivity(loginIntent)
        requireActivity().finish()
    }

    private fun handlePrivacyClick() {
        val privacyIntent = Intent(requireActivity(), InternalWebActivity::class.java)
        startActivity(privacyIntent)
    }

    private fun hideProgressBar() {
        requireView().findViewById<AppCompatButton>(R.id.register_button).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.register_progress).visibility = View.GONE
    }

    private fun showProgressBar() {
        // INVISIBLE hides the button but keeps its space, and a hidden button cannot be tapped
        // again while the task runs.
        requireView().findViewById<AppCompatButton>(R.id.register_button).visibility = View.INVISIBLE
        requireView().findViewById<ProgressBar>(R.id.register_progress).visibility = View.VISIBLE
    }

    /**
     * Builds the privacy line from a format string and makes only the policy name clickable. For
     * example, a 47-character full text that ends in a 14-character name plus a period gives a
     * span from 32 to 46. This range depends on the format string placing the name last, with
     * exactly one trailing character.
     */
    private fun setPrivacyText() {
        val privacyPolicyText = getString(R.string.privacy_policy)
        val fullText = getString(R.string.privacy_agreement_register_format, privacyPolicyText)

        val spannableText = SpannableString(fullText)
        val privacyPolicy = object : ClickableSpan() {
            // Draws the link in the button colour with no underline, replacing the default link
            // style.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.run {
                    color = ContextCompat.getColor(requireContext(), R.color.button_background)
                    isUnderlineText = false
                }
            }

            override fun onClick(widget: View) {
                handlePrivacyClick()
            }
        }

        // The clickable part sits at the end of the text, just before its final character
        spannableText.setSpan(privacyPolicy, spannableText.length - privacyPolicyText.length - 1,
            spannableText.length - 1, 0)


        // LinkMovementMethod is what lets taps reach the ClickableSpan; without it the text would
        // show the colour but not respond.
        requireView().findViewById<TextView>(R.id.privacy_text).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.privacy_text).setText(spannableText, TextView.BufferType.SPANNABLE)
    }
}
