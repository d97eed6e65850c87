/*
 * Groups a root layout with a radio group and eleven option slots. The first constructor takes
 * loosely typed views plus a caller-chosen variant. The second takes concrete RadioButton and
 * RadioGroup instances and fixes variant at 0. Both fill the same fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RadioButtonsHolder {

    public final int variant;
    public final ViewGroup rootLayout;

    public RadioButtonsHolder(
        ViewGroup rootLayout,
        View option1,
        View option2,
        Object option3,
        View option0,
        View option4,
        View option5,
        View option6,
        View option7,
        View option8,
        Object option9,
        View option10,
        View optionRadioGroup,
        int variant
    ) {
        // variant is stored as given here, while the typed constructor always sets 0.
        this.variant = variant;
        this.rootLayout = rootLayout;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option0 = option0;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
        this.option7 = option7;
        this.option8 = option8;
        this.option9 = option9;
        this.option10 = option10;
        this.optionRadioGroup = optionRadioGroup;
    }

    /**
     * Arguments do not match option fields by number. radioGroup fills optionRadioGroup,
     * radioButton4 fills option0, and radioButton5 through radioButton11 fill option4 through
     * option10.
     */
    public RadioButtonsHolder(
        ConstraintLayout constraintLayout,
        RadioButton radioButton1,
        RadioButton radioButton2,
        RadioButton radioButton3,
        RadioGroup radioGroup,
        RadioButton radioButton4,
        RadioButton radioButton5,
        RadioButton radioButton6,
        RadioButton radioButton7,
        RadioButton radioButton8,
        RadioButton radioButton9,
        RadioButton radioButton10,
        RadioButton radioButton11
    ) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.option1 = radioButton1;
        this.option2 = radioButton2;
        this.option3 = radioButton3;
        this.optionRadioGroup = radioGroup;
        this.option0 = radioButton4;
        this.option4 = radioButton5;
        this.option5 = radioButton6;
        this.option6 = radioButton7;
        this.option7 = radioButton8;
        this.option8 = radioButton9;
        this.option9 = radioButton10;
        this.option10 = radioButton11;
    }

    /**
     * Casts rootLayout on every call. A holder built by the first constructor with a ViewGroup
     * that is not a ConstraintLayout throws ClassCastException here; the second constructor always
     * stores a ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return (ConstraintLayout) this.rootLayout;
    }

    public final View option1;
    public final View option2;
    /**
     * Declared as Object, as is option9, so callers must cast them before using them as views.
     */
    public final Object option3;
    public final View option0;
    public final View option4;
    public final View option5;
    public final View option6;
    public final View option7;
    public final View option8;
    public final View optionRadioGroup;
    public final Object option9;
    public final View option10;
}
