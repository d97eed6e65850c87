/*
 * Clickable span for the register screen's text. A tap opens the in-app web activity, and drawing
 * paints the span in the button background colour with no underline. The activity passed in is
 * both the launch context and the colour source.
 */
package app.register.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.telrorix.app.jobs.activities.auth.RegisterActivity;
import com.telrorix.app.jobs.R;
import com.telrorix.app.jobs.activities.InternalWebActivity;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class TermsClickableSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public TermsClickableSpan(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        RegisterActivity registerActivity = this.activity;
        // Throws a NullPointerException here, before any intent is built, if the span was created
        // with a null activity.
        registerActivity.getClass();
        // The intent carries no URL or extras, so what is shown depends entirely on
        // InternalWebActivity.
        registerActivity.startActivity(new Intent(registerActivity, (Class<?>) InternalWebActivity.class));
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        Context baseContext = this.activity.getBaseContext();
        textPaint.setColor(ContextCompat.getColor(baseContext, R.color.button_background));
        textPaint.setUnderlineText(false);
    }
}
