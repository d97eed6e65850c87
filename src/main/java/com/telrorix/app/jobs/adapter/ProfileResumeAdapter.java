/*
 * Shows the profile's resumes in a RecyclerView, choosing one of four row kinds per position: an
 * error row with retry, a signed-out row with sign-in and register links, a row per resume, or a
 * blank upload prompt. The error flag is fixed at construction and takes priority over the login
 * state, which getItemViewType reads fresh from Utility on every call. Upload, update and retry
 * clicks go back to the hosting screen through listeners it installs, while opening a resume,
 * signing in and registering start activities directly from the context.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.DiceResumeDisplayActivity;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.entity.DiceProfileSkillsEntity;
import com.telrorix.app.jobs.listeners.ProfileResumeCallListener;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;

import static com.telrorix.app.jobs.util.DiceConstants.EMPTY_STRING;
import static com.telrorix.app.jobs.util.DiceConstants.PROFILE_ADD_RESUME_TAPPED;
import static com.telrorix.app.jobs.util.DiceConstants.PROFILE_RESUME_TAB_SELECTED;
import static com.telrorix.app.jobs.util.DiceConstants.RESUME_ID;
import static com.telrorix.app.jobs.util.DiceConstants.RESUME_NAME;

/**
 * Adapter class for Resume Recycler view
 */
