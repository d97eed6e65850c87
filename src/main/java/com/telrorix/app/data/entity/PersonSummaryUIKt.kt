/*
 * Builds PersonSummaryUI values from connection and team-member responses, turning each missing
 * value into an empty string and passing names through formatDisplayName.
 */
package com.telrorix.app.data.entity

import com.telrorix.app.data.networkResponses.Connection
import com.telrorix.app.data.networkResponses.TeamMemberDetails

/**
 * All person fields come from the first participant only; with no participants every field is
 * empty except name, which becomes "Recruiter".
 */
fun Connection.toPersonSummaryUI(): PersonSummaryUI {
    return PersonSummaryUI(
        id = participants?.firstOrNull()?.id ?: "",
        name = formatDisplayName(this.participants?.firstOrNull()?.displayName ?: ""),
        title = this.participants?.firstOrNull()?.jobTitle ?: "",
        company = this.participants?.firstOrNull()?.companyName ?: "",
        profileUrl = this.participants?.firstOrNull()?.profileImageUrl ?: "",
        connectionId = this.id ?: "",
        connectedDate = this.startDate ?: ""
    )
}


fun formatDisplayName(name: String): String {
    // Any name containing the text "null", such as "null null", counts as missing.
    if (name.contains("null") || name.isEmpty())
        return "Recruiter"
    return name
}

fun List<Connection>.toPersonSummaryUIList(): List<PersonSummaryUI> {
    return map { it.toPersonSummaryUI() }
}

/**
 * Team members get no connection id or date, and company comes from the caller.
 */
fun mapTeamMemberDetailsToPersonSummaryUI(companyName: String = "", teamMember: TeamMemberDetails): PersonSummaryUI {
    return PersonSummaryUI(
        id = teamMember.id ?: "",
        name = formatDisplayName(teamMember.displayName ?: ""),
        title = teamMember.jobTitle ?: "",
        company = companyName,
        profileUrl = teamMember.logoUrl ?: ""
    )
}
