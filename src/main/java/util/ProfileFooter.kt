package util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.telrorix.app.jobs.R

/** The note under the profile editors: how the profile's information is used, naming the privacy policy. */
@Composable
fun footerText(): AnnotatedString = buildAnnotatedString {
    append(stringResource(R.string.profile_footer_text))
    append(" ")
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(stringResource(R.string.privacy_policy)) }
    append(".")
}
