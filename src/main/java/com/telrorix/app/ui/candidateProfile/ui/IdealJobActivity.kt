package com.telrorix.app.ui.candidateProfile.ui

import E.e_2
import E.l0_2
import E.m_2

import I0.j_2

import M.Z_2

import V.N1_2
import V.R0_2
import V.U1_2
import V.V1_2
import V.s0_2
import V.s1_2

import X0.y_2

import Y.P0_2
import Y.W_2
import Y.p_2

import analytics.AnalyticsTracker

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.h0_2

import com.telrorix.app.data.entity.Candidate
import com.telrorix.app.data.entity.CandidateLocation
import com.telrorix.app.data.entity.IdealJobState
import com.telrorix.app.jobs.R

import common.RecyclerViewSetup

import composition.ActivityRestartLambda

import d.n_2

import e.c_2

import g0.f_2

import idealjob.ActivityClickListener
import idealjob.BackCallback
import idealjob.BoundFunction
import idealjob.CardRestartLambda
import idealjob.ContentLambda
import idealjob.DialogBuilder
import idealjob.DismissClickListener
import idealjob.FunctionObserver
import idealjob.IdealJobFunction
import idealjob.IdealJobResultCallback
import idealjob.IntentExtras
import idealjob.ObserverCallback
import idealjob.RestartLambda
import idealjob.ResumeCoroutine
import idealjob.ScaffoldContent

import j.g_2

import j8.b_2

import k0.o_2

import r0.G_2

import viewmodel.IdealJobViewModel
import viewmodel.LoadJobTitlesCoroutine

import x.a_2

import yb.l_2

class IdealJobActivity : n_2() {

    val viewModelLazy = C1.d_2(
        IdealJobViewModel::class,
        IdealJobFunction(this, 8),
        BoundFunction(11, IdealJobFunction(this, 7), X6.c_2.x(this))
    )

    var dialog: g_2? = null

    var initialState: IdealJobState? = null
    var currentState: IdealJobState? = null
    /**
     * The text fields start empty. They are filled in onCreate only when initialState carries the
     * matching value.
     */
    val profileVisible = Y.d_2.M(java.lang.Boolean.FALSE, Y.P_2.z)
    val jobTitle = Y.d_2.M(y_2(7, 0L, null), Y.P_2.z)
    val salaryText = Y.d_2.M("", Y.P_2.z)
    val hourlyRateText = Y.d_2.M("", Y.P_2.z)
    val employmentTypesText = Y.d_2.M("", Y.P_2.z)
    val remotePreferencesText = Y.d_2.M("", Y.P_2.z)
    val locationsText = Y.d_2.M("", Y.P_2.z)
    val travelText = Y.d_2.M("", Y.P_2.z)
    /**
     * exitOrConfirm reads this. While it is true, leaving asks for confirmation even when nothing
     * was edited.
     */
    val isSaving = Y.d_2.M(java.lang.Boolean.FALSE, Y.P_2.z)

    /**
     * registerForActivityResult must run before the activity is started, so the four launchers are
     * created as fields, during construction.
     */
    val resultLauncher1 = registerForActivityResult(h0_2(4), IdealJobResultCallback(this, 0))

    val resultLauncher2 = registerForActivityResult(h0_2(4), IdealJobResultCallback(this, 1))

    val resultLauncher3 = registerForActivityResult(h0_2(4), IdealJobResultCallback(this, 2))

    val resultLauncher4 = registerForActivityResult(h0_2(4), IdealJobResultCallback(this, 3))

    val backPressedCallback = BackCallback(this, 8)

