package com.telrorix.app.ui.candidateProfile.ui

import A4.H0_2
import A4.I0_2
import A4.J0_2
import A4.K0
import A4.L0_2
import A4.P0_2
import A4.b0_2
import A4.t_2
import A4.v_2
import A4.y0_2

import Aa.l_2
import Aa.s

import B4.Z_2

import E.e_2
import E.l0_2
import E.m_2
import E.q_2

import I0.j_2

import V.N1_2
import V.R0_2
import V.U1_2
import V.V1_2
import V.s0_2
import V.s1_2

import Xa.E_2

import Y.P_2
import Y.p_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.h0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.w0_2

import com.telrorix.app.data.entity.CompanyPreferences
import com.telrorix.app.jobs.R

import d.n_2

import d4.a_2

import g0.f_2

import idealcompany.IdealCompanyError
import idealcompany.IdealCompanyLoading
import idealcompany.IdealCompanySuccess
import idealcompany.IdealCompanyUiState
import idealcompany.IdealCompanyViewModel

import j8.b_2

import k0.o_2

import r0.G_2

import v5.S

/**
 * Hosts the ideal-company screen. Card taps open pickers through the launchers below, and their
 * results come back through handleResult to rebuild the preferences.
 */
class IdealCompanyActivity : n_2() {
    lateinit var viewModel: IdealCompanyViewModel

    var candidate: Any? = null
    var preferences: CompanyPreferences? = null

    val sizeLauncher = registerForActivityResult(h0_2(4), H0_2(this, 0))

    val ageLauncher = registerForActivityResult(h0_2(4), H0_2(this, 1))

    val backCallback = v_2(this, 5)

