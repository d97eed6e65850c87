package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.telrorix.app.data.entity.CandidateLocation

/**
 * A city field: [title] over the text, [hint] while empty, a clear button once something is
 * typed, and while it has the focus the [placesList] suggestions under it; a tap on one puts it
 * in the field.
 */
@Composable
fun PlacesTextField(
    locationText: TextFieldValue,
    fieldChanged: (TextFieldValue) -> Unit,
    placesList: List<String>,
    focusedLocation: MutableState<Boolean>,
    title: String,
    hint: String,
    clearClicked: () -> Unit,
    imeAction: ImeAction,
    isError: Boolean,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        OutlinedTextField(
            value = locationText,
            onValueChange = fieldChanged,
            label = { Text(title) },
            placeholder = { Text(hint) },
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            trailingIcon = {
                if (locationText.text.isNotEmpty()) {
                    IconButton(onClick = clearClicked) { Icon(Icons.Default.Clear, contentDescription = title) }
                }
            },
            modifier = Modifier.fillMaxWidth().onFocusChanged { focusedLocation.value = it.isFocused }
        )
        if (focusedLocation.value) {
            placesList.forEach { place ->
                Text(text = place, modifier = Modifier.fillMaxWidth().clickable {
                    fieldChanged(TextFieldValue(place))
                    focusedLocation.value = false
                }.padding(8.dp))
            }
        }
    }
}

/**
 * A city suggestion ("Austin, TX, USA" or "Austin, TX") as a location: city, region and, when
 * given, country; null when it names no region.
 */
fun placeLocation(text: String): CandidateLocation? {
    val parts = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    if (parts.size < 2) return null
    return CandidateLocation(municipality = parts[0], region = parts[1], country = parts.getOrNull(2) ?: "USA")
}
