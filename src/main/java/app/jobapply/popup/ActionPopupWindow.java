/*
 * Builds a popup window whose content is inflated once from a vertical layout, then fills a tracks
 * container with one clickable row per added action. The constructor inflates the content, looks
 * up the tracks, arrow and scroller views, and installs a touch interceptor. addActionItem appends
 * the action to items, inflates a row showing its icon and label, and attaches a click handler
 * that carries the row's index. itemCount and insertIndex advance together, so each row's index
 * matches its position in items and its insert position in the tracks layout.
 */
package app.jobapply.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import app.chat.ClickHandler;
import app.jobapply.JobApplyExecutable;
import app.ui3.TouchDispatcher;

import com.telrorix.app.jobApply.ui.JobApplyActivity;
import com.telrorix.app.jobs.R;

import java.util.ArrayList;

import digest.AlertDialogHolder;

public final class ActionPopupWindow {

	public View rootView;

	public final PopupWindow popupWindow;

	public final LayoutInflater inflater;

	public ViewGroup tracksLayout;

	public ImageView arrowDownView;

	public ImageView arrowUpView;

	public ScrollView scrollerView;

	public final int maxVisibleItems;

	public final ArrayList items;

	public final WindowManager windowManager;

	public View contentView;

	public int selectedIndex;

	/**
	 * Number of rows added so far; its value before the increment becomes the new row's click
	 * index.
	 */
	public int itemCount;

	/**
	 * Position in tracksLayout where the next row is inserted; it starts at 0.
	 */
	public int insertIndex;

	public static final int ORIENTATION_HORIZONTAL = 0;

	/**
	 * Set to 1 in the constructor, so addActionItem always inflates the vertical row layout.
	 */
	public final int orientation;

	/**
	 * This field is static and is not assigned by added items; each item keeps its text view in a
	 * local variable.
	 */
	public static TextView popupText;

	public JobApplyExecutable actionListener;

	public ActionPopupWindow(JobApplyActivity context) {
		popupWindow = new PopupWindow(context);
		popupWindow.setTouchInterceptor(new TouchDispatcher(2, this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		items = new ArrayList();
		selectedIndex = 0;
		orientation = 1;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_vertical, null);
		tracksLayout = (ViewGroup) contentView.findViewById(R.id.tracks);
		arrowDownView = (ImageView) contentView.findViewById(R.id.arrow_down);
		arrowUpView = (ImageView) contentView.findViewById(R.id.arrow_up);
		scrollerView = (ScrollView) contentView.findViewById(R.id.scroller);
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		popupWindow.setContentView(contentView);
		rootView = contentView;
		maxVisibleItems = 5;
		itemCount = 0;
	}

	public void addActionItem(AlertDialogHolder action) {
		items.add(action);

		// The holder's label and icon are cast directly; a null in either one hides the matching
		// view in the row.
		String title = (String)action.label;
		Drawable icon = (Drawable)action.icon;

		View container;
		if (orientation == ORIENTATION_HORIZONTAL) {
			container = inflater.inflate(R.layout.action_item_horizontal, null);
		} else {
			container = inflater.inflate(R.layout.action_item_vertical, null);
		}

		ImageView img = (ImageView) container.findViewById(R.id.iv_pop_up_window_image);
		TextView popupText = (TextView) container.findViewById(R.id.tv_pop_up_window_text);

		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}

		if (title != null) {
			popupText.setText(title);
		} else {
			popupText.setVisibility(View.GONE);
		}

		// Captured before the increments, so the first row gets 0, the second gets 1, and so on.
		final int index = itemCount;
		container.setOnClickListener(new ClickHandler(index, 1, this));
		container.setFocusable(true);
		container.setClickable(true);
		tracksLayout.addView(container, insertIndex);
		itemCount = ++itemCount;
		insertIndex = ++insertIndex;
	}

}
