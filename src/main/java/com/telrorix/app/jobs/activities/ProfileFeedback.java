/*
 * Shows a dialog with no title that asks the user to rate with one of three choices: low, high or
 * about right. When the server accepts a choice, the dialog stores a shared-preferences flag and
 * swaps the buttons for a thank-you panel. The flag is read each time the panels are laid out, so
 * a dialog opened after feedback was given shows only the thanks. Each rating tap first runs the
 * utility's offline check and sends nothing when that check returns true.
 */
package com.telrorix.app.jobs.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import org.json.JSONObject;

public class ProfileFeedback extends Dialog { 
	
	/**
	 * Kept from construction and used for preferences, string resources and the network request.
	 */
	private Context mContext;
	
	public ProfileFeedback(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this order matters.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.market_feedback_dialog);
		// Must follow setContentView because it looks up the panels by id in that layout.
		setVisibility();
		findViewById(R.id.tv_rate_us_low).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The localized rating string resource is the value sent to the server as the
				// rate.
				if (!Utility.getInstance().offlineDialog(mContext))
					setProfileFeedBack(mContext.getString(R.string.rate_low));
			}
		});

		findViewById(R.id.tv_rate_us_about_high).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utility.getInstance().offlineDialog(mContext))
					setProfileFeedBack(mContext.getString(R.string.rate_high));
			}
		});

		findViewById(R.id.tv_rate_us_about_right).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!Utility.getInstance().offlineDialog(mContext))
					setProfileFeedBack(mContext.getString(R.string.rate_right));
			}
		});

		findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ProfileFeedback.this.dismiss();
			}
		});
	}
	
	/**
	 * Exactly one of the two panels ends up visible; the default of false means a user who never
	 * gave feedback sees the buttons.
	 */
	private void setVisibility() {
		boolean flag = Utility.getInstance().getSharedPreferences(mContext).getBoolean(DiceConstants.IS_MARKET_FEEDBACK_PROVIDED, false);
		if (flag) {
			findViewById(R.id.ll_thanks_for_feedback).setVisibility(View.VISIBLE);
			findViewById(R.id.rl_rate_us_buttons).setVisibility(View.GONE);
		} else {
			findViewById(R.id.rl_rate_us_buttons).setVisibility(View.VISIBLE);
			findViewById(R.id.ll_thanks_for_feedback).setVisibility(View.GONE);
		}
	}
	
	private void setProfileFeedBack(String rate) {
		DiceProfileManager.getInstance().setProfileFeedBack(mContext, rate, new Response.Listener<JSONObject> () {
	    	
			@Override
			public void onResponse(JSONObject response) {
				// commit() writes the flag synchronously, and the following setVisibility reads it
				// back and hides the buttons.
				Utility.getInstance().getSharedPreferences(mContext).edit().putBoolean(DiceConstants.IS_MARKET_FEEDBACK_PROVIDED, true).commit();
				setVisibility();
			}	
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
	}
}
