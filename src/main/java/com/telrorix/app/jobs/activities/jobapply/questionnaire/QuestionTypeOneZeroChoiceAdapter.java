/*
 * Shows a list of answer choices as radio buttons, with at most one drawn checked, and reports the
 * chosen row to a listener. Each entity carries a name and a checked flag, and mSelectPosition
 * records the row last picked; a row is drawn checked only when both agree. When the user taps a
 * row, the tapped entity is replaced with a flagged copy and the listener gets the row index, or
 * -1. The whole list is then rebound, so every other row is redrawn unchecked.
 */
package com.telrorix.app.jobs.activities.jobapply.questionnaire;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.jobapply.models.QuestionTypeOneZeroChoiceEntity;
import com.telrorix.app.jobs.listeners.QuestionnaireTypeTwoChoiceZeroListener;

import java.util.ArrayList;

public class QuestionTypeOneZeroChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private ArrayList<QuestionTypeOneZeroChoiceEntity> mAnswerList;
    private int VIEW_ARRAY = 0;

    /**
     * Index of the row last selected by the user. It starts at 0, so on the first bind only row 0
     * can show as checked, and only if its entity is already flagged.
     */
    private int mSelectPosition;
    private QuestionnaireTypeTwoChoiceZeroListener questionnaireTypeTwoChoiceZeroListener;

    /**
     * The row callbacks call this listener directly, so it has to be set before any row can be
     * tapped.
     */
    public void setQuestionnaireTypeTwoChoiceZeroListener(QuestionnaireTypeTwoChoiceZeroListener pQuestionnaireTypeTwoChoiceZeroListener) {
        questionnaireTypeTwoChoiceZeroListener = pQuestionnaireTypeTwoChoiceZeroListener;
    }

    public QuestionTypeOneZeroChoiceAdapter(ArrayList<QuestionTypeOneZeroChoiceEntity> pAnswersArray, Activity pActivity) {
        mActivity = pActivity;
        mAnswerList = pAnswersArray;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type, and getItemViewType returns VIEW_ARRAY for any non-empty
        // list.
        if (viewType == VIEW_ARRAY) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.question_one_type_zero_choice_tupple, null);
            return new ViewHolderQuestionTypeOne(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int mRequestPosition = position;
        // Rows whose entity is null, or whose toString gives empty text, get no label and no
        // listener.
        if (mAnswerList.get(position) != null && !mAnswerList.get(position).toString().equalsIgnoreCase("")) {
            ViewHolderQuestionTypeOne questionHolder = ((ViewHolderQuestionTypeOne) holder);
            questionHolder.mQuestionCheckbox.setText(mAnswerList.get(position).getName());

            // A row is drawn checked only when its flag is set and it is the remembered selection.
            // For example, with mSelectPosition 2, an entity at row 4 that is still flagged true
            // is drawn unchecked.
            if (!(mAnswerList.get(position).isChecked() && mSelectPosition == position)) {
                questionHolder.mQuestionCheckbox.setChecked(false);
            } else {
                questionHolder.mQuestionCheckbox.setChecked(mAnswerList.get(position).isChecked());
            }
            questionHolder.mQuestionCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A change on a visible button at a row other than the remembered one makes
                    // that row the new selection.
                    if (buttonView.isShown() && mSelectPosition != position) {
                        mSelectPosition = position;
                        if (isChecked) {
                            // Entities are replaced with new objects rather than changed in place.
                            // For example, tapping row 3 stores a copy of its name with checked
                            // true and reports 3 to the listener.
                            mAnswerList.set(mRequestPosition, new QuestionTypeOneZeroChoiceEntity(mAnswerList.get(mRequestPosition).getName(), true));
                            questionnaireTypeTwoChoiceZeroListener.answerUpdate(position);

                        } else {
                            // When the change is an uncheck, the row is stored unchecked and -1
                            // tells the listener that no answer is chosen.
                            mAnswerList.set(position, new QuestionTypeOneZeroChoiceEntity(mAnswerList.get(position).getName(), false));
                            questionnaireTypeTwoChoiceZeroListener.answerUpdate(-1);
                        }
                        // Rebinding every row redraws the previous selection unchecked, because
                        // its position no longer matches mSelectPosition.
                        notifyDataSetChanged();
                    } else if (mSelectPosition == position) {
                        // Keep the selected answer checked
                        ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setChecked(true);
                        // A change on the already selected row is forced back to checked and
                        // reported again, so tapping the chosen answer never clears it.
                        mAnswerList.set(mRequestPosition, new QuestionTypeOneZeroChoiceEntity(mAnswerList.get(mRequestPosition).getName(), true));
                        questionnaireTypeTwoChoiceZeroListener.answerUpdate(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mAnswerList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mAnswerList != null && mAnswerList.size() > 0)
            return VIEW_ARRAY;
        return super.getItemViewType(position);
    }

    public class ViewHolderQuestionTypeOne extends RecyclerView.ViewHolder {
        private RadioButton mQuestionCheckbox;

        public ViewHolderQuestionTypeOne(View itemView) {
            super(itemView);

            mQuestionCheckbox = (RadioButton) itemView.findViewById(R.id.cb_question);
        }
    }
}
