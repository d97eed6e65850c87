/*
 * Binds each Skill of the list into a row whose year text and hidden DatePicker both start from
 * the skill's stored last-used year. A year can change in the picker while it is shown, or by
 * opening the picker on a row with no year. Either way it goes through setYear, which updates the
 * text, writes the year back to the same Skill object and, when a listener is set, reports the
 * skill with its current row position. The RecyclerView given to the constructor is only used to
 * scroll an opened row into view.
 */
package com.telrorix.app.jobs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.custom.Skill;
import com.telrorix.app.jobs.databinding.YearsLastTuppleBinding;
import com.telrorix.app.jobs.listeners.YearsLastUsedListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One row per skill: its name and the year it was last used. Tapping the row opens or closes a
 * year picker (1970 to now); a picked year is stored on the skill and reported to the listener
 * with the row's position.
 */
public class YearsLastUsedAdapter extends RecyclerView.Adapter<YearsLastUsedAdapter.ViewHolder> {

    private final ArrayList<Skill> mSkills;
    private final Context mContext;
    private final RecyclerView mRecyclerView;
    /**
     * Optional; while null, picked years are still stored on the skill but not reported.
     */
    private YearsLastUsedListener mYearsLastUsedListener;

    public YearsLastUsedAdapter(ArrayList<Skill> skills, Context context, RecyclerView recyclerView) {
        mSkills = skills;
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void setmYearsLastUsedListener(YearsLastUsedListener listener) {
        mYearsLastUsedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(YearsLastTuppleBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final Skill skill = mSkills.get(position);
        final YearsLastTuppleBinding binding = holder.binding;
        binding.tvSkillName.setText(skill.getSkillText());
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        String lastUsed = skill.getmLastUsed();
        // "-1" stands for the current year; no year leaves the text empty until one is picked.
        if (lastUsed == null || lastUsed.isEmpty()) {
            binding.tvYear.setText("");
        } else if (lastUsed.equals("-1")) {
            binding.tvYear.setText(String.valueOf(year));
        } else {
            binding.tvYear.setText(lastUsed);
            // Example: "2015" opens the picker on 2015 with today's month and day; text that is no
            // number is shown as is and the picker starts on the current year.
            try {
                year = Integer.parseInt(lastUsed);
            } catch (NumberFormatException e) {
                year = now.get(Calendar.YEAR);
            }
        }
        // Reset on every bind because holders are reused, so an open picker never carries over to
        // another skill's row.
        binding.datePicker.setVisibility(View.GONE);
        binding.datePicker.setMaxDate(now.getTimeInMillis());
        Calendar min = Calendar.getInstance();
        min.set(1970, 0, 1, 0, 0, 0);
        binding.datePicker.setMinDate(min.getTimeInMillis());
        binding.datePicker.init(year, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, pickedYear, monthOfYear, dayOfMonth) -> {
                    // Changes made while the picker is not on screen are neither stored nor
                    // reported.
                    if (view.isShown()) {
                        setYear(holder, skill, pickedYear);
                    }
                });
        binding.relSkill.setOnClickListener(v -> {
            if (binding.datePicker.getVisibility() == View.VISIBLE) {
                binding.datePicker.setVisibility(View.GONE);
            } else {
                binding.datePicker.setVisibility(View.VISIBLE);
                // Opening a row with no year counts as picking the picker's own year, which is the
                // current year from init unless it was changed.
                if (binding.tvYear.getText().length() == 0) {
                    setYear(holder, skill, binding.datePicker.getYear());
                }
                mRecyclerView.smoothScrollToPosition(holder.getBindingAdapterPosition());
            }
        });
    }

    private void setYear(ViewHolder holder, Skill skill, int year) {
        holder.binding.tvYear.setText(String.valueOf(year));
        skill.setLastUsed(String.valueOf(year));
        if (mYearsLastUsedListener != null) {
            mYearsLastUsedListener.setProfile(skill, holder.getBindingAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return mSkills.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final YearsLastTuppleBinding binding;

        ViewHolder(YearsLastTuppleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
