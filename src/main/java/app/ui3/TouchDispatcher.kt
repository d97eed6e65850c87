/*
 * Routes touch events to one of five behaviours chosen by kind, with target holding the object
 * that behaviour works on, cast to the type that kind expects. Kind 0 hit-tests the buttons
 * revealed under a swiped list row, opens a delete confirmation dialog for the matching fragment,
 * then closes the row and refreshes queued rows. Kind 1 consumes touches on list items of type 1,
 * kind 2 dismisses a popup on outside touches, kind 3 hides the soft keyboard, and any other kind
 * records release timing in a debounce state. A target of the wrong type for its kind fails with a
 * cast exception.
 */
package app.ui3

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.telrorix.app.jobs.R
import app.dialog.DialogBuilder
import app.jobsearch.ListItem
import app.profile.model.CandidateSkill
import app.jobapply.popup.ActionPopupWindow
import touch.DebounceTouchState
import app.register.ui.DialogButtonListener

/**
 * kind is fixed at construction and selects the branch in onTouch. target is stored untyped, so
 * every branch casts it, and a null target fails in every branch except kind 3, which casts to a
 * nullable Activity.
 */
class TouchDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val l = target as SwipeUnderlayCallback

                val currentPosition = l.openPosition
                // A negative openPosition means no row is swiped open, and returning false leaves
                // the touch to the view's own handling.
                if (currentPosition < 0) {
                    return false
                }

                // Button layout is looked up by the open row's position; when there is no entry
                // for it, no dialog is shown but the row is still closed below.
                val buttons = l.buttonPositions[currentPosition]
                if (buttons != null) {
                    buttons.forEach { button ->
                        val rect = button.buttonRect
                        // Touch coordinates are compared against each stored button rectangle, and
                        // every button whose rectangle contains the point shows its dialog.
                        if (rect != null && rect.contains(event.x, event.y)) {
                            val cb = button.callback as FragmentBinding
                            // The tag chooses which fragment type owns the row and which removal
                            // mode, 0, 1 or 2, is passed to ItemRemoveDialogListener along with
                            // the row position held in argument.
                            when (cb.tag) {
                                0 -> {
                                    val fragment = cb.fragment as ConfirmDialogFragment
                                    val ctx = fragment.activity!!
                                    val position = cb.argument
                                    val builder = DialogBuilder(ctx).apply {
                                        setMessage(fragment.getString(R.string.delete_info_confirmation))
                                        setTitle(R.string.discard_changes)
                                        setPositiveButton(
                                            R.string.delete,
                                            ItemRemoveDialogListener(fragment, position, 0)
                                        )
                                        setNegativeButton(
                                            R.string.cancel_capital,
                                            DialogButtonListener(3)
                                        )
                                    }
                                    builder.createDialog().show()
                                }
                                1 -> {
                                    val fragment = cb.fragment as ProfileSettingsFragment
                                    val position = cb.argument
                                    // The skill name is read from the view model's current list;
                                    // if the list or its entry is null, the name falls back to
                                    // empty and the dialog still shows.
                                    val skills = fragment.skillsViewModel.candidateSkills
                                        .value as ArrayList<CandidateSkill?>?
                                    val skill = skills?.get(position)
                                    val name = skill?.skillName.orEmpty()
                                    val ctx = fragment.activity!!

                                    val message = fragment.getString(
                                        R.string.delete_skill_dialog_message,
                                        name
                                    )

                                    val builder = DialogBuilder(ctx).apply {
                                        setMessage(message)
                                        setTitle(R.string.delete_this_skill)
                                        setPositiveButton(
                                            R.string.delete,
                                            ItemRemoveDialogListener(fragment, position, 1)
                                        )
                                        setNegativeButton(
                                            R.string.cancel_capital,
                                            DialogButtonListener(11)
                                        )
                                    }
                                    builder.createDialog().show()
                                }
                                else -> {
                                    // Any tag other than 0 or 1 is treated as a search settings
                                    // row, and a different fragment type here fails the cast.
                                    val fragment = cb.fragment as SearchSettingsFragment
                                    val ctx = fragment.activity!!
                                    val position = cb.argument
                                    val builder = DialogBuilder(ctx).apply {
                                        setMessage(fragment.getString(R.string.delete_info_confirmation))
                                        setTitle(R.string.discard_changes)
                                        setPositiveButton(
                                            R.string.delete,
                                            ItemRemoveDialogListener(fragment, position, 2)
                                        )
                                        setNegativeButton(
                                            R.string.cancel_capital,
                                            DialogButtonListener(13)
                                        )
                                    }
                                    builder.createDialog().show()
                                }
                            }
                        }
                    }
                }

                // Close the open row and redraw every row queued for an update
                val moved = l.openPosition
                val openSet = l.openPositions
                // The position is queued before openPosition is reset, so the closed row is
                // redrawn together with any rows already waiting in openPositions.
                openSet.addUnique(moved)
                l.openPosition = -1

                // The queue is drained completely, each poll removing one position and triggering
                // notifyItemChanged; if the list has no adapter, the positions are still removed
                // without a redraw.
                while (!openSet.isEmpty()) {
                    val pos = openSet.poll() ?: break
                    l.recyclerView.adapter?.notifyItemChanged(pos)
                }

                // Returning true consumes the touch whenever a row was open, whether or not a
                // button was hit.
                true
            }

            1 -> {
                val item = target as ListItem
                // Only items whose type is 1 consume the touch; for any other type, false lets
                // normal handling continue.
                item.type == 1
            }

            2 -> {
                val w = target as ActionPopupWindow
                // Action 4 is MotionEvent.ACTION_OUTSIDE, so a touch outside the popup dismisses
                // it and is consumed, while every other action passes through.
                if (event.action == 4) {
                    w.popupWindow.dismiss()
                    true
                } else {
                    false
                }
            }

            3 -> {
                val activity = target as Activity?
                if (activity != null && view != null) {
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    // Hiding needs the view's window token, and a view not attached to a window
                    // has none, so nothing is done then.
                    if (view.windowToken != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
                // Always returns false so the touch still reaches the view after the keyboard is
                // hidden.
                false
            }

            else -> {
                val state = target as DebounceTouchState
                // Only action 1, MotionEvent.ACTION_UP, is handled here.
                if (event.action == 1) {
                    val elapsed = System.currentTimeMillis() - state.lastActionTime
                    // A release within 300 ms of the previous one keeps pressed as it was. For
                    // example, with a last time of 1000, a release at 1200 gives 200 and keeps it,
                    // while a release at 1500 gives 500 and clears pressed before update runs. A
                    // negative elapsed value from a clock change also clears it.
                    val shouldProcess = elapsed >= 0L && elapsed <= 300L
                    if (!shouldProcess) {
                        state.pressed = false
                    }
                    state.update()
                    state.pressed = true
                    // The timestamp is taken after update, so the next release is measured from
                    // the end of this one.
                    state.lastActionTime = System.currentTimeMillis()
                }
                // Returns false for every action so the view's own click handling still runs.
                false
            }
        }
    }
}
