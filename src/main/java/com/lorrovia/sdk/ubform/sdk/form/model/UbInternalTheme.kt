package com.lorrovia.sdk.ubform.sdk.form.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The theme a field is drawn with: the app's [LorroviaTheme], when it gave one. */
@Parcelize
class UbInternalTheme(val theme: LorroviaTheme?) : Parcelable
