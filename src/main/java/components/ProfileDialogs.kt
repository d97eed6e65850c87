package components

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.telrorix.app.jobs.R

/** A two-button question: dismissing (or "no") only closes it, [onConfirm] runs on the confirm button. */
@Composable
fun ConfirmationDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, title: String, message: String, confirmText: String) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no)) } }
    )
}

/** An alert with a positive action and a cancel button that only closes it. */
fun Activity.showAlertDialog(title: String, message: String?, positiveText: String, onPositive: () -> Unit,
                             negativeText: String): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive() }
        .setNegativeButton(negativeText) { dialog, _ -> dialog.dismiss() }
        .show()