    companion object {
        @JvmStatic
        fun exitOrConfirm(activity: IdealJobActivity) {
            // The check uses ==, so whether an unedited screen counts as clean depends on how
            // IdealJobState defines equals. When no state was passed in, both fields are null and
            // compare equal. A save still running also sends the user to the discard dialog.
            if (activity.currentState == activity.initialState && !(activity.isSaving.value as Boolean)) {
                for (client in AnalyticsTracker.clients) {
                    client.trackIdealJobExit()
                }
                activity.finish()
            } else {
                // Reached when the state differs from the one passed in or a save is running.
                RecyclerViewSetup.showDiscardChangesDialog(activity, IdealJobFunction(activity, 5))
            }
        }

        @JvmStatic
        fun showErrorDialog(activity: IdealJobActivity, error: Any?) {
            // The error is logged before the dialog is built, so it is recorded even if the dialog
            // cannot be shown.
            io.sentry.android.core.r_2.c("IdealJobActivity", l4.r_2.e(error))
            val alertDialogBuilder = DialogBuilder(activity)
            val message = activity.getString(R.string.ideal_job_error_dialog_message)
            val dialogBuilder = alertDialogBuilder.params as j.d_2
            dialogBuilder.f = message
            dialogBuilder.d = dialogBuilder.a.getText(R.string.ideal_job_error_dialog_title)
            val retryListener = ActivityClickListener(activity, 0)
            dialogBuilder.g = dialogBuilder.a.getText(R.string.ideal_company_error_dialog_retry)
            dialogBuilder.h = retryListener
            val cancelListener = DismissClickListener(0)
            dialogBuilder.i = dialogBuilder.a.getText(R.string.ideal_company_error_dialog_cancel)
            dialogBuilder.j = cancelListener
            alertDialogBuilder.create().show()
        }

        @JvmStatic
        fun submitState(activity: IdealJobActivity) {
            // With the profile visible and no employment types, the user is asked to confirm
            // first. The save itself is not started on this path. Otherwise the title must pass
            // validation before inputs are copied into currentState and saved.
            if ((activity.profileVisible.value as Boolean)) {
                val it = activity.currentState?.employmentTypes
                // A null list and an empty list are treated the same way.
                val missingTypes = (it == null || it.isEmpty())
                if (missingTypes) {
                    val message = activity.getString(R.string.emp_types_visibility_dialog_message)
                    val text = activity.getString(R.string.are_you_sure_text)
                    val positiveText = activity.getString(R.string.yes)
                    val negativeText = activity.getString(R.string.no)
                    activity.dialog = RecyclerViewSetup.showAlertDialog(
                        activity,
                        text,
                        message,
                        positiveText,
                        // Positive button callback
                        IdealJobFunction(activity, 6),
                        negativeText
                    )
                } else {
                    if (activity.validateJobTitle()) {
                        activity.applyInputsToState()
                        // A null currentState skips the save without any message.
                        activity.currentState?.let { activity.getViewModel().saveIdealJob(it) }

                    }
                }
            } else {
                if (activity.validateJobTitle()) {
                    activity.applyInputsToState()
                    activity.currentState?.let { activity.getViewModel().saveIdealJob(it) }
                }
            }
        }
    }

