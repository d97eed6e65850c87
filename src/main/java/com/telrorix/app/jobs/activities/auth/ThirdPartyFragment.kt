/*
 * Shows a yes-or-no choice and sends the answer through a ThirdPartyAsyncTask taken from Koin,
 * with this fragment as the handler. Done starts disabled and either radio button enables it, so
 * an answer exists before anything is sent. While the task runs, Done is replaced by a progress
 * bar. Success finishes the host activity, and an error brings Done back with a dialog. The info
 * text is shown for No and hidden for Yes, and it carries a Learn more link that opens an
 * explanation dialog.
 */
package com.telrorix.app.jobs.activities.auth

import android.app.AlertDialog
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.async.auth.ThirdPartyAsyncTask
import com.telrorix.app.async.auth.ThirdPartyAsyncTaskHandler
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.activities.BaseFragment
import org.koin.android.ext.android.getKoin

class ThirdPartyFragment : BaseFragment(), ThirdPartyAsyncTaskHandler {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_third_party, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RadioButton>(R.id.yes_radioButton).setOnClickListener{handleYesButtonClick()}
        requireView().findViewById<RadioButton>(R.id.no_radioButton).setOnClickListener{handleNoButtonClick()}

        // Both radio handlers enable Done, so it can only be pressed after one of the options has
        // been chosen.
        requireView().findViewById<AppCompatButton>(R.id.done_button).isEnabled = false
        requireView().findViewById<AppCompatButton>(R.id.done_button).setOnClickListener {
            handleDoneButtonClick()
        }

        setThirdPartyFlagText()
    }

    private fun handleYesButtonClick(){
        AnalyticsHelper.trackThirdPartyYes()

        // Hiding the info text also hides the Learn more link inside it, so the link is reachable
        // only while No is the last choice.
        requireView().findViewById<TextView>(R.id.third_party_info_textView).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.done_button).isEnabled = true
    }

    private fun handleNoButtonClick(){
        AnalyticsHelper.trackThirdPartyNo()

        requireView().findViewById<TextView>(R.id.third_party_info_textView).visibility = View.VISIBLE
        requireView().findViewById<AppCompatButton>(R.id.done_button).isEnabled = true
    }

    private fun handleDoneButtonClick(){
        AnalyticsHelper.trackThirdPartyDone()
        // The value sent is true exactly when the No option is checked, so choosing Yes sends
        // false.
        val isThirdParty = requireView().findViewById<RadioButton>(R.id.no_radioButton).isChecked
        // Done is hidden before the task starts so the answer cannot be sent a second time while
        // it runs.
        this.requireView().findViewById<AppCompatButton>(R.id.done_button).visibility = View.INVISIBLE
        this.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        val appScope = getKoin()
        val thirdPartyPartyTask = appScope.get<ThirdPartyAsyncTask>()
        thirdPartyPartyTask.setHandler(this)
        thirdPartyPartyTask.execute(isThirdParty)
    }

    /**
     * Nothing in the view is reset here because the host activity closes.
     */
    override fun handleThirdPartySuccess(personId: Int) {
        requireActivity().finish()
    }

    override fun handleThirdPartyError(exception: Throwable?) {
        // Done comes back in place of the progress bar, so the user can send the answer again.
        this.requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        this.requireView().findViewById<AppCompatButton>(R.id.done_button).visibility = View.VISIBLE
        AlertDialog.Builder(requireActivity())
            .setMessage(R.string.generic_server_error)
            .setPositiveButton(R.string.ok, null).show()
    }

    private fun handleLearnMoreClick() {
        AnalyticsHelper.trackThirdPartyLearnMore()

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.third_party_representation)
            .setMessage(R.string.third_party_dialog_text)
            .setPositiveButton(R.string.ok, null).show()
    }

    /**
     * Makes only the trailing Learn more words of the info text clickable, so the format string
     * has to put them at the very end.
     */
    private fun setThirdPartyFlagText() {
        val learnMoreText = getString(R.string.learn_more)
        val fullText = getString(R.string.third_party_info_format, learnMoreText)

        val spannableText = SpannableString(fullText)
        val learnMore = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // Gives the link the button colour and drops the default underline.
                textPaint.run {
                    color = ContextCompat.getColor(requireContext(), R.color.button_background)
                    isUnderlineText = false
                }
            }

            override fun onClick(widget: View) {
                handleLearnMoreClick()
            }
        }

        // For example, a 60-character text ending in a 10-character link gives a span from 50 to
        // 60, running through the last character.
        spannableText.setSpan(learnMore, spannableText.length - learnMoreText.length,
            spannableText.length, 0)


        // LinkMovementMethod lets taps on the span reach handleLearnMoreClick.
        requireView().findViewById<TextView>(R.id.third_party_info_textView).movementMethod = LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.third_party_info_textView).setText(spannableText, TextView.BufferType.SPANNABLE)
    }
}
