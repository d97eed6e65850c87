package com.lorrovia.sdk.ubform.sdk.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a closed form reports: the rating given (-1 if none), whether the answers were sent, and
 * the page the user left on (-1 when sent).
 */
@Parcelize
class FeedbackResult(val rating: Int, val isSent: Boolean, val abandonedPageIndex: Int) : Parcelable
