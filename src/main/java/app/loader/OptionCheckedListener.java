/*
 * Reacts to a checkbox toggle on one option row. It mirrors the new checked state onto the row's
 * checkbox and adds or removes the option text in the activity's selectedAnswers and the row
 * position in the adapter's checkedPositions. It then asks the activity to refresh its button.
 */
package app.loader;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.telrorix.app.jobApply.ui.questionnaire.QuestionnaireTypeTwoChoiceOneActivity;

import java.util.ArrayList;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final OptionsAdapter adapter;
	public final RecyclerView.ViewHolder holder;
	public final int position;

	public OptionCheckedListener(OptionsAdapter optionsAdapter, RecyclerView.ViewHolder viewHolder, int i) {
		this.adapter = optionsAdapter;
		this.holder = viewHolder;
		this.position = i;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		OptionsAdapter optionsAdapter = this.adapter;
		// Toggles on a button that is not shown are ignored entirely.
		if (compoundButton.isShown()) {
			((OptionViewHolder) this.holder).checkBox.setChecked(z);
			
			String option = (String) optionsAdapter.options.get(this.position);
			QuestionnaireTypeTwoChoiceOneActivity activity = optionsAdapter.activityHolder;
			int i = QuestionnaireTypeTwoChoiceOneActivity.STABLE;
			if (z) {
				ArrayList selected = activity.selectedAnswers;
				// Checking a box throws if selectedAnswers is still null, whereas unchecking
				// tolerates null.
				Intrinsics.checkNotNull(selected);
				selected.add(option);
				optionsAdapter.checkedPositions.add(this.position);
			} else {
				// checkedPositions is a HashSet, so the int is boxed and removed as a value, not
				// as an index.
				optionsAdapter.checkedPositions.remove(this.position);
				ArrayList selected = activity.selectedAnswers;
				if (selected != null && !selected.isEmpty()) {
					ArrayList selected2 = activity.selectedAnswers;
					Intrinsics.checkNotNull(selected2);
					// ArrayList.remove(Object) drops only the first equal string, so if two
					// options share the same text, one entry of it remains.
					selected2.remove(option);
				}
			}
			activity.updateButtonState(activity.isLastQuestion);
		}
	}
}
