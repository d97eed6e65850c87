/*
 * Holds one option row, finding its checkbox by id once, when the row is created.
 */
package app.loader;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {
	public final CheckBox checkBox;

	public OptionViewHolder(View view) {
		super(view);
		this.checkBox = (CheckBox) view.findViewById(R.id.cb_question);
	}
}
