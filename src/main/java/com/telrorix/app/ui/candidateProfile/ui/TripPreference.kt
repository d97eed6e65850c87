package com.telrorix.app.ui.candidateProfile.ui

/**
 * One travel option of the travel preferences editor: its title, the share of time travelling it
 * stands for (0, 25, 50, 75 or 100) and the line under the title.
 */
data class TripPreference(val heading: String, val value: Int, val subText: String)
