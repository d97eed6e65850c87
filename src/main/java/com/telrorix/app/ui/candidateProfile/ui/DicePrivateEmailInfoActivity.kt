/*
 * Shows a static, scrollable explanation of the private email feature and closes when its one
 * button is pressed. onCreate sets PrivateEmailScreen as the content, and that wraps
 * PrivateEmailContent in a Scaffold. The column stacks a title, an intro paragraph, the close
 * button, a heading, seven bullet lines drawn by BulletList and a closing note. It holds no state
 * and reads no intent extras, so every launch looks the same apart from the string and color
 * resources.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrorix.app.jobs.R

class DicePrivateEmailInfoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PrivateEmailScreen()
        }
    }

    @Composable
    private fun PrivateEmailScreen(){
        Scaffold {
            PrivateEmailContent()
        }
    }

    @Composable
    private fun PrivateEmailContent(){
        // Scrolls vertically, so all of the text can be reached when it is taller than the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(id = R.string.private_email_title),
                modifier = Modifier
                    .padding(16.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            Text(
                text = stringResource(id = R.string.private_email_section),
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                color = colorResource(id = R.color.extra_dark_gray),
                fontSize = 14.sp
            )

            // Labelled with the same title string as the heading. Pressing it only finishes the
            // activity, without setting a result, so the caller gets the default canceled result.
            // It has a white fill and a 1dp black border in the theme's small shape, and the label
            // color is set to black on the Text itself.
            Button(
                onClick = { finish() },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .border(
                        1.dp,
                        Color.Black,
                        MaterialTheme.shapes.small
                    ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.white)
                ),
                contentPadding = PaddingValues(16.dp)
            ) {
                Text(
                    text = stringResource(id = R.string.private_email_title),
                    color = Color.Black
                )
            }

            Text(
                text = stringResource(id = R.string.how_it_works),
                modifier = Modifier
                    .padding(
                        start = 16.dp, top = 16.dp
                    ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )

            // Shown in this order. Adding a point means adding its string here, because BulletList
            // draws whatever list it is given.
            val bulletList = listOf(
                stringResource(id = R.string.email_section_1),
                stringResource(id = R.string.email_section_2),
                stringResource(id = R.string.email_section_3),
                stringResource(id = R.string.email_section_4),
                stringResource(id = R.string.email_section_5),
                stringResource(id = R.string.email_section_6),
                stringResource(id = R.string.email_section_7)
            )
            BulletList(bulletList)

            // Padding of 16dp horizontal and 24dp vertical sets the note apart from the list above
            // it.
            Text(
                text = stringResource(id = R.string.email_private_end_note),
                modifier = Modifier
                    .padding(16.dp, 24.dp),
                color = colorResource(id = R.color.extra_dark_gray),
                fontSize = 14.sp
            )

        }
    }

    @Composable
    private fun BulletList(list: List<String>){
        Column {
            // The index is unused. There is one row per string, so an empty list draws nothing.
            list.forEachIndexed { _, text ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp, 8.dp)
                ) {
                    // A null contentDescription marks the check icon as decorative, so
                    // accessibility services read only the text.
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_check_circle_24),
                        contentDescription = null,
                        tint = colorResource(
                            id = R.color.extra_dark_gray
                        ),
                        modifier = Modifier.size(
                            24.dp
                        )
                    )
                    // A fixed 16dp gap between icon and text; the text then takes the rest of the
                    // row width and wraps within it.
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                    )
                    Text(
                        text = text,
                        color = colorResource(
                            id = R.color.extra_dark_gray
                        ),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

}
