/*
 * Feeds a ListView with one row per resume, where each row is a map of string fields. Each row
 * shows a creation date, a display title rebuilt from the raw title, and a radio button that is
 * checked when the raw title equals the selected one. setData must run before the list asks for
 * rows, because the backing list is only assigned there. Each call to setData replaces the list
 * and the selected title, then redraws.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResumeAdapter extends BaseAdapter {
    private Activity mActivity;
    private ArrayList<HashMap<String, String>> mResumeDataArrayList;
    /**
     * Static, so every instance shares one inflater, and each constructor overwrites it with one
     * from its own activity.
     */
    private static LayoutInflater sInflater;
    private String mSelectedResume = null;
    /**
     * These hold the views of whichever row getView bound last and are reassigned on every call.
     */
    private TextView mResumeDateText, mResumeTitleText;
    private RadioButton mSelectedResumeRadio;
    /**
     * When true, getView hides the date view instead of filling it.
     */
    private boolean dateDisabled = false;

    public ResumeAdapter(Activity aActivity) {

        mActivity = aActivity;
        sInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public ResumeAdapter(Activity aActivity, boolean isDateDisable) {

        mActivity = aActivity;
        sInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dateDisabled = isDateDisable;

    }

    public void setData(ArrayList<HashMap<String, String>> aResume, String selectedResume) {

        mResumeDataArrayList = aResume;
        mSelectedResume = selectedResume;
        this.notifyDataSetChanged();

    }

    @Override
    public int getCount() {

        return mResumeDataArrayList.size();

    }

    @Override
    public HashMap<String, String> getItem(int position) {

        return mResumeDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The row position doubles as the id, so ids follow positions and not resumes.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters on the row's root element are
            // not applied.
            convertView = sInflater.inflate(R.layout.resume_row, null);
        }

        mResumeDateText = (TextView) convertView.findViewById(R.id.DateOfCreation);
        mResumeTitleText = (TextView) convertView.findViewById(R.id.ResumeTitle);
        mSelectedResumeRadio = (RadioButton) convertView.findViewById(R.id.rb_selected_resume);

        HashMap<String, String> singleResumeObject = mResumeDataArrayList.get(position);
        if (dateDisabled) {
            mResumeDateText.setVisibility(View.GONE);
        } else {
            mResumeDateText.setText(singleResumeObject.get(DiceConstants.RESUME_DATE_CREATED));
        }
        setTitle(singleResumeObject.get(DiceConstants.RESUME_ZERO_TITLE), mResumeTitleText);

        // An exact, case-sensitive comparison of the raw title, not the rebuilt text shown in the
        // row.
        if (mSelectedResume != null && singleResumeObject.get(DiceConstants.RESUME_ZERO_TITLE).equals(mSelectedResume)) {
            mSelectedResumeRadio.setChecked(true);
        } else {
            mSelectedResumeRadio.setChecked(false);
        }

        convertView.setBackgroundResource(R.color.light_gray);

        return convertView;
    }

    /**
     * Rebuilds the display title in three steps. It keeps the text before the first '(', then
     * skips two characters past where DiceConstants.ON starts. If any digit remains, the rest is
     * treated as a date and reformatted through Utility. For a title 'A (B)', split gives ['A ',
     * 'B)'], so the name is 'A ' and the part re-appended later is '(B)'.
     */
    private void setTitle(String resumeTitle, TextView resumeTitleTxt) {
        if (!resumeTitle.equalsIgnoreCase(DiceConstants.EMPTY_STRING)) {
            String resumeName = resumeTitle;
            String oldResumeTitle = null;
            String[] resumes = null;
            if (resumeTitle.contains("(")) {
                resumes = resumeTitle.split("\\(");
                resumeName = resumeTitle.substring(0, resumeTitle.indexOf("("));
            }

            if (resumeName.contains(DiceConstants.ON)) {
                resumeName = resumeName.substring(resumeName.indexOf(DiceConstants.ON) + 2);
            }

            String dateRegex = "([0-9])";
            Pattern p = Pattern.compile(dateRegex);
            Matcher m = p.matcher(resumeName);
            if (m.find()) {
                oldResumeTitle = Utility.getInstance().returnDayDateForUSInMonthForm(resumeName);
                if (resumes != null && resumes.length > 1) {
                    // Only resumes[1] is re-appended, so any text after a second '(' is dropped.
                    // The result reads: label, space, formatted date, space, then the
                    // parenthesised part.
                    oldResumeTitle = mActivity.getString(R.string.profile_created_on) + DiceConstants.SPACE + oldResumeTitle + DiceConstants.SPACE + "(" + resumes[1];
                    resumeTitleTxt.setText(oldResumeTitle);
                } else {
                    resumeTitleTxt.setText(oldResumeTitle);
                }

            } else {
                if (!TextUtils.isEmpty(resumeTitle)) {
                    resumeTitleTxt.setText(resumeTitle);
                }
            }

            // Falls back to the raw title when the formatting step left the view's text empty.
            if (TextUtils.isEmpty(resumeTitleTxt.getText().toString()) && (!TextUtils.isEmpty(resumeTitle))) {
                resumeTitleTxt.setText(resumeTitle);
            }
        }
    }
}