public class ProfileResumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the Activity passed to the constructor; rows call startActivity and show toasts on it
     * directly.
     */
    private Context mContext;
    /**
     * Starts as an empty list. setData may replace it with null, which getItemCount and
     * getItemViewType both tolerate.
     */
    private ArrayList<DiceProfileSkillsEntity> mResumeDataArrayList = new ArrayList<>();
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any code not
     * matched there, including 0, gets the blank row.
     */
    private int VIEW_BLANK_VALUE = 0;
    private int VIEW_RESUME_VALUE = 1;
    private int VIEW_RESUME_ERROR = 2;
    private int VIEW_RESUME_LOGGED_OUT = 3;
    /**
     * Set only in the constructor; when true, every position is an error row whatever the login
     * state or data.
     */
    private boolean mError;

    /**
     * Initialization method
     *
     * @param context Context
     * @param isError isError
     */
    public ProfileResumeAdapter(Activity context, boolean isError) {
        mContext = context;
        mError = isError;
    }

    /**
     * Called by the error row's retry area; when unset, retry does nothing.
     */
    private ProfileResumeCallListener mProfileResumeCallListener;

    /**
     * Set listener used to reload the resumes
     */
    public void setmProfileResumeCallListener(ProfileResumeCallListener mProfileResumeCallListener) {
        this.mProfileResumeCallListener = mProfileResumeCallListener;
    }

    /**
     * Method to set the data to the adapter
     *
     * @param resumeList acquired list of resumes
     */
    public void setData(ArrayList<DiceProfileSkillsEntity> resumeList) {
        // The list reference ends up as the caller's own list, so the adapter shares it with the
        // caller.
        mResumeDataArrayList = new ArrayList<>();
        mResumeDataArrayList = resumeList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_RESUME_VALUE) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_resume_row, parent, false);
            return new ViewHolderResume(v1);
        } else if (viewType == VIEW_RESUME_LOGGED_OUT) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_nonlogged_layout, parent, false);
            return new ViewHolderNonLogged(v2);
        } else if (viewType == VIEW_RESUME_ERROR) {
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_error_layout, parent, false);
            return new ViewHolderBlankError(v3);

        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_resume_blank, parent, false);
        return new ViewHolderBlank(v);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in priority order: error first, then signed-out, then resume data, then
        // blank.
        if (mError) {
            return VIEW_RESUME_ERROR;
        } else if (!Utility.getInstance().isUserLoggedIn(mContext)) {
            return VIEW_RESUME_LOGGED_OUT;
        } else if (mResumeDataArrayList != null && mResumeDataArrayList.size() > 0 && mResumeDataArrayList.get(position).getResumeFileName() != null
                && (!mResumeDataArrayList.get(position).getResumeFileName().equalsIgnoreCase(EMPTY_STRING))) {
            // A non-null file name that does not equal EMPTY_STRING (ignoring case) gives a resume
            // row. A missing or matching name gives the blank upload row, as does an empty or null
            // list, where position 0 is the single padding row.
            return VIEW_RESUME_VALUE;
        } else {
            return VIEW_BLANK_VALUE;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Only resume rows are bound per position; the other row kinds set their fixed text and
        // listeners in their constructors.
        if (holder instanceof ViewHolderResume) {
            inflateResume(holder);
        }
    }

    /**
     * Reads the entry at the holder's position, so each resume row shows its own entry. The date
     * is set only when non-empty.
     */
    private void inflateResume(RecyclerView.ViewHolder holder) {
        final int position = holder.getLayoutPosition();
        final String resumeFileName = mResumeDataArrayList.get(position).getResumeFileName();
        final String resumeDate = mResumeDataArrayList.get(position).getDatePosted();
        if (!TextUtils.isEmpty(resumeDate)) {
            ((ViewHolderResume) holder).mResumeDateText.setText(resumeDate);
        }
        ((ViewHolderResume) holder).mResumeTitleText.setText(resumeFileName);
    }

    @Override
    public int getItemCount() {
        // An empty list still shows a single (blank) row
        if(mResumeDataArrayList != null && mResumeDataArrayList.size() > 0){
            return mResumeDataArrayList.size();
        }else{
           return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever the list changes.
        return position;
    }

    /**
     * Receives the clicked view from both the resume row's update button and the blank row's
     * upload link. Receivers can tell the two apart by btn_update_resume or
     * tv_profile_resume_upload.
     */
    private View.OnClickListener onClickListener;

    /**
     * Sets the click listener for the upload and update resume actions
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * One holder listens on both the row body and its update button, then branches on the clicked
     * view's id.
     */
    private class ViewHolderResume extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mResumeDateText;
        private TextView mResumeTitleText;


        public ViewHolderResume(View view) {
            super(view);
            mResumeDateText = (TextView) view.findViewById(R.id.DateOfCreation);
            mResumeTitleText = (TextView) view.findViewById(R.id.ResumeTitle);
            view.findViewById(R.id.rl_resume_view).setOnClickListener(this);
            view.findViewById(R.id.btn_update_resume).setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            int i = view.getId();
            if (i == R.id.btn_update_resume) {
                // Update reaches the screen's listener only when offlineDialog returns false and a
                // user is logged in; a logged-out user gets the login toast instead.
                if (!Utility.getInstance().offlineDialog(mContext)) {
                    if(Utility.getInstance().isUserLoggedIn(mContext)) {
                        if(onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }else{
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.login_toast),Toast.LENGTH_SHORT).show();

                    }

                }
            } else if (i == R.id.rl_resume_view) {
                // Opens the tapped row's resume id and file name.
                final int position = getAdapterPosition();
                // NO_POSITION is returned for a holder no longer bound to a list entry, so a click
                // during removal or rebinding opens nothing.
                if (position != RecyclerView.NO_POSITION && !Utility.getInstance().offlineDialog(mContext)) {
                    mContext.startActivity(new Intent(mContext, DiceResumeDisplayActivity.class).
                            putExtra(RESUME_ID, mResumeDataArrayList.get(position).getId()).putExtra(RESUME_NAME, mResumeDataArrayList.get(position).getResumeFileName()));
                }
            }
        }
    }

    /**
     * The prompt text is always upload_resume_text, and only the upload link is clickable.
     */
    private class ViewHolderBlank extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView resumeBlankText;

        public ViewHolderBlank(View view) {
            super(view);

            resumeBlankText = (TextView) view.findViewById(R.id.tv_profile_resume_blank);
            TextView uploadResume = (TextView) view.findViewById(R.id.tv_profile_resume_upload);
            resumeBlankText.setText(R.string.upload_resume_text);
            uploadResume.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.tv_profile_resume_upload) {
                // Upload needs offlineDialog to return false and isUserLoggedInProfileUserAction
                // to return true for the resume-tab and add-resume constants. Because of &&, the
                // second check is skipped when the first one blocks.
                if (!Utility.getInstance().offlineDialog(mContext) && Utility.getInstance().
                        isUserLoggedInProfileUserAction(mContext, PROFILE_RESUME_TAB_SELECTED,
                        PROFILE_ADD_RESUME_TAPPED)) {
                    if (onClickListener != null) {
                        onClickListener.onClick(view);
                    }
                }
            }
        }

    }

    /**
     * Only the retry area is wired; reloading the resumes is left to the listener.
     */
    private class ViewHolderBlankError extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ViewHolderBlankError(View view) {
            super(view);
            view.findViewById(R.id.rl_profile_retry).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.rl_profile_retry) {
                if (mProfileResumeCallListener != null) {
                    mProfileResumeCallListener.callResumeAPI();
                }
            }
        }
    }

    /**
     * Fills the shared signed-out layout with the resume upload icon and text, and relabels the
     * sign-in button.
     */
    private class ViewHolderNonLogged extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ViewHolderNonLogged(View view) {
            super(view);
            View register = view.findViewById(R.id.tv_register);
            TextView loginButton = (TextView) view.findViewById(R.id.btn_sign_in);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_non_logged);
            TextView textView = (TextView) view.findViewById(R.id.tv_error_text);
            imageView.setImageResource(R.drawable.ic_large_cloud_upload_gray);
            textView.setText(mContext.getString(R.string.non_logged_resume_cv));
            loginButton.setText(mContext.getString(R.string.sign_in));
            register.setOnClickListener(this);
            // The sign-in area gets its own anonymous listener, while the register link goes
            // through onClick below; both start activities from mContext.
            view.findViewById(R.id.rl_sign_in).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, LogInActivity.class));
                }
            });
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.rl_sign_in) {
                mContext.startActivity(new Intent(mContext, LogInActivity.class));
            } else if (i == R.id.tv_register) {
                mContext.startActivity(new Intent(mContext, RegisterActivity.class));
            }
        }
    }

}
