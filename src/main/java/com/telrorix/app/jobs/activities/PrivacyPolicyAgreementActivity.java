/*
 * Shows the privacy agreement text ending in a tappable privacy-policy link that opens
 * InternalWebActivity. Tapping Continue records the agreement in the "AppFile" preferences, starts
 * MainDiceActivity and closes this screen.
 */
package com.telrorix.app.jobs.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;

/**
 * This activity displays the privacy policy agreement
 */

public class PrivacyPolicyAgreementActivity extends Activity implements View.OnClickListener {

    private View mContinueView;
    private TextView mAgreeementTextView;
    /**
     * Shared Pref
     */
    private SharedPreferences mSharedPrefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_agreement);
        setDefaultBehaviour();
    }

    /**
     * Set Default behaviour to agreeement activity
     */
    private void setDefaultBehaviour() {
        mSharedPrefs = getSharedPreferences("AppFile", Context.MODE_PRIVATE);
        mContinueView =findViewById(R.id.btn_Continue);
        mAgreeementTextView = (TextView) findViewById(R.id.tv_agreement);
        // Must run after the text view lookup above, since it writes into mAgreeementTextView.
        setSpannableString();
        mContinueView.setOnClickListener(this);
    }

    private void setSpannableString() {
        final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(getString(R.string.privacy_agreement_text));
        spanBuilder.append(DiceConstants.SPACE +getString(R.string.privacy_policy).toLowerCase()+".");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                startActivity(new Intent(PrivacyPolicyAgreementActivity.this, InternalWebActivity.class));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.dark_blue));
                // Draws the link in dark blue and turns off the default underline.
                ds.setUnderlineText(false);
            }
        };
        // The span covers the last privacy_policy length plus one characters, which is the
        // lowercased title and the trailing period; for a 6-character title, the final 7
        // characters become the link.
        spanBuilder.setSpan(clickableSpan, (spanBuilder.length() - (getString(R.string.privacy_policy).length()+1)), spanBuilder.length(), 0);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        mAgreeementTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeementTextView.setText(spanBuilder, TextView.BufferType.SPANNABLE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_Continue:
                // apply() writes the flag asynchronously, so the activity switch does not wait on
                // disk.
                mSharedPrefs.edit().putBoolean("privacy policy display", true).apply();
                startActivity(new Intent(this, MainDiceActivity.class));
                // Finishing removes this screen from the back stack, so Back from the main screen
                // does not return here.
                finish();
                break;
            default:
                break;
        }
    }
}
