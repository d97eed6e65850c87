/*
 * Shows skill cards in a RecyclerView grid and tracks which ones the user picks. alAdapter is the
 * list on screen, and mSkillsBackupForFilterArray keeps the wider set that filterSkills searches
 * and restores. A tap toggles a skill: selection goes into a text-to-id map and a list, while
 * deselection goes into id and text lists. Skills chosen earlier and then deselected also go into
 * an app-wide list held by DiceApp. Call setSkillsPreviouslySelected before setData, because
 * setData runs setUserSkills, which marks only the names gathered there. setData must also run
 * before filtering or taps, since it creates the backup list.
 */
package com.telrorix.app.jobs.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.SelectProfileSkillsActivity;
import com.telrorix.app.jobs.custom.DiceApp;
import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.custom.SkillsResources;
import com.telrorix.app.jobs.util.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class SkillsGridRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Maps skill text to skill id in insertion order. It decides both the check icon and the count
     * returned by getSkillsLeftCount.
     */
    private LinkedHashMap<String, Integer> sSelectedSkills;
    /**
     * Maps skill text to years of experience for skills chosen earlier; filled by
     * setSkillsPreviouslySelected.
     */
    private LinkedHashMap<String, String> sUserSkills;
    /**
     * Ids, as strings, of deselected skills. An id is appended on every deselection, so repeats
     * can occur.
     */
    private ArrayList<String> deselectedStrings = new ArrayList<String>();
    /**
     * Texts of deselected skills, kept free of repeats and of anything selected again.
     */
    private ArrayList<String> deselectedSkillString = new ArrayList<String>();
    private ArrayList<Skill> selectedSkills, alAdapter;
    /**
     * Lower-cased known skill names. createUserSkill refuses any name found here, whatever its
     * case.
     */
    private ArrayList<String> lowerCaseStrings = new ArrayList<>();
    private ArrayList<Skill> previouslySelectedArray = new ArrayList<>();
    /**
     * The wider skill set used by filterSkills; null until setData runs.
     */
    private ArrayList<Skill> mSkillsBackupForFilterArray;
    private ArrayList<Skill> prevSelectSkillsDeselect = new ArrayList<>();
    private Object mSelectedScreen;
    /**
     * Size of alAdapter after setData, reused as the id of each new user skill.
     */
    private int mTotalSkills;
    private Activity mContext;
    private DisplayMetrics mPhoneDisplay;
    private boolean mFiltered;
    /**
     * Set to 5 in the constructor; see getSkillsLeftCount.
     */
    private int sNumOfSkillsLeft;

    public LinkedHashMap<String, Integer> getSelectedSkills() {
        return sSelectedSkills;
    }

    /**
     * Seeds the selection with skills chosen earlier. The map gets a placeholder id of 0, which
     * setUserSkills later replaces with the real id for names found in the grid.
     * previouslySelectedArray ends up as a copy of the whole argument.
     */
    public void setSkillsPreviouslySelected(ArrayList<Skill> arrayListSkill) {
        for (Skill s : arrayListSkill) {
            sSelectedSkills.put(s.getSkillText(), 0);
            selectedSkills.add(s);
            previouslySelectedArray = new ArrayList<>();
            previouslySelectedArray.addAll(arrayListSkill);
            sUserSkills.put(s.getSkillText(), s.getYearsOfExperience());
        }
    }

    /**
     * A case-insensitive duplicate check: 'JAVA' is rejected if 'java' is already a known name.
     */
    public void createUserSkill (String text) {

        if (!lowerCaseStrings.contains(text.toLowerCase())) {
            createNewSkill(text);
        }
    }

    /**
     * Builds a user-created skill with a random card colour, initials taken from the text, and
     * mTotalSkills as its id, then puts it first in the grid. It is not added to the backup list
     * here; that happens when the user selects it.
     */
    public void createNewSkill (String editString) {
        Skill newSkill = new Skill (R.drawable.page_white, DiceApp.getInstance().getSkillResources().getRandomColor(), editString, SkillsResources.getInstance().getInitialsFromStringForSkillSelection(editString), mTotalSkills);
        newSkill.setUserCreated();
        if (!alAdapter.contains(newSkill)){
            alAdapter.add(0, newSkill);
        }
    }

    /**
     * For each grid skill whose text is in sUserSkills, it marks the skill selected, records its
     * id, registers it with DiceApp and copies the years of experience across. The loop stops once
     * the number of matches equals the size of sUserSkills. With no saved names, nothing matches.
     */
    public void setUserSkills() {
        int index = 0;
        for (Skill skill : alAdapter) {
            if (sUserSkills.containsKey(skill.getSkillText())) {
                sSelectedSkills.put(skill.getSkillText(), skill.getSkillId());
                skill.setSelected(true);
                DiceApp.getInstance().addSkill(skill);
                skill.setYearsOfExperience(sUserSkills.get(skill.getSkillText()));
                index++;
                if (index == sUserSkills.size()) {
                    break;
                }
            }
        }
    }

    public ArrayList<Skill> getSelectedSkillsArrayList() {
        return selectedSkills;
    }
    public ArrayList<String> getDeselectedStrings() {
        return deselectedStrings;
    }

    public ArrayList<String> getDeselectedSkillStrings() {
        return deselectedSkillString;
    }

    public SkillsGridRecyclerAdapter(Activity context, Object selectedScreen) {
        mSelectedScreen = selectedScreen;
        mContext = context;
        alAdapter = new ArrayList<Skill>();
        selectedSkills = new ArrayList<Skill>();
        sSelectedSkills = new LinkedHashMap<>();
        sUserSkills = new LinkedHashMap<>();
        if (DiceApp.getInstance().getSkillResources() != null && DiceApp.getInstance().getSkillResources().getAllSkillsStringList() != null) {
            for (String allString : DiceApp.getInstance().getSkillResources().getAllSkillsStringList()) {
                lowerCaseStrings.add(allString.toLowerCase());
            }
        }
        mPhoneDisplay = new DisplayMetrics();
        sNumOfSkillsLeft = 5;
        mFiltered = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_grid, parent, false);
        WindowManager window = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(mPhoneDisplay);
        // Each cell is 34% of the screen width minus fixed pixel margins. On a 1080 px wide screen
        // that is 367, which gives a cell of 344 by 347.
        int mGridWidth = (int) (mPhoneDisplay.widthPixels * 0.34);
        int mImageThumbSize = (int) (mPhoneDisplay.widthPixels * 0.34);
        // Setting the View dimensions
        itemView1.setLayoutParams(new AbsListView.LayoutParams(mGridWidth - 23, mImageThumbSize - 20));

        return new GridItemViewHolder(itemView1);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int i) {

        final Skill skill = alAdapter.get(i);
        int visibility = View.INVISIBLE;

        // The check icon is set on every bind, both ways, so a recycled holder never keeps another
        // skill's state.
        if (sSelectedSkills.containsKey(skill.getSkillText())) {
            visibility = View.VISIBLE;
        }

        ((GridItemViewHolder)viewHolder).skillText.setText(alAdapter.get(i).getSkillText());

        ((GridItemViewHolder)viewHolder).skillCheck.setTag(skill.getSkillId());

        ((GridItemViewHolder)viewHolder).skillCheck.setVisibility(visibility);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The tap is handled only when offlineDialog returns false.
                if (!Utility.getInstance().offlineDialog(mContext)) {
                    if (!sSelectedSkills.containsKey(skill.getSkillText())) {

                        ((GridItemViewHolder)viewHolder).skillCheck.setVisibility(View.VISIBLE);
                        // Selecting: record the text and id, add the skill to the list and flag it
                        // as selected.
                        sSelectedSkills.put(skill.getSkillText(), skill.getSkillId());
                        selectedSkills.add(skill);
                        skill.setSelected(true);
                        // If any deselection was recorded, this undoes the one for this skill and
                        // drops its lower-case name from the known names.
                        if (deselectedStrings.size() > 0) {
                            deselectedStrings.remove(Integer.toString(skill.getSkillId()));
                            deselectedSkillString.remove(skill.getSkillText());
                            if (lowerCaseStrings.contains(skill.getSkillText().toLowerCase())) {
                                lowerCaseStrings.remove(skill.getSkillText().toLowerCase());
                            }
                        }

                        // A user-created skill that is in neither the backup nor the app-wide list
                        // is added to the backup, and its name joins the known names checked by
                        // createUserSkill. This keeps it in the results of later filtering.
                        if (skill.getUserCreated() && !mSkillsBackupForFilterArray.contains(skill) && !DiceApp.getInstance().getSkills().contains(skill)){
                            mSkillsBackupForFilterArray.add(skill);
                            lowerCaseStrings.add(skill.getSkillText().toLowerCase());
                        }

                    } else {

                        ((GridItemViewHolder)viewHolder).skillCheck.setVisibility(View.INVISIBLE);
                        skill.setSelected(false);
                        // Deselecting: a skill from the earlier selection is added once, compared
                        // ignoring case, to prevSelectSkillsDeselect, and that list is then handed
                        // to DiceApp.
                        boolean isPreviouslySelected = false;
                        for (int k = 0; k < previouslySelectedArray.size(); k++) {
                            if (previouslySelectedArray.get(k).getSkillText().equalsIgnoreCase(skill.getSkillText())) {
                                isPreviouslySelected = true;
                            }
                        }
                        if (isPreviouslySelected) {
                            boolean isAddedForDeselect = false;
                            for (int k = 0; k < prevSelectSkillsDeselect.size(); k++) {
                                if (prevSelectSkillsDeselect.get(k).getSkillText().equalsIgnoreCase(skill.getSkillText())) {
                                    isAddedForDeselect = true;
                                }
                            }
                            if (!isAddedForDeselect) {
                                prevSelectSkillsDeselect.add(skill);
                            }
                            DiceApp.getInstance().setPrevSelectSkillsDeselect(prevSelectSkillsDeselect);
                        }
                        // Removes the skill from the map by exact text, then from the list by text
                        // ignoring case.
                        sSelectedSkills.remove(skill.getSkillText());
                        for (int k = 0; k < selectedSkills.size(); k++) {
                            if (selectedSkills.get(k).getSkillText().equalsIgnoreCase((skill.getSkillText()))) {
                                selectedSkills.remove(k);
                            }
                        }

                        if (!mSkillsBackupForFilterArray.contains(skill) && skill.getSkillId() >= deselectedStrings.size()) {
                            mSkillsBackupForFilterArray.add(skill);
                        }

                        // Walks backwards so that removing an entry does not shift entries still
                        // to be checked. This drops texts that are currently selected.
                        for (int m = deselectedSkillString.size() - 1; m >= 0; m--) {
                            if (sSelectedSkills.containsKey(deselectedSkillString.get(m))) {
                                deselectedSkillString.remove(m);
                            }
                        }
                        deselectedStrings.add(Integer.toString(skill.getSkillId()));
                        if (!deselectedSkillString.contains(skill.getSkillText())) {
                            deselectedSkillString.add(skill.getSkillText());
                        }
                    }
                    // Lets the selection screen refresh after every toggle, in either direction.
                    if (mSelectedScreen instanceof SelectProfileSkillsActivity){
                        ((SelectProfileSkillsActivity) mSelectedScreen).myToggleSelection();
                    }
                }

            }
        });

        ((GridItemViewHolder)viewHolder).cardView.setCardBackgroundColor(alAdapter.get(i).getBackgroundColor());
        ((GridItemViewHolder)viewHolder).skillsInitials.setText(alAdapter.get(i).getSkillInitials());
        // The image is set only for a nonzero image id, and a failure clears it. Skills without an
        // image get resource 0, which clears whatever a recycled holder showed.
        if (skill != null && skill.hasSkillImage()) {
            ((GridItemViewHolder)viewHolder).skillImage.setAdjustViewBounds(true);

            try {
                if (skill.getImageId() != 0) {
                    ((GridItemViewHolder)viewHolder).skillImage.setImageResource(skill.getImageId());
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                ((GridItemViewHolder)viewHolder).skillImage.setImageResource(0);
            }
        } else {
            ((GridItemViewHolder)viewHolder).skillImage.setImageResource(0);
        }

        // mFiltered is cleared once the first row is bound after a filter.
        if (i == 0 && mFiltered) {
            mFiltered = false;
        }
    }

    /**
     * Appends to the current grid rather than replacing it, then applies the saved user skills.
     * The backup is copied from DiceApp's skill list, not from the argument. setUserSkills may
     * have just added to that list.
     */
    public void setData(ArrayList<Skill> skills) {
        alAdapter.addAll(skills);
        mTotalSkills = alAdapter.size();
        setUserSkills();
        mSkillsBackupForFilterArray = new ArrayList<>();
        mSkillsBackupForFilterArray.addAll(DiceApp.getInstance().getSkills());
    }

    @Override
    public long getItemId(int position) {
        // Uses the skill's own id, so ids follow skills rather than positions.
        return alAdapter.get(position).getSkillId();
    }

    @Override
    public int getItemCount() {
        return alAdapter.size();
    }

    /**
     * Only the constructor assigns sNumOfSkillsLeft, so this returns 5 minus the number selected:
     * with 2 selected it returns 3.
     */
    public int getSkillsLeftCount() {
        // while the count is at its default, subtract the skills selected so far
        if (sNumOfSkillsLeft == 5) {
            return sNumOfSkillsLeft - sSelectedSkills.size();
        }
        return sNumOfSkillsLeft;
    }

    /**
     * An empty search restores the backup. Any other text is first offered as a new user skill,
     * which lands at index 0 of the just-cleared grid. Then it appends backup skills whose
     * lower-cased text starts with the search, so 'ja' matches both 'Java' and 'JavaScript'.
     */
    public void filterSkills(String searchText) {
        String lowerSearchText = searchText.toLowerCase(Locale.getDefault());
        this.alAdapter.clear();
        if (lowerSearchText.length() == 0 && mSkillsBackupForFilterArray != null && mSkillsBackupForFilterArray.size() > 0 && this.alAdapter != null) {
            this.alAdapter.addAll(this.mSkillsBackupForFilterArray);
        } else {
            if (searchText != null) {
                createUserSkill(searchText);
            }
            ArrayList <Skill> arrayListToUse = new ArrayList<>();

            if (mSkillsBackupForFilterArray != null && mSkillsBackupForFilterArray.size() > 0) {
                for (Skill skill : mSkillsBackupForFilterArray) {
                    String searchableString = skill.getSkillText();
                    searchableString = searchableString.toLowerCase(Locale.getDefault());
                    // The length test passes any search no longer than the skill text, which
                    // startsWith already requires.
                    if (searchableString != null && lowerSearchText.length() - 1 < searchableString.length()
                            && searchableString.startsWith(lowerSearchText)) {
                        arrayListToUse.add(skill);
                    }
                }
            }
            if (arrayListToUse.size() > 0) {
                this.alAdapter.addAll(arrayListToUse);
            }
            mFiltered = true;
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's views once, so that binding reuses them instead of searching the layout
     * again.
     */
    public static class GridItemViewHolder extends RecyclerView.ViewHolder {
        private TextView skillText;
        private TextView skillsInitials;
        private ImageView skillCheck;
        private ImageView skillImage;
        private CardView cardView;

        public GridItemViewHolder(View itemView) {
            super(itemView);

            skillText = (TextView) itemView.findViewById(R.id.grid_text);
            skillsInitials = (TextView) itemView.findViewById(R.id.grid_letters);
            skillCheck = (ImageView) itemView.findViewById(R.id.checkbox_image);
            skillImage = (ImageView) itemView.findViewById(R.id.grid_image);
            cardView = (CardView) itemView.findViewById(R.id.grid_card);
        }
    }
}
