/*
 * Draws buttons behind list rows that are dragged to the left and moves each row by the drag. The
 * constructor installs a touch listener on the RecyclerView. On the first leftward drag of a
 * position, the draw override builds that position's button list and caches it by adapter
 * position. On every draw it paints the buttons from the row's right edge leftward and records
 * each painted rectangle on its painter. It can also lift the row above its neighbours before
 * translating it.
 */
package app.ui3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.R;

import d0.ColorCompat;
import d0.Colors;
import kotlin.jvm.internal.Intrinsics;
import m7.CodeUtils;
import n0.ViewElevation;
import n0.ViewRegistry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

/**
 * The draw code casts this object to ExperienceListHolder and reads its kind and owner, so any
 * instance used here must be that subclass.
 */
public abstract class SwipeUnderlayCallback extends androidx.recyclerview.widget.o0_2 {
    public int openPosition = -1;
    public final RecyclerView recyclerView;
    /**
     * Maps an adapter position to its list of button painters; an entry is added on the first
     * leftward drag of that position and kept afterwards.
     */
    public final LinkedHashMap buttonsByPosition;
    public final UniqueIntList swipeState;

    public SwipeUnderlayCallback(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
        this.buttonsByPosition = new LinkedHashMap();
        this.swipeState = new UniqueIntList();
        // setOnTouchListener replaces any touch listener the RecyclerView already had.
        recyclerView.setOnTouchListener(new TouchDispatcher(0, this));
    }

    @Override // androidx.recyclerview.widget.o0_2
    public final void c(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float f, float f2, int i, boolean z) {
        DeleteButtonPainter deleteButtonPainter;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        int adapterPosition = viewHolder.getAdapterPosition();
        Intrinsics.checkNotNullExpressionValue(viewHolder.itemView, "viewHolder.itemView");
        // A working copy of the horizontal offset, clamped below and then used for the final
        // translation.
        float f3 = f;
        // Buttons are drawn only when i is 1 and the offset is negative; in other cases the row is
        // just moved.
        if (i == 1 && f3 < 0.0f) {
            LinkedHashMap linkedHashMap = this.buttonsByPosition;
            if (!linkedHashMap.containsKey(adapterPosition)) {
                // The owner's type depends on kind: 0 a ConfirmDialogFragment, 1 a
                // ProfileSettingsFragment, any other value a SearchSettingsFragment. Each gets one
                // delete button bound to this position.
                switch (((ExperienceListHolder) this).kind) {
                    case 0:
                        ConfirmDialogFragment confirmDialogFragment = (ConfirmDialogFragment) ((ExperienceListHolder) this).owner;
                        FragmentActivity activity = confirmDialogFragment.getActivity();
                        deleteButtonPainter = activity != null ? new DeleteButtonPainter(activity, new ButtonCallback(confirmDialogFragment, adapterPosition, 0)) : null;
                        // With no activity the painter is null and checkNotNull throws, so this
                        // needs an attached fragment.
                        Intrinsics.checkNotNull(deleteButtonPainter);
                        linkedHashMap.put(Integer.valueOf(adapterPosition), CodeUtils.listOf(deleteButtonPainter));
                        break;
                    case 1:
                        ProfileSettingsFragment profileSettingsFragment = (ProfileSettingsFragment) ((ExperienceListHolder) this).owner;
                        FragmentActivity activity2 = profileSettingsFragment.getActivity();
                        deleteButtonPainter = activity2 != null ? new DeleteButtonPainter(activity2, new ButtonCallback(profileSettingsFragment, adapterPosition, 1)) : null;
                        Intrinsics.checkNotNull(deleteButtonPainter);
                        linkedHashMap.put(Integer.valueOf(adapterPosition), CodeUtils.listOf(deleteButtonPainter));
                        break;
                    default:
                        SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) ((ExperienceListHolder) this).owner;
                        FragmentActivity activity3 = searchSettingsFragment.getActivity();
                        deleteButtonPainter = activity3 != null ? new DeleteButtonPainter(activity3, new ButtonCallback(searchSettingsFragment, adapterPosition, 2)) : null;
                        Intrinsics.checkNotNull(deleteButtonPainter);
                        linkedHashMap.put(Integer.valueOf(adapterPosition), CodeUtils.listOf(deleteButtonPainter));
                        break;
                }
            }
            List list = (List) linkedHashMap.get(adapterPosition);
            if (list == null) {
                return;
            }
            if (list.isEmpty()) {
                return;
            }
            // the swipe never exceeds the total width of the buttons
            f3 = Math.max(-com.bumptech.glide.e_2.a(list), f3);
            // Buttons are laid out right to left, starting at the row's right edge.
            int right = viewHolder.itemView.getRight();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DeleteButtonPainter deleteButtonPainter2 = (DeleteButtonPainter) it.next();
                // Each button's width is its share of the drag: with button widths 100 and 50, a
                // divisor of 150 and an offset of -90, the slices are 60 and 30.
                float fA = (deleteButtonPainter2.buttonWidth / com.bumptech.glide.e_2.a(list)) * Math.abs(f3);
                float f4 = right;
                RectF rectF = new RectF(f4 - fA, viewHolder.itemView.getTop(), f4, viewHolder.itemView.getBottom());
                Paint paint = new Paint();
                Object lock = ColorCompat.lock;
                paint.setColor(Colors.getColor(deleteButtonPainter2.context, deleteButtonPainter2.colorRes));
                canvas.drawRect(rectF, paint);
                Context context = deleteButtonPainter2.context;
                paint.setColor(Colors.getColor(context, android.R.color.white));
                paint.setTextSize(deleteButtonPainter2.textSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                paint.setTextAlign(Paint.Align.LEFT);
                Rect rect = new Rect();
                String str = deleteButtonPainter2.label;
                paint.getTextBounds(str, 0, str.length(), rect);
                // Puts the text's vertical centre at the box's centre: for a box 80 high and text
                // bounds 21 high with bottom 4, the offset is 40 + 10 - 4 = 46, since the integer
                // division rounds 21/2 down to 10.
                float fHeight = (rectF.height() / 2) + (rect.height() / 2) + (-rect.bottom);
                canvas.drawText(str, rectF.left + deleteButtonPainter2.padding, rectF.top + fHeight, paint);
                // Records the painted area on the painter, replacing the one from the previous
                // frame.
                deleteButtonPainter2.buttonRect = rectF;
                // The next button's right edge is this button's left edge.
                right = (int) (f4 - fA);
            }
        }
        View view = viewHolder.itemView;
        // The saved-elevation tag makes the lift happen once: later frames see the tag and skip
        // it.
        if (z && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewRegistry.views;
            Float fH = ViewElevation.getElevation(view);
            int childCount = recyclerView.getChildCount();
            float fI = 0.0f;
            for (int i5 = 0; i5 < childCount; i5++) {
                View childAt = recyclerView.getChildAt(i5);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewRegistry.views;
                    float fK = ViewElevation.getElevation(childAt);
                    if (fK > fI) {
                        fI = fK;
                    }
                }
            }
            // Sets the row 1 above the highest elevation among the other children, and keeps its
            // previous elevation, which may be null, in the tag.
            ViewElevation.setElevation(view, fI + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, fH);
        }
        // Uses the clamped offset, so the row never moves further left than the buttons allow.
        view.setTranslationX(f3);
        view.setTranslationY(f2);
    }
}