    // A clickable row with the card icon, then a column holding the title row and the subtitle.
    fun renderCard(iconRes: Int, cardTitle: String, composer: p_2, changed: Int) {
        composer.U(1846919335)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val modifier = o_2.a
        val white = b_2.q(R.color.white, composer)
        val rectangle = G_2.a_3
        val cardModifier = androidx.compose.foundation.a_2.d(
            androidx.compose.foundation.a_2.a(modifier, white, rectangle),
            false,
            null,
            BoundFunction(10, this, cardTitle),
            7
        )
        val verticalCenter = k0.b_2.E
        val rowPolicy = l0_2.b(m_2.a, verticalCenter, composer, 48)
        val rowHash = composer.P
        val rowLocals = composer.m()
        val rowModifier = k0.a_2.d(composer, cardModifier)
        val constructor = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = j_2.g
        Y.d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocals = j_2.f
        Y.d_2.T(setLocals, composer, rowLocals)
        val setCompositeHash = j_2.j
        if (composer.O || composer.I() != rowHash) {
            a_2.h(rowHash, composer, rowHash, setCompositeHash)
        }
        val setModifier = j_2.d
        Y.d_2.T(setModifier, composer, rowModifier)
        val painter = RecyclerViewSetup.cardIcon(iconRes, composer, changed and 0xe)
        val iconSize = 80f
        F5.n_2.b(
            painter,
            cardTitle,
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.l(modifier, iconSize), iconSize),
                12f
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            (changed and 0x70) or 0x188,
            120
        )
        val spacing = 4f
        val columnPadding = androidx.compose.foundation.layout.a_2.f(modifier, spacing)
        val columnPolicy = E.v_2.a(m_2.c, k0.b_2.G, composer, 0)
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = k0.a_2.d(composer, columnPadding)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(setMeasurePolicy, composer, columnPolicy)
        Y.d_2.T(setLocals, composer, columnLocals)
        if (composer.O || composer.I() != columnHash) {
            a_2.h(columnHash, composer, columnHash, setCompositeHash)
        }
        Y.d_2.T(setModifier, composer, columnModifier)
        val headerBackground = androidx.compose.foundation.a_2.a(modifier, b_2.q(R.color.white, composer), rectangle)
            .j(androidx.compose.foundation.layout.c_2.a)
        val noPadding = 0f
        val headerPadding = androidx.compose.foundation.layout.a_2.i(headerBackground, noPadding, noPadding, spacing, noPadding)
        val headerPolicy = l0_2.b(m_2.f, verticalCenter, composer, 54)
        val headerHash = composer.P
        val headerLocals = composer.m()
        val headerModifier = k0.a_2.d(composer, headerPadding)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(setMeasurePolicy, composer, headerPolicy)
        Y.d_2.T(setLocals, composer, headerLocals)
        if (composer.O || composer.I() != headerHash) {
            a_2.h(headerHash, composer, headerHash, setCompositeHash)
        }
        Y.d_2.T(setModifier, composer, headerModifier)
        val titleStyle = (composer.k(V1_2.a) as U1_2).h
        composer.S(-1033353)
        composer.S(-31974390)
        val plainTitle = cardTitle == l_2.N(R.string.employment_type_header, composer) ||
            cardTitle == l_2.N(R.string.willing_to_relocate_list, composer)
        composer.q(false)
        val titleColor: Long
        // Employment-type and relocation titles always use the default color. The work-setting
        // title turns dice_color while it still reads make_a_selection. The travel title turns
        // dice_color while it reads make_a_selection or is empty. These checks match the
        // placeholder checks used for the subtitle.
        if (plainTitle) {
            titleColor = r0.r_2.b
        } else {
            composer.S(-1026382)
            val isWorkSetting = cardTitle == l_2.N(R.string.work_setting_title, composer)
            composer.q(false)
            if (isWorkSetting) {
                composer.S(-31761854)
                titleColor = if (remotePreferencesText.value == context.getString(R.string.make_a_selection)) {
                    b_2.q(R.color.dice_color, composer)
                } else {
                    r0.r_2.b
                }
                composer.q(false)
            } else {
                composer.S(-1012873)
                val isTravel = cardTitle == l_2.N(R.string.travel_preferences_list, composer)
                composer.q(false)
                if (isTravel) {
                    composer.S(-31336658)
                    // Travel also counts an empty string as unselected, since travelText starts as
                    // "" and updateTravelText may set nothing.
                    titleColor = if (travelText.value != context.getString(R.string.make_a_selection) &&
                        (travelText.value as CharSequence).length != 0
                    ) {
                        r0.r_2.b
                    } else {
                        b_2.q(R.color.dice_color, composer)
                    }
                    composer.q(false)
                } else {
                    titleColor = r0.r_2.b
                }
            }
        }
        composer.q(false)
        val titleChanged = (changed shr 3) and 0xe
        N1_2.b(cardTitle, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, titleChanged, 0, 65530)
        s0_2.b(
            A0.c_2.I0(R.drawable.arrow_right, composer),
            "Chevron",
            null,
            r0.r_2.b,
            composer,
            3120,
            4
        )
        composer.q(true)
        e_2.b(
            composer,
            androidx.compose.foundation.layout.c_2.b(
                modifier,
                spacing
            )
        )
        renderCardSubtitle(cardTitle, composer, titleChanged or 64)
        composer.q(true)
        composer.q(true)
        val scope = composer.s()
        if (scope != null) {
            scope.d = CardRestartLambda(this, iconRes, cardTitle, changed, 1)
        }
    }

    fun renderFooter(changed: Int, composer: p_2) {
        composer.U(-856082150)
        val background = androidx.compose.foundation.a_2.a(
            o_2.a,
            b_2.q(R.color.ghost_white, composer),
            G_2.a_3
        ).j(androidx.compose.foundation.layout.c_2.c).j(androidx.compose.foundation.layout.c_2.b)
        val noPadding = 0f
        val padded = androidx.compose.foundation.layout.a_2.i(background, noPadding, 16f, noPadding, noPadding)
        val columnPolicy = E.v_2.a(
            m_2.c,
            k0.b_2.G,
            composer,
            0
        )
        val columnHash = composer.P
        val columnLocals = composer.m()
        val columnModifier = k0.a_2.d(
            composer,
            padded
        )
        val constructor = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(j_2.g, composer, columnPolicy)
        Y.d_2.T(j_2.f, composer, columnLocals)
        val setCompositeHash = j_2.j
        if (composer.O || composer.I() != columnHash) {
            a_2.h(columnHash, composer, columnHash, setCompositeHash)
        }
        Y.d_2.T(j_2.d, composer, columnModifier)
        s1_2.a(
            null, null, b_2.q(R.color.ghost_white, composer), 0L, 0.0f, 0.0f, null,
            f_2.b(-1999203543, ContentLambda(this, 0), composer), composer, 12582912, 123
        )
        Z_2.a(
            RecyclerViewSetup.footerText(composer), null, (composer.k(V1_2.a) as U1_2).o, null, 0, false, 0, 0,
            null, null, composer, 0, 1018
        )
        composer.q(true)
        val scope = composer.s()
        if (scope != null) {
            scope.d = RestartLambda(this, changed, 0)
        }
    }

    fun renderContent(changed: Int, composer: p_2) {
        composer.U(-209473302)
        composer.S(10510083)
        var rememberedDerived = composer.I()
        val emptyValue = Y.l_2.a
        if (rememberedDerived == emptyValue) {
            rememberedDerived = Y.d_2.E(IdealJobFunction(this, 4))
            composer.c0(rememberedDerived)
        }
        val derivedState = rememberedDerived as P0_2
        composer.q(false)
        val suggestions = Y.d_2.w(getViewModel().jobTitleSuggestions, composer)
        composer.S(10517217)
        var rememberedFlag = composer.I()
        if (rememberedFlag == emptyValue) {
            rememberedFlag = Y.d_2.M(java.lang.Boolean.FALSE, Y.P_2.z)
            composer.c0(rememberedFlag)
        }
        val flagState = rememberedFlag as W_2
        composer.q(false)
        val firstFieldState = io.sentry.config.a_2.P(composer)
        val secondFieldState = io.sentry.config.a_2.P(composer)
        val loading = Y.d_2.w(getViewModel().isLoading, composer)
        R0_2.a(
            null, null, null, null, null, 0, 0L, 0L, null,
            f_2.b(
                303858107,
                ScaffoldContent(this, derivedState, flagState, suggestions, firstFieldState, secondFieldState, loading),
                composer
            ),
            composer, 805306368, 511
        )
        val scope = composer.s()
        if (scope != null) {
            scope.d = RestartLambda(this, changed, 1)
        }
    }


    fun renderCardSubtitle(cardTitle: String, composer: p_2, changed: Int) {
        composer.U(816220506)
        val localContext = AndroidCompositionLocals_androidKt.b
        val context = composer.k(localContext) as Context
        val emptyValue = Y.l_2.a
        // Each card keeps one random placeholder subtitle across recompositions
        val employmentSubtitles = context.resources.getStringArray(R.array.employment_types_subtitle_list)
        composer.S(163646660)
        var rememberedEmployment = composer.I()
        if (rememberedEmployment == emptyValue) {
            rememberedEmployment = Aa.l_2.m0(employmentSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedEmployment)
        }
        var subtitle = rememberedEmployment as String
        composer.q(false)
        val workSettingSubtitles = context.resources.getStringArray(R.array.desired_work_setting_subtitle_list)
        composer.S(163652929)
        var rememberedWorkSetting = composer.I()
        if (rememberedWorkSetting == emptyValue) {
            rememberedWorkSetting = Aa.l_2.m0(workSettingSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedWorkSetting)
        }
        val workSettingSubtitle = rememberedWorkSetting as String
        composer.q(false)
        val travelSubtitles = context.resources.getStringArray(R.array.travel_preferences_subtitle_list)
        composer.S(163659398)
        var rememberedTravel = composer.I()
        if (rememberedTravel == emptyValue) {
            rememberedTravel = Aa.l_2.m0(travelSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedTravel)
        }
        val travelSubtitle = rememberedTravel as String
        composer.q(false)
        val relocateSubtitles = context.resources.getStringArray(R.array.willing_to_relocate_subtitle_list)
        composer.S(163666087)
        var rememberedRelocate = composer.I()
        if (rememberedRelocate == emptyValue) {
            rememberedRelocate = Aa.l_2.m0(relocateSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedRelocate)
        }
        val relocateSubtitle = rememberedRelocate as String
        composer.q(false)
        val employmentHeader = context.getString(R.string.employment_type_header)
        // Only the subtitle chosen for the matching category is shown. The random picks above are
        // kept for every category whichever card this is. An unrecognised title gets an empty
        // subtitle.
        if (Ua.f_2.r0(cardTitle, employmentHeader, false)) {
            // Employment types keep the random placeholder while the text reads make_a_selection.
            // Unlike the other cards, the placeholder string itself is never shown as the
            // subtitle.
            if (employmentTypesText.value != context.getString(R.string.make_a_selection)) {
                subtitle = employmentTypesText.value as String
            }
        } else {
            val workSettingTitle = context.getString(R.string.work_setting_title)
            if (Ua.f_2.r0(cardTitle, workSettingTitle, false)) {
                subtitle = if (remotePreferencesText.value == context.getString(R.string.make_a_selection)) {
                    workSettingSubtitle
                } else {
                    remotePreferencesText.value as String
                }
            } else {
                val relocateTitle = context.getString(R.string.willing_to_relocate_list)
                if (Ua.f_2.r0(cardTitle, relocateTitle, false)) {
                    subtitle = if (locationsText.value == context.getString(R.string.make_a_selection)) {
                        relocateSubtitle
                    } else {
                        locationsText.value as String
                    }
                } else {
                    val travelTitle = context.getString(R.string.travel_preferences_list)
                    if (Ua.f_2.r0(cardTitle, travelTitle, false)) {
                        subtitle = if (travelText.value != context.getString(R.string.make_a_selection) &&
                            (travelText.value as CharSequence).length != 0
                        ) {
                            travelText.value as String
                        } else {
                            travelSubtitle
                        }
                    } else {
                        subtitle = ""
                    }
                }
            }
        }
        val noPadding = 0f
        val subtitleModifier = androidx.compose.foundation.layout.a_2.i(o_2.a, noPadding, noPadding, 8f, noPadding)
        val subtitleStyle = (composer.k(V1_2.a) as U1_2).k_2
        composer.S(-1945232541)
        val makeSelection = (composer.k(localContext) as Context).getString(R.string.make_a_selection)
        composer.S(-1636180371)
        val isEmploymentCard = cardTitle == l_2.N(R.string.employment_type_header, composer)
        composer.q(false)
        val textColor: Long
        // Unselected cards use gray_text_color and selected ones gray_dark_text_color. The last
        // else covers every title that is not employment, work setting or relocation, so any other
        // title is colored by the travel check.
        if (isEmploymentCard) {
            composer.S(818073403)
            if (employmentTypesText.value == makeSelection) {
                composer.S(818141169)
                textColor = b_2.q(R.color.gray_text_color, composer)
                composer.q(false)
            } else {
                composer.S(818229612)
                textColor = b_2.q(R.color.gray_dark_text_color, composer)
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.S(-1636169815)
            val isWorkSettingCard = cardTitle == l_2.N(R.string.work_setting_title, composer)
            composer.q(false)
            if (isWorkSettingCard) {
                composer.S(818396671)
                if (remotePreferencesText.value == makeSelection) {
                    composer.S(818460593)
                    textColor = b_2.q(R.color.gray_text_color, composer)
                    composer.q(false)
                } else {
                    composer.S(818549036)
                    textColor = b_2.q(R.color.gray_dark_text_color, composer)
                    composer.q(false)
                }
                composer.q(false)
            } else {
                composer.S(-1636159505)
                val isRelocateCard = cardTitle == l_2.N(R.string.willing_to_relocate_list, composer)
                composer.q(false)
                if (isRelocateCard) {
                    composer.S(818721985)
                    if (locationsText.value == makeSelection) {
                        composer.S(818783985)
                        textColor = b_2.q(R.color.gray_text_color, composer)
                        composer.q(false)
                    } else {
                        composer.S(818872428)
                        textColor = b_2.q(R.color.gray_dark_text_color, composer)
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    composer.S(819002411)
                    if (travelText.value != makeSelection && (travelText.value as CharSequence).length != 0) {
                        composer.S(819204748)
                        textColor = b_2.q(R.color.gray_dark_text_color, composer)
                        composer.q(false)
                    } else {
                        composer.S(819116305)
                        textColor = b_2.q(R.color.gray_text_color, composer)
                        composer.q(false)
                    }
                    composer.q(false)
                }
            }
        }
        composer.q(false)
        N1_2.b(subtitle, subtitleModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528)
        val scope = composer.s()
        if (scope != null) {
            scope.d = ActivityRestartLambda(this, changed, 4, cardTitle)
        }
    }

    fun applyInputsToState() {
        val title = (jobTitle.value as y_2).a.u
        currentState?.let {
            // The title is stored as null when Ua.f_2.C0 accepts it or when it equals the prompt
            // that validateJobTitle writes into the field, so the prompt is never saved as a job
            // title.
            it.setDesiredJobTitle(
                if (Ua.f_2.C0(title) || title == getString(R.string.please_enter_job_title)) null else title
            )
        }

        val salary = salaryText.value as String
        var isNumeric = false
        try {
            Integer.parseInt(salary)
            isNumeric = true
        } catch (e1: NumberFormatException) {
            val message = e1.message ?: ""
            io.sentry.android.core.r_2.c("IdealJobActivity", message)
        }

        // An empty or non-numeric salary is stored as 0. For example, "85000" gives 85000, but
        // "85,000" or "3000000000" (above Int range) throws NumberFormatException, is logged above
        // and gives 0. An empty string also throws and is logged.
        if (salary.length > 0 && isNumeric) {
            currentState?.desiredCompensation?.setSalary(Integer.parseInt(salary))
        } else {
            currentState?.desiredCompensation?.setSalary(0)
        }

        // Hourly rate keeps decimals when saved: "42.5" gives 42.5f, and anything that fails
        // toFloatOrNull gives 0f.
        if ((hourlyRateText.value as CharSequence).length > 0) {
            currentState?.desiredCompensation?.setHourlyRate((hourlyRateText.value as String).toFloatOrNull() ?: 0.0f)
        } else {
            currentState?.desiredCompensation?.setHourlyRate(0.0f)
        }
    }

    /**
     * Only the displayed text is updated here; currentState is not touched.
     */
    fun updateLocations(locations: ArrayList<CandidateLocation>, willRelocate: Boolean?) {
        val displayNames = locations.mapNotNull { it.locationDisplayName }
        locationsText.value = when {
            // An empty list with willRelocate null falls through to the join and yields an empty
            // string. Locations without a display name are dropped. For example, "Austin, TX" and
            // "Denver, CO" give "Austin, TX · Denver, CO".
            locations.isEmpty() && willRelocate == false -> getString(R.string.make_a_selection)
            locations.isEmpty() && willRelocate == true -> getString(R.string.will_relocate_any_location)
            else -> displayNames.joinToString(" \u00b7 ")
        }
    }

    /**
     * The state takes the list even when it is empty, and an empty list shows make_a_selection.
     * The when is used as an expression with no else branch, so a new EmploymentTypes constant
     * needs its own branch before this compiles.
     */
    fun updateEmploymentTypes(employmentTypes: ArrayList<Candidate.EmploymentTypes>) {
        currentState?.setEmploymentTypes(employmentTypes);
        if (employmentTypes.isEmpty()) {
            employmentTypesText.value = getString(R.string.make_a_selection);
            return
        }

        val employmentTypesList = employmentTypes.map {
            when (it) {
                Candidate.EmploymentTypes.FULL_TIME -> getString(R.string.full_time)
                Candidate.EmploymentTypes.CONTRACT_CORP_TO_CORP -> getString(R.string.contract_C2C)
                Candidate.EmploymentTypes.PART_TIME -> getString(R.string.part_time)
                Candidate.EmploymentTypes.CONTRACT_INDEPENDENT -> getString(R.string.contracts_independent)
                Candidate.EmploymentTypes.CONTRACT_W2 -> getString(R.string.contracts_w2)
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_CORP_TO_CORP -> getString(R.string.contract_to_hire_corp_to_corp)
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_INDEPENDANT -> getString(R.string.contracts_to_hire)
                Candidate.EmploymentTypes.CONTRACT_TO_HIRE_W2 -> getString(R.string.contracts_to_hire_w2)
                Candidate.EmploymentTypes.INTERNSHIP -> getString(R.string.internship)
            }
        }
        // For example, FULL_TIME and INTERNSHIP give the full_time and internship strings joined
        // with ", ".
        employmentTypesText.value = employmentTypesList.joinToString(", ")
    }



    /**
     * As with employment types, the state takes the list as given, and only the displayed text
     * falls back to make_a_selection when it is empty.
     */
    fun updateRemotePreferences(remotePreferences: ArrayList<Candidate.RemotePreferences>) {
        currentState?.setDesiredRemotePreferences(remotePreferences)
        if (remotePreferences.isEmpty()) {
            remotePreferencesText.value = getString(R.string.make_a_selection)
        } else {
            val remotePreferencesList = remotePreferences.map { it.displayName }
            remotePreferencesText.value = remotePreferencesList.joinToString(", ")
        }
    }

    /**
     * The state gets the raw value before the text is chosen. Buckets: null gives
     * make_a_selection, 0 gives none, 1 to 25 gives upto25 (30 gives upto50, 80 gives upto100).
     * Negative values fall into upto25. Values above 100 match no branch and leave travelText
     * unchanged.
     */
    fun updateTravelText(integer: Int?) {
        currentState?.setDesiredTravel(integer)
        when {
            integer == null -> travelText.value = getString(R.string.make_a_selection)
            integer == 0 -> travelText.value = getString(R.string.none)
            integer <= 25 -> travelText.value = getString(R.string.upto25)
            integer <= 50 -> travelText.value = getString(R.string.upto50)
            integer <= 75 -> travelText.value = getString(R.string.upto75)
            integer <= 100 -> travelText.value = getString(R.string.upto100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.a(this, backPressedCallback)
        val viewModel = getViewModel()
        val titlesFile = assets.open("desired_job_titles.txt")
        Xa.E_2.x(androidx.lifecycle.k0_2.j(viewModel), null, 0, LoadJobTitlesCoroutine(viewModel, titlesFile, null), 3)

        // On API 33 and up the typed getter is used. Older versions use the deprecated
        // getParcelableExtra with the "idealJobState" key. A missing extra, or a parcelable of
        // another type, leaves initialState null, and no field is filled from it.
        val idealJobData: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            IntentExtras.getIdealJobState(intent) as Parcelable?
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("idealJobState") as? IdealJobState
        }
        val state = idealJobData as IdealJobState?
        initialState = state
        // Edits go to currentState through its setters. initialState is only read afterwards, as
        // the baseline that exitOrConfirm compares against.
        currentState = state?.copy()
        initialState?.apply {
            // Only a non-null stored title replaces the initial empty field value.
            desiredJobTitle?.let { jobTitle.value = y_2(6, 0L, it) }
            desiredCompensation?.let {
                // A salary of 0 leaves the field empty, matching applyInputsToState, which stores
                // 0 for an empty field.
                if (it.salary != 0) {
                    salaryText.value = it.salary.toString()
                }
                // The field shows the rate truncated to an Int. A stored 42.5 appears as "42", and
                // saving without touching the field writes 42.0 back. A rate below 1 truncates to
                // 0 and leaves the field empty.
                if (it.hourlyRate.toInt() != 0) {
                    hourlyRateText.value = it.hourlyRate.toInt().toString()
                }
            }
            employmentTypes?.let { updateEmploymentTypes(it) }
            desiredRemotePreferences?.let { updateRemotePreferences(it) }
            desiredLocations?.let {
                updateLocations(it, willingToRelocate)
            }
            // Travel is loaded through the view model rather than through updateTravelText, and
            // the observer registered in onResume handles it from there.
            desiredTravel?.let { getViewModel().desiredTravel.k(it.toInt()) }
            // The this@ label is required because inside apply an unqualified profileVisible would
            // resolve to the IdealJobState property, not this activity's field.
            this@IdealJobActivity.profileVisible.value = profileVisible
        }

        c_2.a(this, g0.a_2(168303985, ContentLambda(this, 4), true))

        initialState?.desiredLocations?.let { locations ->
            updateLocations(locations, initialState?.willingToRelocate)
        }

        // The save result is observed with this activity as owner, registered once per creation.
        getViewModel().saveResult.e(this, FunctionObserver(2, ObserverCallback(this, 2)))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("idealJobView")
        for (client in AnalyticsTracker.clients) {
            client.trackIdealJobView()
        }
        val travel = getViewModel().desiredTravel
        travel.e(this, FunctionObserver(2, ObserverCallback(this, 3)))
        Xa.E_2.x(androidx.lifecycle.k0_2.h(this), null, 0, ResumeCoroutine(this, null), 3)
    }

    override fun onPause() {
        super.onPause();
        val current = dialog;
        // Only the employment-type confirmation stored in dialog is dismissed on pause. The
        // discard and error dialogs are not kept in a field.
        if (current != null && current != null) {
            current.dismiss();
        }
    }

    fun getViewModel(): IdealJobViewModel {
        return viewModelLazy.value as IdealJobViewModel;
    }

    fun validateJobTitle(): Boolean {
        val title = (jobTitle.value as y_2).a.u;
        // An empty title is replaced by the please_enter_job_title prompt and the save is refused.
        // A later call sees the prompt as a non-empty title and passes. applyInputsToState then
        // stores null for it.
        if (title.length <= 0) {
            val string = getString(R.string.please_enter_job_title);
            jobTitle.value = y_2(6, 0L, string);
            return false;
        }

        return true;
    }
}
