/*
 * Binds one of three profile lists to a RecyclerView, with viewType fixed at construction: 0 for
 * educations, 1 for skills and 2 for work experience. The same items list and viewType drive
 * getItemCount, onCreateViewHolder and onBindViewHolder, so every row of one adapter has the same
 * layout and holder. Binding builds each row's text from its model: an education's level label
 * joined to its city and region, a skill's years and last-used year, or an employment's title,
 * employer and date range. Missing titles and employers show in red, and other rows get back the
 * colors first seen on the view.
 */
package app.ui3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import kotlin.jvm.internal.Intrinsics;
import app.profile.model.CandidateSkill;
import app.profile.model.Education;
import app.profile.model.Employment;
import app.profile.model.Location2;
import app.text.EnumNames;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;

public final class ProfileListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored as given, not copied, so removals made by the caller show up here once the adapter is
     * notified.
     */
    public final ArrayList items;
    public final PositionClickListener listener;
    /**
     * When binding and creating holders, 0 means education, 1 skill, and any other value work
     * experience.
     */
    public final int viewType;
    /**
     * Read from the first job title view this adapter binds, before any red is applied, so reused
     * rows that were red can be set back.
     */
    private ColorStateList defaultJobTitleColors;
    private ColorStateList defaultEmployerColors;

    /**
     * The branches differ only in the names given to the null checks; each stores the same three
     * references.
     */
    public ProfileListAdapter(ArrayList list, PositionClickListener positionClickListener, FragmentActivity activity, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                Intrinsics.checkNotNullParameter(list, "skillList");
                Intrinsics.checkNotNullParameter(positionClickListener, "listener");
                this.items = list;
                this.listener = positionClickListener;
                this.context = activity;
                return;
            case 2:
                Intrinsics.checkNotNullParameter(list, "employmentList");
                Intrinsics.checkNotNullParameter(positionClickListener, "listener");
                this.items = list;
                this.listener = positionClickListener;
                this.context = activity;
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "educationList");
                Intrinsics.checkNotNullParameter(positionClickListener, "listener");
                this.items = list;
                this.listener = positionClickListener;
                this.context = activity;
                return;
        }
    }

    @Override 
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                // Every branch returns the list size; the isEmpty test gives 0 in exactly the
                // cases size would.
                return this.items.isEmpty() ? 0 : this.items.size();
            case 1:
                return this.items.isEmpty() ? 0 : this.items.size();
            default:
                return this.items.isEmpty() ? 0 : this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList list = this.items;
        switch (this.viewType) {
            case 0:
                EducationViewHolder educationViewHolder = (EducationViewHolder) holder;
                Intrinsics.checkNotNullParameter(educationViewHolder, "viewHolder");
                // The position must lie within items, or get throws IndexOutOfBoundsException.
                Object educationItem = list.get(position);
                Intrinsics.checkNotNullExpressionValue(educationItem, "educationList[position]");
                Education education = (Education) educationItem;
                educationViewHolder.titleView.setText(education.institutionName);
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "context");
                String educationTypeLabel = education.getEducationTypeLabel(context);
                String empty = "";
                // A null level label becomes empty so the join below can test its length.
                if (educationTypeLabel == null) {
                    educationTypeLabel = empty;
                }
                // Location
                Location2 location = education.institutionLocation;
                String cityRegion = location.getCityRegion();
                // The separator goes in only when both parts are present: a label with a city
                // region gives label · cityRegion, a label alone stays as is, and a city region
                // alone is shown by itself.
                boolean cityRegionEmpty = cityRegion == null || cityRegion.length() == 0;
                String educationDetails = educationTypeLabel;
                if (!cityRegionEmpty) {
                    if (educationDetails.length() > 0) {
                        educationDetails = educationDetails.concat(" · "); // \u00b7
                    }
                    educationDetails = educationDetails + cityRegion;
                }
                educationViewHolder.detailsView.setText(educationDetails);
                return;
            case 1:
                SkillViewHolder skillViewHolder = (SkillViewHolder) holder;
                Intrinsics.checkNotNullParameter(skillViewHolder, "viewHolder");
                Object skillItem = list.get(position);
                Intrinsics.checkNotNullExpressionValue(skillItem, "skillList[position]");
                CandidateSkill candidateSkill = (CandidateSkill) skillItem;
                String skillDetails = "";
                // Zero years adds nothing; otherwise the count gets year for exactly 1 and years
                // for any other value.
                if (candidateSkill.yearsExperience != 0) {
                    skillDetails = EnumNames.concat2(skillDetails, candidateSkill.yearsExperience + (candidateSkill.yearsExperience == 1 ? " year" : " years"));
                }
                Integer yearLastUsed = candidateSkill.yearLastUsed;
                String current = "Current";
                // Calendar field 1 is YEAR, so a last-used year equal to the current year shows as
                // Current, as does a null year; any other year is shown as its number.
                String lastUsedText = yearLastUsed == null ? current : yearLastUsed.intValue() != Calendar.getInstance().get(1) ? String.valueOf(candidateSkill.yearLastUsed) : current;
                
                // lastUsedText is never empty, so this branch always runs and every skill row ends
                // with Current or a year; zero years and a null last-used year give just Current.
                boolean hasLastUsed = lastUsedText.length() > 0;
                if (hasLastUsed) {
                    if (skillDetails.length() > 0) {
                        skillDetails = skillDetails.concat(" - ");
                    }
                    skillDetails = skillDetails + lastUsedText;
                }
                
                skillViewHolder.skillTitle.setText(candidateSkill.skillName);
                skillViewHolder.skillDetails.setText(skillDetails);
                return;
            default:
                WorkExperienceViewHolder workExperienceViewHolder = (WorkExperienceViewHolder) holder;
                Intrinsics.checkNotNullParameter(workExperienceViewHolder, "viewHolder");
                Object employmentItem = list.get(position);
                Intrinsics.checkNotNullExpressionValue(employmentItem, "employmentList[position]");
                Employment employment = (Employment) employmentItem;
                // JobTitle
                boolean jobTitleMissing = StringsKt.trim(employment.jobTitle).toString().length() == 0;
                TextView jobTitleView = workExperienceViewHolder.jobTitleView;
                if (this.defaultJobTitleColors == null) {
                    this.defaultJobTitleColors = jobTitleView.getTextColors();
                }
                // Missing titles show missing_jobtitle in red; present ones restore the saved
                // colors, which matters because holders are reused across positions.
                if (jobTitleMissing) {
                    jobTitleView.setText(this.context.getResources().getString(R.string.missing_jobtitle));
                    jobTitleView.setTextColor(this.context.getResources().getColor(R.color.red));
                } else {
                    jobTitleView.setText(employment.jobTitle);
                    jobTitleView.setTextColor(this.defaultJobTitleColors);
                }
                // Employer
                String employer = employment.employer;
                // The employer follows the same blank-means-missing rule, with missing_company
                // shown in red.
                boolean employerMissing = StringsKt.trim(employer).toString().length() == 0;
                TextView employerView = workExperienceViewHolder.companyNameView;
                if (this.defaultEmployerColors == null) {
                    this.defaultEmployerColors = employerView.getTextColors();
                }
                if (employerMissing) {
                    employerView.setText(this.context.getResources().getString(R.string.missing_company));
                    employerView.setTextColor(this.context.getResources().getColor(R.color.red));
                } else {
                    employerView.setText(employer);
                    employerView.setTextColor(this.defaultEmployerColors);
                }
                // StartDate
                String dateRange = "";
                // The start date is used only when both it and its formatted form are non-empty;
                // otherwise dateRange starts empty.
                if (employment.startDate.length() > 0) {
                    String formattedStartDate = employment.formatMonthYear(employment.startDate);
                    if (formattedStartDate.length() > 0) {
                        dateRange = formattedStartDate;
                    }
                }
                // EndDate
                String endDate = employment.endDate;
                // A null end date appends - Current, an empty end date appends nothing, and any
                // other end date is formatted and joined with a dash; an empty start with a null
                // end gives the text - Current with a leading space.
                if (endDate != null) {
                    if (endDate.length() > 0) {
                        String endDateValue = employment.endDate;
                        Intrinsics.checkNotNull(endDateValue);
                        dateRange = EnumNames.concat3(dateRange, " - ", employment.formatMonthYear(endDateValue));
                    }
                } else {
                    dateRange = dateRange.concat(" - Current");
                }
                
                workExperienceViewHolder.workingDatesView.setText(dateRange);
                return;
        }
    }

    /**
     * itemViewType is not consulted; the adapter's own viewType picks the layout and holder, which
     * matches the casts in onBindViewHolder.
     */
    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View educationView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.education_item_view, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(educationView, "view");
                return new EducationViewHolder(this, educationView);
            case 1:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View skillView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.skill_list_item_layout, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(skillView, "view");
                return new SkillViewHolder(this, skillView);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
                View workExperienceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.work_experience_view, viewGroup, false);
                Intrinsics.checkNotNullExpressionValue(workExperienceView, "view");
                return new WorkExperienceViewHolder(this, workExperienceView);
        }
    }
}