    /**
     * The back callback is registered before the view model or content exist, so back handling is
     * already in place when the first frame is drawn.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        onBackPressedDispatcher.a(this, backCallback)
        val ownerProducer = L0_2(this, 3)
        val scope = X6.c_2.x(this)
        val factoryProducer = A4.R0_2(ownerProducer, scope, this, 0)
        val viewModelClass = kotlin.jvm.internal.x_2.a(IdealCompanyViewModel::class.java)
        val store = L0_2(this, 2).invoke() as w0_2
        val factory = factoryProducer.invoke() as t0_2
        val extras = l2.a_2.b
        val provider = io.sentry.n_2(store, factory, extras)
        val canonicalName = com.bumptech.glide.c_2.p(viewModelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix plus the canonical name. Any other lookup that uses
        // the default key for this class gets the same instance. A class with no canonical name is
        // rejected above.
        viewModel = provider.s(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName,
            viewModelClass
        ) as IdealCompanyViewModel

        // Without this extra, candidate stays null and both result paths in handleResult fall back
        // to null size and age.
        if (intent.hasExtra("candidate")) {
            candidate = intent.extras?.get("candidate")
        }
        e.c_2.a(this, g0.a_2(982592753, J0_2(this, 2), true))
    }

    fun Screen(changed: Int, composer: p_2) {
        composer.U(359191466)
        composer.S(-1768295845)
        composer.S(-1139165188)
        // The mutable state is created only when its slot still holds the empty marker. It is then
        // reused on every recomposition and overwritten with the latest loading flag.
        var remembered = composer.I()
        if (remembered == Y.l_2.a) {
            remembered = Y.d_2.M(false, P_2.z)
            composer.c0(remembered)
        }
        val mutableState = remembered as Y.W_2
        composer.q(false)
        val state = Y.d_2.w(viewModel.isLoading, composer).value as Boolean
        mutableState.value = state
        val booleanValue = mutableState.value as Boolean
        composer.q(false)
        val uiStateHolder = Y.d_2.w(viewModel.uiState, composer)
        val property = Y.d_2.w(viewModel.status, composer)
        R0_2.a(
            null, null, null, null, null, 0, 0L, 0L, null,
            f_2.b(1044509435, P0_2(0, this, uiStateHolder, booleanValue), composer),
            composer, 805306368, 511
        )
        val enqueueStatus = property.value as o4.j_2
        Y.d_2.f(A4.Q0_2(this, property, null), composer, enqueueStatus)
        val scope = composer.s()
        // The scope is null when this call needs no restart. Otherwise it is given a lambda that
        // recomposes just this function with the same changed bits.
        if (scope != null) {
            scope.d = K0(this, changed, 1)
        }
    }

    fun Content(uiState: IdealCompanyUiState, composer: p_2, changed: Int) {
        composer.U(374400131)
        val fillMaxSize = androidx.compose.foundation.layout.c_2.c
        val align = q_2.e(k0.b_2.y, false)
        val currentCompositeKeyHash = composer.P
        val materializeModifier = composer.m()
        val materialized = k0.a_2.d(composer, fillMaxSize)
        val constructor = j_2.b
        composer.W()
        // While inserting, a new layout node is created. On recomposition the existing node is
        // reused and only the setters below touch it.
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(j_2.g, composer, align)
        Y.d_2.T(j_2.f, composer, materializeModifier)
        val setCompositeKeyHash = j_2.j
        // The key hash is written when inserting, or when the stored value no longer matches the
        // current hash.
        if (composer.O || composer.I() != currentCompositeKeyHash) {
            x.a_2.h(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Y.d_2.T(j_2.d, composer, materialized)
        // Any state that is not loading, success or error still opens and closes its own group, so
        // the group structure stays the same across states.
        when (uiState) {
            is IdealCompanyLoading -> {
                composer.S(-992066038)
                A0.c_2.g(0, composer)
                composer.q(false)
            }

            is IdealCompanySuccess -> {
                composer.S(-991938938)
                Placeholder(8, composer)
                composer.q(false)
            }

            is IdealCompanyError -> {
                composer.S(-991804429)
                N1_2.b(
                    "Error loading company Preferences", null, 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 6, 0, 131070
                )
                val stringAr: String = getString(R.string.ideal_company_error_dialog_message)
                val stringTitle: String = getString(R.string.ideal_company_error_dialog_title)
                val stringRetry: String = getString(R.string.ideal_company_error_dialog_retry)
                val stringCancel: String = getString(R.string.ideal_company_error_dialog_cancel)
                S.O(
                    this,
                    stringTitle,
                    stringAr,
                    stringRetry,
                    L0_2(this, 5),
                    stringCancel, null, null, 192
                )
                for (baseLoader in a_2.a) {
                    baseLoader.v()
                }
                composer.q(false)
            }

            else -> {
                composer.S(-991562784)
                composer.q(false)
            }
        }
        composer.q(true)
        val scope = composer.s()
        if (scope != null) {
            scope.d = A.j_2(this, changed, 3, uiState)
        }
    }

    fun Placeholder(changed: Int, composer: p_2) {
        composer.U(-205483051)
        val modifier = androidx.compose.foundation.a_2.a(
            o_2.a,
            b_2.q(R.color.ghost_white, composer),
            G_2.a_3
        ).j(androidx.compose.foundation.layout.c_2.c).j(androidx.compose.foundation.layout.c_2.b)
        val columnPolicy = E.v_2.a(m_2.c, k0.b_2.G, composer, 0)
        val currentCompositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = k0.a_2.d(composer, modifier)
        val constructor = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(j_2.g, composer, columnPolicy)
        Y.d_2.T(j_2.f, composer, localMap)
        val setCompositeKeyHash = j_2.j
        if (composer.O || composer.I() != currentCompositeKeyHash) {
            x.a_2.h(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Y.d_2.T(j_2.d, composer, materialized)
        s1_2.a(
            null, null, b_2.q(R.color.ghost_white, composer),
            0L, 0.0f, 0.0f, null, f_2.b(1101426404, J0_2(this, 0), composer),
            composer, 12582912, 123
        )
        composer.q(true)
        val scope = composer.s()
        if (scope != null) {
            scope.d = K0(this, changed, 0)
        }
    }

    fun PreferenceCard(iconRes: Int, cardTitle: String, composer: p_2, changed: Int) {
        composer.U(-1564168037)
        val modifier = o_2.a
        val white = b_2.q(R.color.white, composer)
        val rectangleShape = G_2.a_3
        val cardModifier = androidx.compose.foundation.a_2.d(
            androidx.compose.foundation.a_2.a(modifier, white, rectangleShape), false, null,
            t_2(9, cardTitle, this), 7
        )
        val align = k0.b_2.E
        val rowPolicy = l0_2.b(m_2.a, align, composer, 48)
        val currentCompositeKeyHash = composer.P
        val localMap = composer.m()
        val materialized = k0.a_2.d(composer, cardModifier)
        val constructor = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        val setMeasurePolicy = j_2.g
        Y.d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocalMap = j_2.f
        Y.d_2.T(setLocalMap, composer, localMap)
        val setCompositeKeyHash = j_2.j
        if (composer.O || composer.I() != currentCompositeKeyHash) {
            x.a_2.h(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = j_2.d
        Y.d_2.T(setModifier, composer, materialized)
        // Bits 0x0e of changed belong to iconRes, the first parameter. Bits 0x70 belong to
        // cardTitle, the second.
        val painter = S.B(iconRes, composer, changed and 0xe)
        val imageSize = 80f
        // The icon is an 80 by 80 square with 12 of padding on every side.
        F5.n_2.b(
            painter, cardTitle,
            androidx.compose.foundation.layout.a_2.f(
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.l(modifier, imageSize),
                    imageSize
                ), 12f
            ),
            null, null, 0.0f, null, composer, (changed and 0x70) or 0x188, 120
        )
        val spacing = 4f
        val columnModifier = androidx.compose.foundation.layout.a_2.f(modifier, spacing)
        val columnPolicy = E.v_2.a(m_2.c, k0.b_2.G, composer, 0)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val columnMaterialized = k0.a_2.d(composer, columnModifier)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(setMeasurePolicy, composer, columnPolicy)
        Y.d_2.T(setLocalMap, composer, columnLocalMap)
        if (composer.O || composer.I() != columnKeyHash) {
            x.a_2.h(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        Y.d_2.T(setModifier, composer, columnMaterialized)
        val fillWidth = androidx.compose.foundation.a_2.a(
            modifier,
            b_2.q(R.color.white, composer), rectangleShape
        ).j(androidx.compose.foundation.layout.c_2.a)
        val zero = 0f
        // The only padding is 4 at the end, which keeps the chevron off the card edge.
        val titleRowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, zero, zero, spacing, zero)
        val titleRowPolicy = l0_2.b(m_2.f, align, composer, 54)
        val titleRowKeyHash = composer.P
        val titleRowLocalMap = composer.m()
        val titleRowMaterialized = k0.a_2.d(composer, titleRowModifier)
        composer.W()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.f0()
        }
        Y.d_2.T(setMeasurePolicy, composer, titleRowPolicy)
        Y.d_2.T(setLocalMap, composer, titleRowLocalMap)
        if (composer.O || composer.I() != titleRowKeyHash) {
            x.a_2.h(titleRowKeyHash, composer, titleRowKeyHash, setCompositeKeyHash)
        }
        Y.d_2.T(setModifier, composer, titleRowMaterialized)
        val typography = V1_2.a
        val titleStyle = (composer.k(typography) as U1_2).h
        val titleColor = r0.r_2.b
        N1_2.b(
            cardTitle, null, titleColor, 0L, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
            (changed shr 3 and 0xe) or 0x180, 0, 65530
        )
        s0_2.b(A0.c_2.I0(R.drawable.arrow_right, composer), "Chevron", null, titleColor, composer, 3120, 4)
        composer.q(true)
        e_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifier, spacing))
        val subtitle: String = getSubtitle(cardTitle, composer)
        val subtitleModifier = androidx.compose.foundation.layout.a_2.i(modifier, zero, zero, 8f, zero)
        val subtitleStyle = (composer.k(typography) as U1_2).k_2
        composer.S(-1308944157)

        val subtitleId: String = getSubtitle(cardTitle, composer)
        val contextOfName = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val list = l_2.r0(contextOfName.resources.getStringArray(R.array.ideal_company_size_subtitle_list))
        val list2 = l_2.r0(contextOfName.resources.getStringArray(R.array.ideal_company_age_subtitle_list))
        // A subtitle that is still one of the default placeholders is drawn lighter
        val s4: Long
        // Any title other than the size string is treated as the age card, and its subtitle is
        // matched against the age lists.
        if (cardTitle == yb.l_2.N(R.string.ideal_company_size, composer)) {
            composer.S(-1125950462)
            // The "any" string and real selections use the dark color. Only an entry from the
            // matching subtitle list gets the lighter gray.
            if (subtitleId == yb.l_2.N(R.string.ideal_company_any_size, composer)) {
                composer.S(-1421791442)
                s4 = b_2.q(R.color.gray_dark_text_color, composer)
                composer.q(false)
            } else if (list.contains(subtitleId)) {
                composer.S(-1421788759)
                s4 = b_2.q(R.color.gray_text_color, composer)
                composer.q(false)
            } else {
                composer.S(-1421786578)
                s4 = b_2.q(R.color.gray_dark_text_color, composer)
                composer.q(false)
            }
            composer.q(false)
        } else {
            composer.S(-1125625148)
            if (subtitleId == yb.l_2.N(R.string.ideal_company_any_age, composer)) {
                composer.S(-1421780978)
                s4 = b_2.q(R.color.gray_dark_text_color, composer)
                composer.q(false)
            } else if (list2.contains(subtitleId)) {
                composer.S(-1421778327)
                s4 = b_2.q(R.color.gray_text_color, composer)
                composer.q(false)
            } else {
                composer.S(-1421776146)
                s4 = b_2.q(R.color.gray_dark_text_color, composer)
                composer.q(false)
            }
            composer.q(false)
        }
        composer.q(false)

        N1_2.b(
            subtitle, subtitleModifier, s4, 0L, null, null,
            null, 0L, null, null,
            0L, 0, false, 0, 0, null,
            subtitleStyle, composer, 48, 0, 65528
        )

        composer.q(true)
        composer.q(true)
        val scope = composer.s()
        if (scope != null) {
            scope.d = I0_2(this, iconRes, cardTitle, changed, 0)
        }
    }

    /**
     * Returns the subtitle for the card named by cardTitle. Until the state is success, or when
     * nothing is selected, the remembered default from the matching subtitle array is returned.
     */
    fun getSubtitle(cardTitle: String, composer: p_2): String {
        composer.S(-1159863729)
        val uiStateHolder = Y.d_2.w(viewModel.uiState, composer)
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val sizeSubtitles = context.resources.getStringArray(R.array.ideal_company_size_subtitle_list)
        composer.S(967432342)
        var rememberedSize = composer.I()
        val empty = Y.l_2.a
        // Each default is computed once and remembered, so it stays stable across recompositions.
        if (rememberedSize == empty) {
            rememberedSize = l_2.m0(sizeSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedSize)
        }
        var sizeSubtitle = rememberedSize as String
        composer.q(false)
        val ageSubtitles = context.resources.getStringArray(R.array.ideal_company_age_subtitle_list)
        composer.S(967438453)
        var rememberedAge = composer.I()
        if (rememberedAge == empty) {
            rememberedAge = l_2.m0(ageSubtitles, Pa.d_2.u) as String
            composer.c0(rememberedAge)
        }
        var ageSubtitle = rememberedAge as String
        composer.q(false)
        val state = uiStateHolder.value as IdealCompanyUiState
        if (state is IdealCompanySuccess) {
            val cardSize = state.preferences
            val list = Aa.o_2.M(arrayOf("0-5", "6-10", "11-20", "20+"))
            val arrayList = Aa.o_2.M(
                arrayOf("1-50", "51-100", "101-200", "201-500", "501-1000", "1001-5000", "5001-10,000", "10,000+")
            )
            // Keep the selections in the same order as the option lists
            cardSize?.age?.let { s.g0(it, y0_2(list, 1)) }
            cardSize?.size?.let { s.g0(it, y0_2(arrayList, 2)) }
            if (cardTitle == yb.l_2.N(R.string.ideal_company_age, composer)) {
                composer.S(-73081627)
                // An empty age list is treated like null and keeps the default subtitle.
                val age = cardSize?.age?.takeIf { it.isNotEmpty() }
                if (age != null) {
                    // Four entries is the length of the age option list, so it is shown as "any
                    // age" instead of the joined list, e.g. "0-5, 6-10, 11-20, 20+".
                    ageSubtitle = if (age.size == 4) {
                        yb.l_2.N(R.string.ideal_company_any_age, composer)
                    } else {
                        Aa.n_2.w0(age, ", ", null, null, 0, b0_2.w, 30)
                    }
                }
                composer.q(false)
                // Only sizeSubtitle is returned, so the age result is copied into it.
                sizeSubtitle = ageSubtitle
            } else {
                composer.S(-72336666)
                val size = cardSize?.size?.takeIf { it.isNotEmpty() }
                if (size != null) {
                    // Eight entries matches the eight size options and is shown as "any size".
                    // Fewer are joined with ", ".
                    sizeSubtitle = if (size.size == 8) {
                        yb.l_2.N(R.string.ideal_company_any_size, composer)
                    } else {
                        Aa.n_2.w0(size, ", ", null, null, 0, b0_2.x, 30)
                    }
                }
                composer.q(false)
            }
        }
        composer.q(false)
        return sizeSubtitle
    }

