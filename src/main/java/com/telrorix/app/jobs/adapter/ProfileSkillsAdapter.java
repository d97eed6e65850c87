/*
 * Shows a profile's skills as a single RecyclerView row, since getItemCount returns 1.
 * getItemViewType picks one of four layouts: error with retry, signed-out prompt, blank with an
 * add button, or the filled list. The filled holder builds one child view per SkillsEntity into a
 * LinearLayout through setSkillsView and arrangeViews, each with an experience bar and a swipe-out
 * delete button. A delete rebuilds the Profile singleton without that entry, then runs
 * updateProfile, createDialogConfirmation and updateProfileApi. On success it removes the entry
 * from mSkillsArrayList, rebuilds the rows, saves the names to preferences and refetches the
 * profile. Auth failures go through errorHandling once, guarded by mApiCalled, and then through
 * doLogin.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.LogInActivity;
import com.telrorix.app.jobs.activities.SelectProfileSkillsActivity;
import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Profile;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.entity.SkillsEntity;
import com.telrorix.app.jobs.listeners.JSONObjectResponseListener;
import com.telrorix.app.jobs.listeners.ProfileSearchableListener;
import com.telrorix.app.jobs.listeners.ProfileSkillsCallListener;
import com.telrorix.app.jobs.listeners.StringObjectResponseListener;
import com.telrorix.app.jobs.listeners.TokenResponseListener;
import com.telrorix.app.jobs.network.DiceAuthManager;
import com.telrorix.app.jobs.network.DiceProfileManager;
import com.telrorix.app.jobs.util.DiceConstants;
import com.telrorix.app.jobs.util.Utility;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class ProfileSkillsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    /**
     * The constructor stores the caller's list reference, so the removal after a successful delete
     * changes that same list; the add buttons and the delete path also read it to fill the Profile
     * singleton.
     */
    private ArrayList<SkillsEntity> mSkillsArrayList;
    /**
     * Reassigned by whichever blank or filled holder was created last; the filled holder's posted
     * runnable and the delete success path make it visible.
     */
    private RelativeLayout mAddSkillsView;

    private ProfileSkillsCallListener mProfileSkillCallListener;

    /**
     * Progress dialog from createDialog; it is dismissed at the start of both updateProfileApi
     * callbacks and nowhere else.
     */
    private Dialog mDialog;
    private final SharedPreferences mUserPrefs;
    /**
     * These four values are returned by getItemViewType and matched in onCreateViewHolder, where
     * any value not matched falls through to the blank layout.
     */
    private int VIEW_SKILL_BLANK = 0;
    private int VIEW_SKILL_FILLED = 1;
    private int VIEW_SKILL_ERROR = 2;
    private int VIEW_SKILL_LOGGED_OUT = 3;
    /**
     * Public record of the last view type passed to onCreateViewHolder, kept for code outside this
     * adapter.
     */
    public int viewSetInAdapter;
    /**
     * Fixed at construction; when true the error layout wins over login state and list contents.
     */
    private boolean mError;
    private boolean mApiCalled = true;

    public  ProfileSkillsAdapter(Activity pActivity, ArrayList<SkillsEntity> pSkillsArray, boolean pIsError) {
        this.mSkillsArrayList = pSkillsArray;
        this.mActivity = pActivity;
        this.mError = pIsError;
        // "UserFile" holds the comma-joined "skillsString" written after a delete and the user id
        // read by fetchProfile.
        mUserPrefs = pActivity.getSharedPreferences("UserFile" , Context.MODE_PRIVATE);
    }

    public void setProfileSkillsCallListener(ProfileSkillsCallListener pProfileSkillsListener){
        this.mProfileSkillCallListener = pProfileSkillsListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewSetInAdapter = viewType;
        // Each view type gets its own layout and holder; the holder constructors wire all
        // listeners, because onBindViewHolder does nothing.
        if (viewType == VIEW_SKILL_ERROR) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_error_layout, parent, false);
            return new ViewHolderBlankError(view);
        } else if(viewType == VIEW_SKILL_LOGGED_OUT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_nonlogged_layout, parent, false);
            return new  ViewHolderNonLogged(view);
        }else if (viewType == VIEW_SKILL_FILLED) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_skills, parent, false);
            return new ViewHolderSkillFilled(view);
        } else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_skills_layout, parent, false);
            return new ViewHolderSkillBlank(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    private class ViewHolderSkillBlank extends RecyclerView.ViewHolder {

        TextView skillsText;

        public ViewHolderSkillBlank(View skillsView) {
            super(skillsView);

            // The blank holder does its setup in the constructor, including storing the add button
            // in the shared mAddSkillsView field.
            skillsText = (TextView)skillsView.findViewById(R.id.profile_skills_blank);
            skillsText.setText("     "+mActivity.getResources().getString(R.string.no_skills));
            mAddSkillsView = (RelativeLayout)skillsView.findViewById(R.id.rl_profile_skills_rel_add);
            // With no skills to show, the saved skill names are cleared; putString with null
            // removes the key, and commit writes synchronously.
            mActivity.getSharedPreferences("UserFile", Context.MODE_PRIVATE).edit().putString("skillsString", null).commit();

            mAddSkillsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap goes ahead only when offlineDialog returns false and the
                    // login-action check returns true.
                    if(!Utility.getInstance().offlineDialog(mActivity)) {
                        if (Utility.getInstance().isUserLoggedInProfileUserAction(mActivity, DiceConstants.PROFILE_SKILLS_TAB_SELECTED, DiceConstants.PROFILE_ADD_SKILLS_TAPPED)) {
                            Profile profile = Profile.getInstance();
                            // The singleton's skills are cleared and refilled from the adapter
                            // list, so the selection screen starts from what is on screen; this
                            // holder copies only name and years, unlike the filled holder, which
                            // also copies last-used.
                            if (null != profile.getSkills() && profile.getSkills().size() > 0) profile.getSkills().clear();
                            if (null != mSkillsArrayList && mSkillsArrayList.size() > 0) {
                                for (SkillsEntity _skillsEntity : mSkillsArrayList) {
                                    profile.addSkill(new Skill(_skillsEntity.getName(), _skillsEntity.getYears()));
                                }
                            }
                            Intent _intent = new Intent(mActivity, SelectProfileSkillsActivity.class);
                            _intent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
                            _intent.putExtra(DiceConstants.PROFILE, profile);
                            //For Adding new Skills , the Source will be set to fromManageSkills
                            _intent.putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, "fromManageSkills");
                            // The result comes back to the hosting activity's onActivityResult
                            // with request code 200.
                            mActivity.startActivityForResult(_intent, 200);
                        }
                    }
                }
            });
        }
    }

    /**
     * Signed-out holder: sets the skill-specific image and message, then routes the sign-in and
     * register taps to the login and registration screens.
     */
    private class ViewHolderNonLogged extends RecyclerView.ViewHolder implements View.OnClickListener{
        public  ViewHolderNonLogged(View viewo) {
            super(viewo);

            View signInLayout = viewo.findViewById(R.id.rl_sign_in);
            View registerView = viewo.findViewById(R.id.tv_register);
            TextView signInButton = (TextView) viewo.findViewById(R.id.btn_sign_in);
            ImageView imageView = (ImageView) viewo.findViewById(R.id.iv_non_logged);
            TextView errorText = (TextView) viewo.findViewById(R.id.tv_error_text);
            imageView.setImageResource(R.drawable.ic_large_skill_gray);
            errorText.setText(mActivity.getString(R.string.non_logged_skill));
            signInButton.setText(mActivity.getString(R.string.sign_in));

            // Register taps reach this holder's onClick switch; the sign-in layout gets its own
            // anonymous listener on the next line, which opens the login screen directly.
            registerView.setOnClickListener(this);
            signInLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mActivity.startActivity(new Intent(mActivity,
                            LogInActivity.class));
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_sign_in:
                    mActivity.startActivity(new Intent(mActivity,
                            LogInActivity.class));
                    break;
                case R.id.tv_register:
                    mActivity.startActivity(new Intent(mActivity,
                            RegisterActivity.class));
                    break;

            }
        }
    }

    private class ViewHolderSkillFilled extends RecyclerView.ViewHolder {

        private LinearLayout mSkillsLinear;
        /**
         * The Handler is created on the thread that builds the holder, which for RecyclerView is
         * the main thread, so the runnable runs there after the constructor returns.
         */
        private Handler mHandle = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Posting defers this until after the constructor has assigned mAddSkillsView
                // below; running it inline would reach that field before this holder sets it.
                setSkillsView(mSkillsLinear);
                mAddSkillsView.setVisibility(View.VISIBLE);
            }
        };

        public ViewHolderSkillFilled(View skillsView) {
            super(skillsView);


            mSkillsLinear = (LinearLayout) skillsView.findViewById(R.id.rv_profile_skills_recycler);
            mHandle.post(runnable);

            // itemView is the same view as skillsView passed to the constructor.
            mAddSkillsView = (RelativeLayout) itemView.findViewById(R.id.rl_profile_skills_rel_add);

            mAddSkillsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!Utility.getInstance().offlineDialog(mActivity)) {
                        if (Utility.getInstance().isUserLoggedInProfileUserAction(mActivity, DiceConstants.PROFILE_SKILLS_TAB_SELECTED, DiceConstants.PROFILE_ADD_SKILLS_TAPPED)) {
                            Profile profile = Profile.getInstance();

                            if (null != profile.getSkills() && profile.getSkills().size() > 0)
                                profile.getSkills().clear();
                            if (null != mSkillsArrayList && mSkillsArrayList.size() > 0) {
                                for (SkillsEntity _skillsEntity : mSkillsArrayList) {
                                    // The three-argument Skill also carries the last-used value,
                                    // so editing from here keeps it.
                                    profile.addSkill(new Skill(_skillsEntity.getName(), _skillsEntity.getYears(), _skillsEntity.getmLastUsed()));
                                }
                            }
                            Intent _intent = new Intent(mActivity, SelectProfileSkillsActivity.class);
                            _intent.putExtra(DiceConstants.BEEN_AT_PROFILE, true);
                            _intent.putExtra(DiceConstants.PROFILE, profile);
                            //For Adding new Skills , the Source will be set to fromManageSkills
                            _intent.putExtra(DiceConstants.NEW_SKILL_VIEW_SOURCE, "fromManageSkills");
                            mActivity.startActivityForResult(_intent, 200);
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses pixel sizes from the screen density bucket, then either builds the rows or hides the
     * container when the list is null or empty.
     */
    private void setSkillsView(LinearLayout pSkillsLinear) {
        int density = mActivity.getResources().getDisplayMetrics().densityDpi;

        int _textViewLeftRelativeWidth = 80;
        int _textViewLeft = 130;
        int _textViewRight = 100;
        int _textViewHeight = 50;

        // Example: densityDpi 560 gives name width 360, name height 130 (128 after the subtraction
        // below), bar height 80 and side margin 120.
        if (density  > 480 && density <= 640) {
            _textViewHeight = 80;
            _textViewRight = 130;
            _textViewLeftRelativeWidth = 120;
            _textViewLeft = 360;
        } else if (density == 480) {
            _textViewLeft = 250;
            _textViewLeftRelativeWidth = 120;
            _textViewHeight = 60;
        } else if (density < 480 && density >= 320) {
            _textViewLeft = 200;
        } else if (density < 320 && density > 280) {
            _textViewLeft = 150;
            _textViewLeftRelativeWidth = 45;
        } else {
            _textViewRight = 70;
            _textViewLeftRelativeWidth = 60;
        }

        // This value becomes the height of the name text view, since the second LayoutParams
        // argument is height; for example 130 becomes 128.
        _textViewRight = _textViewRight - 2;

        // One LayoutParams object is shared by every row's name text view.
        RelativeLayout.LayoutParams _skillsTextParams = new RelativeLayout.LayoutParams(_textViewLeft, _textViewRight);
        int _screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;

        if (mSkillsArrayList != null && mSkillsArrayList.size() > 0) {
            //Subtracted width of linearLayout from screenwidth
            int _relativeWidth = _screenWidth - (_textViewLeft + _textViewLeftRelativeWidth);
            arrangeViews(pSkillsLinear, _skillsTextParams, _relativeWidth, _textViewHeight );
        } else {
            pSkillsLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int i) {
        // Item id equals position, and position 0 is the only one.
        return i;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Error holder: the retry area asks the registered ProfileSkillsCallListener to reload skills;
     * without a listener the tap does nothing.
     */
    private class ViewHolderBlankError extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolderBlankError(View errorView) {
            super(errorView);
            View retryRelLayout = errorView.findViewById(R.id.rl_profile_retry);
            retryRelLayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_profile_retry:
                    if (mProfileSkillCallListener != null) {
                        mProfileSkillCallListener.callSkillsAPI();
                    }
                    break;
            }
        }
    }

    /**
     * Inflates one row per list entry and appends it in list order, so child index matches list
     * index, which the delete path relies on; it never removes existing children, so a rebuild
     * must clear the container first, as the delete success path does.
     */
    private void arrangeViews(LinearLayout pSkillsLinear, RelativeLayout.LayoutParams pSkillTextParams, int width, int pHeightSkillBar ) {
        pSkillsLinear.setVisibility(View.VISIBLE);
        // "AppFile" holds the one-time flag for the swipe hint animation.
        SharedPreferences mAppPreferences = mActivity.getSharedPreferences("AppFile", Context.MODE_PRIVATE);
        for (int i = 0; i < mSkillsArrayList.size(); i++) {
            // Starts at 1 so an empty or unparseable year still draws the smallest bar.
            int _numberOfYears = 1;//default for rel width
            //inflater to inflate the view
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //the inflated view
            View skillsRecylerTupple = inflater.inflate(R.layout.profile_skills_recycler_tupple, null);
            //textview for skill name and rl for drawing the
            //horizontal rectangle according to years selected
            final TextView skillsText = (TextView) skillsRecylerTupple.findViewById(R.id.tv_profile_rv_text);
            final TextView skillExperience = (TextView) skillsRecylerTupple.findViewById(R.id.tv_profile_experience);
            //set layout params prepared previously
            skillsText.setLayoutParams(pSkillTextParams);
            //rl
            View skillRelBar = skillsRecylerTupple.findViewById(R.id.rl_profile_rv_relative);
            //set skill name
            String skillName = null;
            if (mSkillsArrayList.get(i).getName() != null) {
                skillsText.setText(mSkillsArrayList.get(i).getName());
                 skillName = mSkillsArrayList.get(i).getName();

            }
            //set experience text view
            if(mSkillsArrayList.get(i)!=null && mSkillsArrayList.get(i).getYears()!=null&& mSkillsArrayList.get(i).getYears().trim().length()>0 && !(mSkillsArrayList.get(i).getYears().equalsIgnoreCase("null"))){
                try {
                    String _experienceText;
                    // Examples: "1" gives "1" plus the singular yr string, "7" gives "7" plus the
                    // plural yrs string, and "20" gives DiceConstants.FIFTEEN_PLUS plus yrs; "0"
                    // and negative values also take the singular form.
                    if (Integer.parseInt(mSkillsArrayList.get(i).getYears()) > 1) {
                        if(Integer.parseInt(mSkillsArrayList.get(i).getYears()) > 15){
                            _experienceText = DiceConstants.FIFTEEN_PLUS + DiceConstants.SPACE + mActivity.getString(R.string.yrs);
                        } else {
                            _experienceText = mSkillsArrayList.get(i).getYears() + DiceConstants.SPACE + mActivity.getString(R.string.yrs) ;
                        }
                    } else {
                        _experienceText = mSkillsArrayList.get(i).getYears() + DiceConstants.SPACE + mActivity.getString(R.string.yr);
                    }
                        // A non-empty last-used value is appended after " | "; "-1" is shown as
                        // the current year taken from Calendar.
                        if (mSkillsArrayList.get(i).getmLastUsed()!=null && !(mSkillsArrayList.get(i).getmLastUsed().equalsIgnoreCase(DiceConstants.EMPTY_STRING))) {
                            if (mSkillsArrayList.get(i).getmLastUsed().equalsIgnoreCase("-1")) {
                                Calendar _calendar = Calendar.getInstance();
                                int _year = _calendar.get(Calendar.YEAR);
                                _experienceText += " | " + _year;
                            } else {
                                _experienceText += " | " + mSkillsArrayList.get(i).getmLastUsed();
                            }
                        }

                    skillExperience.setText(_experienceText);
                } catch (NumberFormatException e) {
                    Utility.getInstance().runWarnLog(DiceConstants.NUMBER_FORMAT_EXCEPTION, e.toString());
                    Log.getStackTraceString(e);
                }
            }

            //To adjust text view according to the size of text in that
            skillsText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    skillsText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int lines = skillsText.getLineCount();
                    if(lines>1) {
                    if(lines>2) {
                        skillsText.setTextSize(11);
                    } else {
                        skillsText.setTextSize(13);
                    }
                    } else {
                        skillsText.setTextSize(15);
                    }
                }
            });
            //now set experience bar as per number of years
            try {
                // Years is parsed again for the bar width; on failure the default of 1 stays.
                if (mSkillsArrayList.get(i).getYears() != null && !(mSkillsArrayList.get(i).getYears().equalsIgnoreCase(DiceConstants.EMPTY_STRING))) {
                    _numberOfYears = Integer.parseInt(mSkillsArrayList.get(i).getYears());
                }
            } catch (Exception e) {
                Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                Log.getStackTraceString(e);
            }

            // Zero or negative years draws no bar and leaves the inflated bar layout unchanged.
            if (_numberOfYears >= 1) {
                /*
                 * Deciding the relative width for the rectangular bar according to years selected by user
                 */
                int _relativeWidth;
                // Integer math with a 960 bar width: 3 years gives 3 * 480 / 13 = 110, 10 gives
                // 369 and 15 gives 553; above 15 the bar takes the full width.
                if ( _numberOfYears <= 5) { //5 years
                    _relativeWidth = width / 2;
                    _relativeWidth = (_numberOfYears * _relativeWidth) / 13;
                } else if (_numberOfYears <= 15 && _numberOfYears > 5) {
                    _relativeWidth = width / 2;
                    _relativeWidth = (_numberOfYears * _relativeWidth) / 13;
                } else if (_numberOfYears > 10 && _numberOfYears <= 15) {
                    _relativeWidth = (width / 2) + (width / 4);
                    _relativeWidth = (_numberOfYears * _relativeWidth) / 13;
                } else if (_numberOfYears >= 15) {
                    _relativeWidth = width;
                } else {
                    _relativeWidth = 1;
                }

                RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(_relativeWidth, pHeightSkillBar);

                // The bar's right edge is aligned with the right edge of the name text view.
                relParam.addRule(RelativeLayout.ALIGN_RIGHT, skillsText.getId());
                skillRelBar.setLayoutParams(relParam);
                skillRelBar.setBackground(mActivity.getResources().getDrawable(R.drawable.skills_stroke_around));
                skillRelBar.requestLayout();
            }
            /*
            Swipe layout
             */
            final int delete_position = i;
            final String mSkill_name=skillName;
            final SwipeLayout item = (SwipeLayout) skillsRecylerTupple.findViewById(R.id.profile_skill_swipe_item);
            item.setShowMode(SwipeLayout.ShowMode.PullOut);

            item.addDrag(SwipeLayout.DragEdge.Right, item.findViewById(R.id.ll_swipe_show));
            Button delete = (Button) item.findViewById(R.id.btn_delete);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {



                    // The singleton is refilled with every entry except this one, while
                    // mSkillsArrayList stays untouched until the server confirms; with an empty
                    // list nothing happens.
                    Profile profile = Profile.getInstance();
                    if (null != profile.getSkills() && profile.getSkills().size() > 0)
                        profile.getSkills().clear();
                    if (null != mSkillsArrayList && mSkillsArrayList.size() > 0) {
                        for (int i = 0; i < mSkillsArrayList.size(); i++) {
                            if (i != delete_position) {
                                profile.addSkill(new Skill(mSkillsArrayList.get(i).getName(), mSkillsArrayList.get(i).getYears(), mSkillsArrayList.get(i).getmLastUsed()));
                            }
                        }
                        // Passing false for searchable routes through the confirmation dialog
                        // before any network call.
                        updateProfile(pSkillsLinear, delete_position, false, profile, mSkill_name);
                    }
                }

            });

            // The hint runs once: the flag is committed as true on the first iteration, and only
            // row 0 animates, opening after 2 seconds and closing 2 seconds later.
            if(mAppPreferences!=null) {
                if ((mAppPreferences.getBoolean("skill delete animation", false) == false)) {
                    mAppPreferences.edit().putBoolean("skill delete animation", true).commit();
                    if (i == 0) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    item.open(true, false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            item.close();
                                        }

                                    }, 2000);
                                }
                            }, 2000);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }
            // Keeps at most one row open: on start of open and on release, every child is closed
            // and this one reopened; the cast requires each row root to be a SwipeLayout.
            item.addSwipeListener(new SwipeLayout.SwipeListener() {

                @Override

                public void onStartOpen(SwipeLayout swipeLayout) {

                    if(pSkillsLinear.getChildCount()>0){
                        for(int i=0;i<pSkillsLinear.getChildCount();i++){
                            if(pSkillsLinear.getChildAt(i) != null) ((SwipeLayout)pSkillsLinear.getChildAt(i)).close();
                        }
                        swipeLayout.open();
                    }




                }



                @Override

                public void onOpen(SwipeLayout swipeLayout) {



                }



                @Override

                public void onStartClose(SwipeLayout swipeLayout) {



                }



                @Override

                public void onClose(SwipeLayout swipeLayout) {



                }



                @Override

                public void onUpdate(SwipeLayout swipeLayout, int i, int i2) {



                }



                @Override

                public void onHandRelease(SwipeLayout swipeLayout, float v, float v2) {
                    if(pSkillsLinear.getChildCount()>0){
                        for(int i=0;i<pSkillsLinear.getChildCount();i++){
                            if(pSkillsLinear.getChildAt(i) != null)((SwipeLayout)pSkillsLinear.getChildAt(i)).close();
                        }
                        swipeLayout.open();
                    }


                }

            });

            // Rows are appended in list order, so getChildAt(delete_position) later finds this
            // row.
            pSkillsLinear.addView(skillsRecylerTupple);
        }
    }
    /**
     * When logged in, searchable false shows the confirmation and searchable true calls the API
     * directly; when logged out it sets the cancel-login flag, finishes any tracked login activity
     * and opens login with request code 342.
     */
    private void updateProfile(LinearLayout pSkillsLinear, int delete_position, boolean pSearchable, Profile mProfile, String mSkill_name){
        if(Utility.getInstance().isUserLoggedIn(mActivity)){
            if (!pSearchable) {
                //Ask for confirmation before deleting the skill
                createDialogConfirmation( pSkillsLinear,  delete_position,  pSearchable, mProfile, mSkill_name);
            } else {
                updateProfileApi( pSkillsLinear,  delete_position,  pSearchable, mProfile, mSkill_name);
            }
        }else{
            DiceApp.getInstance().setCancelLoginScreen(true);
            if (DiceApp.getInstance().getLoginActivity() != null) {
                DiceApp.getInstance().getLoginActivity().finish();
                DiceApp.getInstance().setLoginActivity(null);
            }
            mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience",true),342);
        }
    }

    /**
     * Confirm shows the blocking progress dialog and then calls the API; Cancel closes every
     * swiped-open row so no delete button stays visible.
     */
    private void createDialogConfirmation(final LinearLayout pSkillsLinear, final int delete_position, final boolean pSearchable, final Profile mProfile, final String mSkill_name) {

        try {
            if (mActivity != null) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity, R.style.DiceStyle);
                alertDialogBuilder.setTitle(mActivity.getString(R.string.delete_skill_confirmation));
                alertDialogBuilder.setMessage(String.format(mActivity.getString(R.string.delete_skill_message), mSkill_name));
                alertDialogBuilder.setPositiveButton(
                        mActivity.getString(R.string.action_delete),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    createDialog();
                                    updateProfileApi( pSkillsLinear, delete_position, pSearchable, mProfile, mSkill_name);

                                } catch (Exception e) {
                                    Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
                                    Log.getStackTraceString(e);
                                }
                            }
                        });

                alertDialogBuilder.setNegativeButton(
                        mActivity.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                dialog.dismiss();
                                for(int i=0;i<pSkillsLinear.getChildCount();i++){
                                    if(pSkillsLinear.getChildAt(i) != null)((SwipeLayout)pSkillsLinear.getChildAt(i)).close();
                                }

                            }
                        });

                // The dialog is shown only while the activity is not finishing.
                if (!mActivity.isFinishing()) {
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }

        } catch (Exception e) {
            Utility.getInstance().runWarnLog(DiceConstants.EXCEPTION, e.toString());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Sends the rebuilt profile through updateSkillsData, passing the searchable flag through;
     * encoding failures are only logged.
     */
    private void updateProfileApi(final LinearLayout pSkillsLinear, final int delete_position, boolean pSearchable, final Profile mProfile, final String pSkillName) {
        try {
            DiceProfileManager.getInstance().updateSkillsData(mActivity, mProfile, new JSONObjectResponseListener() {
                @Override
                public void onJobResponse(JSONObject jsonObject) {
                    // Success dismisses the progress dialog and re-arms the single token-refresh
                    // retry.
                    if(mDialog != null)mDialog.dismiss();
                    mApiCalled = true;
                    // The rebuild goes ahead only for a non-null response and an existing row and
                    // list entry at delete_position.
                    if (jsonObject != null && pSkillsLinear != null && pSkillsLinear.getChildCount()>0 && delete_position!=-1 && pSkillsLinear.getChildAt(delete_position)!=null && mSkillsArrayList.get(delete_position) !=null) {
                        // After 200 ms the entry is removed, the rows are cleared and rebuilt from
                        // the shortened list, and the singleton takes the sent profile;
                        // notifyDataSetChanged then lets getItemViewType switch to the blank
                        // layout when the list is now empty.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    mSkillsArrayList.remove(delete_position);
                                    View rel = (View) pSkillsLinear.getParent();
                                    pSkillsLinear.removeAllViews();
                                    Profile.getInstance().setProfile(mProfile);
                                    // The container is looked up again by id through the old
                                    // container's parent before the rows are rebuilt.
                                    setSkillsView((LinearLayout) rel.findViewById(R.id.rv_profile_skills_recycler));
                                    mAddSkillsView.setVisibility(View.VISIBLE);
                                    notifyDataSetChanged();


                                // Joins names with DiceConstants.COMMA between them and none after
                                // the last; an empty list gives an empty string, and then the
                                // stored value is left as it was.
                                StringBuilder skills = new StringBuilder();
                                for (int i = 0; i < mSkillsArrayList.size(); i++) {
                                    if(i+1 == mSkillsArrayList.size()){
                                        skills.append(mSkillsArrayList.get(i).getName());
                                    }else{
                                        skills.append(mSkillsArrayList.get(i).getName());
                                        skills.append(DiceConstants.COMMA);
                                    }
                                }

                                if(!TextUtils.isEmpty(skills.toString())) {
                                    mUserPrefs.edit().putString("skillsString", skills.toString()).commit();
                                }

                                // Refetches the profile from the server; both callbacks ignore the
                                // result.
                                fetchProfile();
                            }
                        }, 200);

                    }
                }

                @Override
                public void onErrorResponse(Object object) {
                    try {
                        if(mDialog != null)mDialog.dismiss();

                        // Only String errors are examined; any other error object leaves the
                        // screen as it is after the dialog is dismissed.
                        if (object instanceof String) {

                            String _error = (String) object;
                            // An ERROR_CODE match shows the searchable alert; agreeing resends
                            // through updateProfile with searchable true, which skips the
                            // confirmation.
                            if (_error != null && _error.contains(DiceConstants.ERROR_CODE)) {
                                Utility.getInstance().showProfileSearchableAlert(mActivity,new ProfileSearchableListener() {
                                    @Override
                                    public void onResultReceived(boolean pSearchableBoolean) {

                                        if (pSearchableBoolean) {
                                            updateProfile( pSkillsLinear, delete_position, pSearchableBoolean,  mProfile,  pSkillName);
                                        }
                                    }
                                });
                            } else if (_error != null) {

                                // A rejected refresh token cannot be renewed, so the user goes
                                // straight to login.
                                if (_error.contains("Invalid refresh token:")) {
                                    doLogin();
                                }  else if(_error.contains("invalid_token")){
                                    // mApiCalled starts true and is set back to true after a
                                    // successful update, so the first auth failure since then
                                    // refreshes the token and retries; a repeated one goes
                                    // straight to doLogin().
                                    if (mApiCalled) {
                                        errorHandling( pSkillsLinear, delete_position, pSearchable, mProfile,  pSkillName);
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }

                                } else if(_error.trim().contains("Authorization is Empty, Bad Or Invalid Token")) {

                                    if (mApiCalled) {
                                        errorHandling( pSkillsLinear, delete_position, pSearchable, mProfile,  pSkillName);
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                } else if(_error.contains("401") || _error.contains("403")){
                                    if (mApiCalled) {
                                        errorHandling( pSkillsLinear, delete_position, pSearchable, mProfile,  pSkillName);
                                        mApiCalled = false;
                                    } else {
                                        doLogin();
                                    }
                                }
                            }

                        }
                    } catch (Exception error) {
                        error.printStackTrace();
                    }
                }
            },pSearchable);

        } catch (UnsupportedEncodingException exception) {
            Utility.getInstance().runWarnLog(DiceConstants.UNSUPPORTED_ENCODING_EXCEPTION, exception.toString());
            Log.getStackTraceString(exception);
        }
    }

    /**
     * Refreshes the token, then retries through updateProfile with the same arguments, so a
     * non-searchable retry shows the confirmation again; a failed refresh goes to doLogin.
     */
    private void errorHandling(final LinearLayout pSkillsLinear, final int delete_position, final boolean pSearchable, final Profile mProfile, final String pSkillName) {
        DiceAuthManager.getInstance().refreshToken(mActivity, new TokenResponseListener() {
            @Override
            public void onTokenResponse() {
                updateProfile( pSkillsLinear, delete_position, pSearchable,  mProfile,  pSkillName);
            }

            @Override
            public void onErrorResponse() {
                doLogin();
            }
        }, true, false, true);
    }

    /**
     * Finishes any tracked login activity, opens login with request code 342 and then logs the
     * user out.
     */
    private void doLogin(){
        if (DiceApp.getInstance().getLoginActivity() != null) {
            DiceApp.getInstance().getLoginActivity().finish();
            DiceApp.getInstance().setLoginActivity(null);
        }
        mActivity.startActivityForResult(new Intent(mActivity, LogInActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).putExtra("from experience",true),342);
        Utility.getInstance().doLogOut(mActivity);
    }
    /**
     * Untitled progress dialog the user cannot dismiss; only the updateProfileApi callbacks close
     * it.
     */
    private void createDialog() {
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.delete_skill_dialog);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    private void fetchProfile() {

        if (Utility.getInstance().isUserLoggedIn(mActivity)) {
            // The user id comes from "UserFile" and defaults to the empty string.
            DiceProfileManager.getInstance().fetchProfiles(mUserPrefs.getString(DiceConstants.USER_ID_PREFS, DiceConstants.EMPTY_STRING), mActivity, new StringObjectResponseListener() {
                @Override
                public void onJobResponse() {
                }

                @Override
                public void onErrorResponse(Object object) {
                }
            });
        }
    }


    /**
     * Priority, ignoring position: error flag, then logged-out, then a non-empty list for filled,
     * else blank.
     */
    @Override
    public int getItemViewType(int position) {
        if(mError)
            return VIEW_SKILL_ERROR;
        else if(!Utility.getInstance().isUserLoggedIn(mActivity))
            return VIEW_SKILL_LOGGED_OUT;
        else if(null != mSkillsArrayList && mSkillsArrayList.size() > 0)
            return VIEW_SKILL_FILLED;
            else{
            return VIEW_SKILL_BLANK;
        }
    }
}
