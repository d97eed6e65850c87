package com.telrorix.app.jobs.activities.jobapply.questionnaire;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.listeners.QuestionnaireTypeTwoChoiceOneListener;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Adapter for question type one and choice one.
 */
public class QuestionTypeOneChoiceOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private ArrayList<String> mAnswerArrayList;
    private QuestionnaireTypeTwoChoiceOneListener questionnaireTypeOneListener;
    private HashSet<Integer> mCheckedPositions = new HashSet<>();

    /**
     * The only view type; getItemViewType always yields 0.
     */
    private int VIEW_ARRAY = 0;

    /**
     * Instantiates a new Question type one choice one adapter.
     *
     * @param pAnswersArray the answers array
     * @param pActivity     the activity
     */
    public QuestionTypeOneChoiceOneAdapter(ArrayList<String> pAnswersArray, Activity pActivity) {
        mActivity = pActivity;
        mAnswerArrayList = pAnswersArray;
    }

    /**
     * Sets questionnaire type one listener.
     *
     * @param pQuestionnaireTypeOneListener the QuestionnaireTypeTwoChoiceOneListener
     * @function to set QuestionnaireTypeTwoChoiceOneListener
     */
    public void setQuestionnaireTypeOneListener(QuestionnaireTypeTwoChoiceOneListener pQuestionnaireTypeOneListener) {
        this.questionnaireTypeOneListener = pQuestionnaireTypeOneListener;
    }

    /**
     * On create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     * @function Called when RecyclerView needs a new {link ViewHolder} of the given type to represent
     * an item.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ARRAY) {
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied.
            View view = LayoutInflater.from(mActivity).inflate(R.layout.question_one_type_tupple, null);
            return new ViewHolderQuestionTypeOne(view);

        }
        // Not reached, since every position reports VIEW_ARRAY.
        return null;
    }

    /**
     * on bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     * @function called when data is set to specific item at specified position
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setOnCheckedChangeListener(null);
        ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setChecked(mCheckedPositions.contains(position));
        // Null or empty entries get no text and no listener.
        if (mAnswerArrayList.get(position) != null && !mAnswerArrayList.get(position).equalsIgnoreCase("")) {
            ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setText(mAnswerArrayList.get(position));
            ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // isShown() is true only when the view and its ancestors are visible and
                    // attached, so changes made off screen are not reported.
                    if (compoundButton.isShown()) {
                        if (b) {
                            ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setChecked(true);
                            mCheckedPositions.add(position);
                            // The listener must be set before the user taps. It receives the
                            // answer text, not its position.
                            questionnaireTypeOneListener.answerUpdate(mAnswerArrayList.get(position), true);
                        } else {
                            ((ViewHolderQuestionTypeOne) holder).mQuestionCheckbox.setChecked(false);
                            mCheckedPositions.remove(position);
                            questionnaireTypeOneListener.answerUpdate(mAnswerArrayList.get(position), false);

                        }
                    }
                }
            });
        }
    }

    /**
     * Get item count.
     *
     * @return the total size of the dataset.
     * @function Get the count of number of items in adapter
     */
    @Override
    public int getItemCount() {
        // Requires a non-null list, unlike getItemViewType.
        return mAnswerArrayList.size();
    }

    /**
     * Get item view type.
     *
     * @param position the position
     * @return the item view type
     * @function can be called to get the type of the item at the position
     */
    @Override
    public int getItemViewType(int position) {
        if (mAnswerArrayList != null && mAnswerArrayList.size() > 0) {
            return VIEW_ARRAY;
        }
        // The base implementation also returns 0, the same as VIEW_ARRAY.
        return super.getItemViewType(position);
    }

    /**
     * View holder questionnaire one choice one.
     *
     * @function to hold the view of list
     */
    public class ViewHolderQuestionTypeOne extends RecyclerView.ViewHolder {

        /**
         * The question checkbox.
         */
        private final CheckBox mQuestionCheckbox;

        /**
         * Instantiates a new View holder questionnaire one choice one.
         *
         * @param itemView Initializes the view
         */
        public ViewHolderQuestionTypeOne(View itemView) {
            super(itemView);
            mQuestionCheckbox = itemView.findViewById(R.id.cb_question);

        }
    }
}
