/*
 * Lets the user pick one work authorization type from every entry of
 * Candidate.WorkAuthorizationTypes and returns it to the caller when they go back. The selection
 * lives in a single Compose state field on the activity. onCreate seeds it from the incoming
 * "workAuth" extra, the radio buttons write to it, and the back callback reads it to build the
 * result. The same key is used in both directions.
 */
package com.telrorix.app.ui.candidateProfile.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.jobs.R

class WorkAuthorizationActivity : ComponentActivity() {

    /**
     * Kept as a field rather than in remember so that the composables and the back callback share
     * one state. Null means no type has been chosen yet.
     */
    val selectedAuthorization = mutableStateOf<Candidate.WorkAuthorizationTypes?>(null)

    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // With a selection, this returns RESULT_OK and the enum under "workAuth"; with none,
            // it returns RESULT_CANCELED and no extra. The radio buttons cannot clear a choice, so
            // any tap on an option, or any preselected value, leads to RESULT_OK.
            val returnIntent = Intent()
            selectedAuthorization.value?.let {
                returnIntent.putExtra("workAuth", it)
            }
            if (selectedAuthorization.value != null) {
                setResult(RESULT_OK, returnIntent)
            } else {
                setResult(RESULT_CANCELED)
            }
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // Android 13 and above use the typed overload. Older versions cast with as?, so an
            // extra of another type yields null and leaves the selection empty.
            val value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializableExtra("workAuth", Candidate.WorkAuthorizationTypes::class.java)
                else
                    @Suppress("DEPRECATION")
                    it.getSerializableExtra("workAuth") as? Candidate.WorkAuthorizationTypes
            value?.let {
                selectedAuthorization.value = it
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The state is seeded before setContent, so the preselected radio button is already on
        // when the screen first appears.
        setContent {
            WorkAuthorizationScreen()
        }
    }

    @Composable
    fun WorkAuthorizationScreen() {
        Scaffold(
            content = { padding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .background(colorResource(R.color.ghost_white)),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    AuthorizationHeader()
                    AuthorizationOptions()
                }
            }
        )
    }

    @Composable
    fun AuthorizationHeader() {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_work_authorization),
                contentDescription = "Work Authorization",
                modifier = Modifier
                    .size(80.dp)
                    .padding(8.dp)
            )
            Text(
                text = stringResource(id = R.string.work_authorization_sub_text),
                modifier = Modifier.padding(4.dp),
                color = Color.Gray,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    @Composable
    fun AuthorizationOptions(modifier: Modifier = Modifier) {
        // Builds one option per enum entry in declaration order, titled by resolving each entry's
        // displayName string resource. The list is rebuilt on each recomposition of this function.
        val authOptions: List<AuthOption> = Candidate.WorkAuthorizationTypes.entries.toTypedArray().map { authType ->
            AuthOption(
                getString(authType.displayName),
                authType
            )
        }
        LazyColumn(
            modifier = modifier
                .background(colorResource(R.color.white))
                .padding(16.dp)
        ) {
            items(authOptions) { authOption ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Clicking only ever sets the value. Unlike the travel screen, a chosen option
                    // here cannot be cleared, only replaced by another.
                    RadioButton(
                        selected = selectedAuthorization.value == authOption.option,
                        onClick = { selectedAuthorization.value = authOption.option }
                    )
                    Text(text = authOption.title)
                }
            }
        }
    }
}
