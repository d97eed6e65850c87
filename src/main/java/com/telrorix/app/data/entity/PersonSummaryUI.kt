/*
 * Flat, display-ready person record; connectionId and connectedDate default to empty strings.
 */
package com.telrorix.app.data.entity

data class PersonSummaryUI(
    val id: String,
    val name: String,
    val title: String,
    val company: String,
    val profileUrl: String,
    val connectionId: String = "",
    val connectedDate: String =""
)
