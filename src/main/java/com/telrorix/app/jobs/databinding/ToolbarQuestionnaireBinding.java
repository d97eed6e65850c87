/*
 * Binds the questionnaire toolbar layout: a RelativeLayout root containing a Toolbar, a title
 * TextView and a question count TextView. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the three children in a fixed order and constructs the binding only
 * when all are found. The fields are final and set once in the private constructor, so the binding
 * holds no state beyond these views.
 */
package com.telrorix.app.jobs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrorix.app.jobs.R;

public final class ToolbarQuestionnaireBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Toolbar questionnaireToolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvQuestionCount;

    private ToolbarQuestionnaireBinding(@NonNull RelativeLayout rootView,
            @NonNull Toolbar questionnaireToolbar, @NonNull TextView toolbarTitle,
            @NonNull TextView tvQuestionCount) {
        this.rootView = rootView;
        this.questionnaireToolbar = questionnaireToolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvQuestionCount = tvQuestionCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the RelativeLayout root itself but still
        // takes layout params from the parent; the optional attach follows.
        View root = inflater.inflate(R.layout.toolbar_questionnaire, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarQuestionnaireBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its ID.
        int id;
        // id is overwritten before every lookup, so the break exits with the ID of the first
        // absent child; the order toolbar, title, count decides which one is reported when several
        // are missing.
        missingId: {
            id = R.id.questionnaire_toolbar;
            Toolbar questionnaireToolbar = ViewBindings.findChildViewById(rootView, id);
            if (questionnaireToolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_question_count;
            TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a RelativeLayout.
            return new ToolbarQuestionnaireBinding((RelativeLayout) rootView, questionnaireToolbar,
                    toolbarTitle, tvQuestionCount);
        }
        // For a missing count view the message ends with the resource name in package:type/entry
        // form, for example ":id/tv_question_count".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
