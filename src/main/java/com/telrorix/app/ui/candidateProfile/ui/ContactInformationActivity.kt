/*
 * Shows a candidate's contact details on a Compose screen. onCreate reads a
 * CandidateContactInformation parcel from the intent extras into the activity's fields, then sets
 * ShowContent as the content. ShowContent stacks an app bar, an intro row, a read-only card with
 * the email and a help icon, and a card with an editable phone text field. The composables read
 * the activity's mutable fields directly instead of taking parameters, so onCreate must fill those
 * fields before setContent runs. The phone field keeps its own Compose state and copies it back to
 * phoneNumber only when it loses focus.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrorix.app.data.entity.CandidateContactInformation
import com.telrorix.app.jobs.R

/**
 * Holds the screen's data in plain var fields rather than Compose state, so changing them after
 * the first composition does not by itself redraw the screen.
 */
class ContactInformationActivity : ComponentActivity() {
    /**
     * Stays null when the intent has no extras, when the parcel is missing, or when it is not a
     * CandidateContactInformation.
     */
    var contactInformation: CandidateContactInformation? = null
    /**
     * Starts empty and is kept when the parcel has no phone number. The phone text field writes it
     * back when it loses focus.
     */
    var phoneNumber: String? = ""
    /**
     * Overwritten whenever the intent has extras, even with null when the parcel or its email is
     * absent. ShowEmailRow then shows an empty string through orEmpty.
     */
    var email: String? = "user@mail.example"

    // Row with the contact icon and the sub-heading
    @Composable
    fun ShowIntro() {
        Row(
            modifier = Modifier.background(colorResource(R.color.white), RectangleShape),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has a fixed 80 by 120 dp box with 4 dp padding, so the sub-heading text
            // gets the rest of the row's width.
            Image(
                painter = painterResource(R.drawable.ic_contact_information),
                contentDescription = "Contact Profile Icon",
                modifier = Modifier.width(80.dp).height(120.dp).padding(4.dp)
            )
            Text(
                text = stringResource(R.string.contact_information_sub_heading),
                color = Color.Gray,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    @Composable
    fun ShowContent() {
        // Copies the var into a local val so the null-safe read below works on one stable value.
        val information = contactInformation
        // With no information, or no preference in it, the state starts as false. It is
        // remembered without a key, so later changes to contactInformation do not reset it.
        val notificationState = remember { mutableStateOf(information?.userNotificationPreferences ?: false) }
        Column(modifier = Modifier.background(colorResource(R.color.white), RectangleShape)) {
            // Top bar with the heading and the back action
            ProfileAppBar(
                title = stringResource(R.string.contact_information_heading),
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onLeftIconClick = { finish() },
                actions = {}
            )
            // The outer Box fills the rest of the screen, so the ghost_white column behind the
            // cards reaches the bottom even when the cards are short.
            Box(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier.background(colorResource(R.color.ghost_white), RectangleShape)
                        .fillMaxSize().fillMaxHeight()
                ) {
                    // The Surface gives the intro row's surroundings the same ghost_white colour
                    // as the column.
                    Surface(color = colorResource(R.color.ghost_white)) {
                        ShowIntro()
                    }
                    // This Box has a fixed 70 dp height. The divider is declared after the card,
                    // so the Box draws it on top of the card's bottom edge.
                    Box(modifier = Modifier.padding(16.dp).fillMaxWidth().height(70.dp)) {
                        Card(
                            modifier = Modifier.fillMaxSize(),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(0.dp)
                        ) {
                            ShowEmailColumn()
                        }
                        HorizontalDivider(
                            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                            thickness = 1.dp,
                            color = colorResource(R.color.contact_info_label_disabled)
                        )
                    }
                    // Unlike the email card, this card has no fixed height, so the text field's
                    // own height sets its size.
                    Box(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(0.dp)
                        ) {
                            ShowEmailField()
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the email row in a full-width white column inside the card.
     */
    @Composable
    fun ShowEmailColumn() {
        Column(modifier = Modifier.background(colorResource(R.color.white), RectangleShape).fillMaxWidth()) {
            ShowEmailRow()
        }
    }

    // Email label and address on the left, help icon on the right
    @Composable
    fun ShowEmailRow() {
        // SpaceBetween spreads the two children apart, so the label column stays at the start and
        // the help icon at the end.
        Row(
            modifier = Modifier.background(colorResource(R.color.white), RectangleShape).fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label column has a fixed 70 dp height with 8 dp of top padding, inside a card
            // whose Box is also 70 dp tall.
            Column(modifier = Modifier.padding(top = 8.dp).height(70.dp)) {
                // Email Address label
                Text(
                    text = stringResource(R.string.email),
                    color = colorResource(R.color.contact_info_label_disabled),
                    fontSize = 12.sp
                )
                // Email Address content
                Text(
                    text = email.orEmpty(),
                    color = colorResource(R.color.contact_info_text_disabled),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Info Icon on the right: what the private email is
            Icon(
                painter = painterResource(R.drawable.help_icon),
                contentDescription = stringResource(R.string.description),
                modifier = Modifier.size(24.dp).clickable {
                    // Opens DicePrivateEmailInfoActivity on top of this screen with no extras, and
                    // expects no result back.
                    startActivity(Intent(this@ContactInformationActivity, DicePrivateEmailInfoActivity::class.java))
                },
                tint = colorResource(R.color.button_background)
            )
        }
    }

    // Text field holding the phone number
    @Composable
    fun ShowEmailField() {
        // Seeded once from phoneNumber when the field is first composed. Along the shown paths
        // phoneNumber is never null, because onCreate falls back to the existing value, so
        // toString gives the stored text.
        val phoneState = remember { mutableStateOf(phoneNumber.toString()) }
        // The value-change callback and the focus callback both write through the same phoneState.
        TextField(
            value = phoneState.value,
            onValueChange = { phoneState.value = it },
            modifier = Modifier.background(colorResource(R.color.white), RectangleShape).fillMaxWidth()
                .onFocusChanged { if (!it.isFocused) phoneNumber = phoneState.value },
            label = { Text(text = "Phone number") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(),
            colors = TextFieldDefaults.colors(
                focusedTextColor = colorResource(R.color.contact_info_text_enabled),
                unfocusedTextColor = colorResource(R.color.contact_info_text_completed),
                disabledTextColor = colorResource(R.color.contact_info_text_disabled),
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                cursorColor = colorResource(R.color.button_background),
                focusedLabelColor = colorResource(R.color.contact_info_label_enabled),
                unfocusedLabelColor = colorResource(R.color.contact_info_label_completed),
                disabledLabelColor = colorResource(R.color.contact_info_label_disabled)
            )
        )
    }

    /**
     * The extras are read before setContent so that the first composition already sees the filled
     * fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the intent and extract all necessary data
        intent?.extras?.let { bundle ->
            val parcelableListContactInformation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and up, the typed overload returns null when the stored parcel is
                    // not a CandidateContactInformation.
                    bundle.getParcelable("candidateContact", CandidateContactInformation::class.java)
                } else {
                    // Below API 33, the untyped call plus the safe cast turns a parcel of another
                    // type into null instead of throwing.
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("candidateContact") as? CandidateContactInformation
                }

            contactInformation = parcelableListContactInformation
            // The Elvis operator keeps the earlier phoneNumber, initially empty, when there is no
            // parcel or its phonenumber is null.
            phoneNumber = contactInformation?.phonenumber ?: phoneNumber
            email = contactInformation?.email
        }
        // From here the UI reads the fields set above. There is no ViewModel, so the fields are
        // filled again from the intent each time onCreate runs.
        setContent { ShowContent() }
    }
}
