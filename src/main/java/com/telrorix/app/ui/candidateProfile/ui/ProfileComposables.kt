package com.telrorix.app.ui.candidateProfile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telrorix.app.jobs.R

/**
 * Title bar of the profile editors: the screen title, the icon on the left (back) with its action,
 * and the editor's own actions (save) on the right.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileAppBar(
    title: String,
    icon: ImageVector,
    onLeftIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    TopAppBar(
        title = { Text(text = title, style = MaterialTheme.typography.titleMedium) },
        navigationIcon = {
            IconButton(onClick = onLeftIconClick) {
                Icon(imageVector = icon, contentDescription = title)
            }
        },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = colorResource(id = R.color.white))
    )
}

/** The editors' save action in the title bar. */
@Composable
fun SaveButton(text: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = text, color = colorResource(id = R.color.button_background))
    }
}

/** A short explanation shown above an editor's options. */
@Composable
fun ScreenSubSection(text: String) {
    Text(
        text = text,
        color = Color.Gray,
        style = MaterialTheme.typography.bodyMedium,
        modifier = Modifier.padding(16.dp)
    )
}

/** A filled button in the app's button colour, as the editors use for save. */
@Composable
fun NativeFilledButton(text: String, onClick: () -> Unit, enabled: Boolean) {
    Button(
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.button_background))
    ) {
        Text(text = text)
    }
}

/** One employment type of the employment types editor: its name and a box that ticks it. */
@Composable
fun EmploymentRows(label: String, isSelected: Boolean, onToggleSelected: () -> Unit) {
    Row(
        modifier = Modifier
            .background(colorResource(id = R.color.white))
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label)
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onToggleSelected() },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(R.color.ios_blue_checkbox),
                uncheckedColor = colorResource(R.color.ios_blue_checkbox),
                checkmarkColor = Color.White
            ),
        )
    }
}
