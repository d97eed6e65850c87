/*
 * Forwards each text change in an AutoCompleteTextView to a QueryTextWatcher, except changes made
 * by choosing a suggestion. Only onTextChanged acts; the before and after hooks do nothing.
 */
package app.jobs.colors;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import app.binding.QueryTextWatcher;
import androidx.room.RoomDatabase.QueryCallback;

public final class CompletionTextWatcher implements TextWatcher {

    public final AutoCompleteTextView textView;

    /**
     * The constructor's QueryTextWatcher is stored under the wider QueryCallback type and cast
     * back before each use.
     */
    public final QueryCallback listener;

    public CompletionTextWatcher(AutoCompleteTextView view, QueryTextWatcher listener) {
        this.textView = view;
        this.listener = listener;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Ignore changes made by picking a suggestion
        if (!this.textView.isPerformingCompletion()) {
            ((QueryTextWatcher) this.listener).onQueryChanged(text);
        }
    }
}
