package com.lorrovia.sdk.ubform.sdk.rule

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A field's display rule, carried with the field model (the forms served give fields none). */
@Parcelize
class RuleFieldModel() : Parcelable