    override fun onResume() {
        super.onResume()
        for (baseLoader in a_2.a) {
            baseLoader.b0()
        }
    }

    /**
     * Rebuilds preferences from a picker result and reloads. A null intent or missing extras
     * leaves both lists null.
     */
    fun handleResult(it: Intent?, requestCode: Int) {
        val ageList: ArrayList<String>? = it?.extras?.getStringArrayList("companyAge")
        val sizeList: ArrayList<String>? = it?.extras?.getStringArrayList("companySize")
        preferences = when (requestCode) {
            // For 1003, each returned list wins on its own. A field that is missing falls back to
            // the candidate's value, but only when candidate is a CompanyPreferences.
            1003 -> CompanyPreferences(
                sizeList ?: (candidate as? CompanyPreferences)?.size,
                ageList ?: (candidate as? CompanyPreferences)?.age
            )

            // 1004 ignores the returned lists and restores the candidate's size and age.
            1004 -> CompanyPreferences(
                (candidate as? CompanyPreferences)?.size,
                (candidate as? CompanyPreferences)?.age
            )

            else -> preferences
        }
        // The state is set to loading before the coroutine starts, so Content shows the spinner
        // until the view model publishes a new state. This happens even for unknown request codes.
        viewModel.mutableUiState.n(null, IdealCompanyLoading)
        E_2.x(
            androidx.lifecycle.k0_2.j(viewModel), null, 0,
            Z_2(preferences, viewModel, null), 3
        )
    }

    companion object {
        @JvmStatic
        fun finishWithResult(activity: IdealCompanyActivity) {
            // The result carries an empty Intent, so callers get RESULT_OK with no extras.
            activity.setResult(Activity.RESULT_OK, Intent())
            // Every loader is called before finish, while the activity is still alive.
            for (baseLoader in a_2.a) {
                baseLoader.O()
            }
            activity.finish()
        }
    }
}
