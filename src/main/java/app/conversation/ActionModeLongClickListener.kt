package app.conversation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.telrorix.app.jobs.databinding.ItemConversationBinding

/**
 * Starts an action mode on long click unless one is already active.
 *
 * @param fragment
 * Adapter holding the current action mode callback
 *
 * @param binding
 * View binding passed on to the action mode callback
 */
class ActionModeLongClickListener(
    private val fragment: ConversationAdapter,
    private val binding: ItemConversationBinding
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        var result = false

        // Stored before startActionMode so a second long click finds it and starts nothing.
        if (fragment.actionModeCallback == null) {
            fragment.actionModeCallback = ActionModeCallback(fragment, binding, view)

            (view.context as AppCompatActivity).startActionMode(fragment.actionModeCallback!!)

            result = true

        }

        // False, when a mode is already active, leaves the long click unconsumed.
        return result
    }
}
