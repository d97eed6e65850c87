package com.telrorix.app.jobDetails.view

/**
 * These values must stay distinct to tell the cases apart.
 */
private const val SAVE_JOB = 1

private const val APPLY_JOB = 2

private const val APPLY_OFFSITE_JOB = 4

private const val JOB_DETAILS = 5
