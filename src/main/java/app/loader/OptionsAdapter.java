/*
 * Shows a list of option strings as checkbox rows in a RecyclerView. Checked rows are remembered
 * as positions in a set, so a recycled row gets its state back when it is rebound. Each bound row
 * gets an OptionCheckedListener that updates that set and activityHolder's answers, so
 * activityHolder must be set before any box is toggled.
 */
package app.loader;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceOneActivity;

import com.telrorix.app.jobs.R;

import java.util.ArrayList;
import java.util.HashSet;

public final class OptionsAdapter extends RecyclerView.Adapter {
	public final ArrayList options;
	public final Activity activity;
	public QuestionnaireTypeTwoChoiceOneActivity activityHolder;
	/**
	 * Row positions currently checked; this is read on every bind and changed only by
	 * OptionCheckedListener.
	 */
	public final HashSet<Integer> checkedPositions = new HashSet<>();

	public OptionsAdapter(ArrayList arrayList, Activity activity) {
		this.activity = activity;
		this.options = arrayList;
	}

	@Override
	public final int getItemCount() {
		return this.options.size();
	}

	@Override
	public final int getItemViewType(int i) {
		ArrayList arrayList = this.options;
		// Every row gets view type 0 whenever there are options; onCreateViewHolder builds a
		// holder only for type 0.
		if (arrayList != null && !arrayList.isEmpty()) {
			return 0;
		}
		return super.getItemViewType(i);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		ArrayList arrayList = this.options;
		OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
		// The old listener is detached before the state is restored, so setChecked on a recycled
		// row cannot fire it for another position.
		optionViewHolder.checkBox.setOnCheckedChangeListener(null);
		optionViewHolder.checkBox.setChecked(checkedPositions.contains(i));
		// A null or empty option gets no text and no listener, so toggling that row changes no
		// answers.
		if (arrayList.get(i) == null || ((String) arrayList.get(i)).equalsIgnoreCase("")) {
			return;
		}
		optionViewHolder.checkBox.setText((CharSequence) arrayList.get(i));
		optionViewHolder.checkBox.setOnCheckedChangeListener(new OptionCheckedListener(this, viewHolder, i));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		if (i != 0) {
			return null;
		}
		// Inflated with a null parent, so the layout's own root layout parameters are not applied
		// against the RecyclerView.
		return new OptionViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.question_one_type_tupple, null));
	}
}
