package idealcompany

import com.telrorix.app.data.entity.CompanyPreferences

/** What the ideal company screen shows: a spinner, the chosen preferences, or the error prompt. */
sealed interface IdealCompanyUiState

object IdealCompanyLoading : IdealCompanyUiState

/** The company sizes and ages chosen; null or empty lists show the cards' default subtitles. */
data class IdealCompanySuccess(val preferences: CompanyPreferences?) : IdealCompanyUiState

object IdealCompanyError : IdealCompanyUiState
