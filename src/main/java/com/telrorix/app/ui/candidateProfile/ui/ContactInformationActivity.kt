package com.telrorix.app.ui.candidateProfile.ui

import A4.Q_2
import A4.V_2
import A4.X_2
import A4.Y_2
import A4.Z_2
import A4.a0_2
import A4.d0_2
import E.f_2
import E.l0_2
import E.m_2
import E.n0_2
import E.q_2
import E.v_2
import G0.H_2
import I0.i_2
import I0.j_2
import L.e_2
import M.c0_2
import R0.J_2
import V.I1_2
import V.L0_2
import V.N1_2
import V.U1_2
import V.V1_2
import V.s0_2
import V.s1_2
import V.w1_2
import Y.P_2
import Y.W_2
import Y.d_2
import Y.g0_2
import Y.k0_2
import Y.p_2
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2
import b7.x_2
import com.telrorix.app.data.entity.CandidateContactInformation
import com.telrorix.app.jobs.R
import d.n_2
import j8.b_2
import k0.g_2
import k0.h_2
import k0.o_2
import k0.r_2
import r0.G_2
import v5.S
import yb.l_2

/**
 * Screen that shows the candidate's contact details. The fields below are filled in onCreate
 * before the content lambda is passed on, so the first composition reads them.
 */
class ContactInformationActivity : n_2() {
    var contactInformation: CandidateContactInformation? = null
    /**
     * Starts as "" so that phoneNumber.toString() in ShowEmailField never has a null to seed from,
     * unless this public var is set elsewhere.
     */
    var phoneNumber: String? = ""
    /**
     * This default is kept only when the intent has no extras at all. onCreate overwrites it with
     * contactInformation?.email, null included.
     */
    var email: String? = "user@mail.example"

    // Row with the contact icon and the sub-heading
    fun ShowIntro(changed: Int, composer: p_2) {
        composer.U(1652139703)
        // When bit 0 of changed is clear and composer.z() holds, nothing is emitted. Only the
        // scope registration at the end of the method still runs.
        if ((changed and 1) == 0 && composer.z()) {
            composer.N()
        } else {
            val modifier = o_2.a
            val background: r_2 = a_2.a(modifier, b_2.q(R.color.white, composer), G_2.a_3)
            val verticalAlignment: h_2 = k0.b_2.E
            val rowPolicy: n0_2 = l0_2.b(m_2.a, verticalAlignment, composer, 48)
            val rowKey = composer.P
            val rowLocals: g0_2 = composer.m()
            val rowModifier: r_2 = k0.a_2.d(composer, background)
            val nodeFactory: i_2 = j_2.b
            composer.W()
            // Same node sequence as every layout in this file. After W(), O selects between
            // l(nodeFactory) and f0(). Then the policy, locals, key hash and modifier are set in
            // that order, and one q(true) closes the node.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.f0()
            }
            d_2.T(j_2.g, composer, rowPolicy)
            d_2.T(j_2.f, composer, rowLocals)
            val setKeyHash: I0.h_2 = j_2.j
            // The key hash is written only on the O path, or when the stored value no longer
            // equals rowKey.
            if (composer.O || composer.I() != rowKey) {
                x.a_2.h(rowKey, composer, rowKey, setKeyHash)
            }
            d_2.T(j_2.d, composer, rowModifier)
            F5.n_2.b(
                S.B(R.drawable.ic_contact_information, composer, 6),
                "Contact Profile Icon",
                androidx.compose.foundation.layout.a_2.f(c_2.b(c_2.l(modifier, 80f), 120f), 4f),
                null, null, 0.0f, null, composer, 440, 120
            )
            val subHeading = l_2.N(R.string.contact_information_sub_heading, composer)
            val style: J_2 = (composer.k(V1_2.a) as U1_2).i
            N1_2.b(
                subHeading, null, r0.r_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, composer, 384, 0, 65530
            )
            composer.q(true)
        }
        // Reached on both the skipped and the emitting path, so the V_2 callback is always
        // attached when s() returns a scope.
        val scope: k0_2? = composer.s()
        if (scope != null) {
            scope.d = V_2(this, changed, 0)
        }
    }

    fun ShowContent(changed: Int, composer: p_2) {
        composer.U(645568038)
        val information = contactInformation
        // With no information, or no preference in it, the state starts as false.
        val notificationPreference = information?.userNotificationPreferences ?: false
        composer.S(801992823)
        // The state is built only while the slot still holds Y.l_2.a. Later changes to
        // contactInformation therefore do not reset a value the user has already toggled.
        var remembered = composer.I()
        if (remembered == Y.l_2.a) {
            remembered = d_2.M(notificationPreference, P_2.z)
            composer.c0(remembered)
        }
        // The top bar trailing content (Y_2 index 0) and the second card (Y_2 index 1) receive
        // this same instance, so both see one value.
        val notificationState = remembered as W_2
        composer.q(false)
        val modifier = o_2.a
        val white = b_2.q(R.color.white, composer)
        val rectangle: x_2 = G_2.a_3
        val background: r_2 = a_2.a(modifier, white, rectangle)
        val top: f_2 = m_2.c
        val start: g_2 = k0.b_2.G
        val columnPolicy: E.x_2 = v_2.a(top, start, composer, 0)
        val columnKey = composer.P
        val columnLocals: g0_2 = composer.m()
        val columnModifier: r_2 = k0.a_2.d(composer, background)
        val nodeFactory: i_2 = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        val setMeasurePolicy: I0.h_2 = j_2.g
        d_2.T(setMeasurePolicy, composer, columnPolicy)
        val setLocals: I0.h_2 = j_2.f
        d_2.T(setLocals, composer, columnLocals)
        val setKeyHash: I0.h_2 = j_2.j
        if (composer.O || composer.I() != columnKey) {
            x.a_2.h(columnKey, composer, columnKey, setKeyHash)
        }
        val setModifier: I0.h_2 = j_2.d
        d_2.T(setModifier, composer, columnModifier)
        // Top bar with the heading, back action and trailing content
        io.sentry.config.a_2.c(
            l_2.N(R.string.contact_information_heading, composer), E6.a_2.v(), A4.W_2(this, 0),
            g0.f_2.b(-1241509281, Y_2(this, notificationState, 0), composer), composer, 3072, 0
        )
        // Shared by the outer box and both the inner column modifier and the first card.
        val fillMaxSize: FillElement = c_2.c
        val boxPolicy: H_2 = q_2.e(k0.b_2.y, false)
        val boxKey = composer.P
        val boxLocals: g0_2 = composer.m()
        val boxModifier: r_2 = k0.a_2.d(composer, fillMaxSize)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(setMeasurePolicy, composer, boxPolicy)
        d_2.T(setLocals, composer, boxLocals)
        if (composer.O || composer.I() != boxKey) {
            x.a_2.h(boxKey, composer, boxKey, setKeyHash)
        }
        d_2.T(setModifier, composer, boxModifier)
        // Ghost white is painted under the white cards, so the gaps around the cards show a
        // different shade.
        val innerBackground: r_2 =
            a_2.a(modifier, b_2.q(R.color.ghost_white, composer), rectangle).j(fillMaxSize).j(c_2.b)
        val innerPolicy: E.x_2 = v_2.a(top, start, composer, 0)
        val innerKey = composer.P
        val innerLocals: g0_2 = composer.m()
        val innerModifier: r_2 = k0.a_2.d(composer, innerBackground)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(setMeasurePolicy, composer, innerPolicy)
        d_2.T(setLocals, composer, innerLocals)
        if (composer.O || composer.I() != innerKey) {
            x.a_2.h(innerKey, composer, innerKey, setKeyHash)
        }
        d_2.T(setModifier, composer, innerModifier)
        // Drawn with the same ghost white as the column behind it, so it blends into that
        // background.
        s1_2.a(
            null, null, b_2.q(R.color.ghost_white, composer), 0L, 0.0f, 0.0f, null,
            g0.f_2.b(1313871545, a0_2(this, 0), composer), composer, 12582912, 123
        )
        val spacing = 16f
        val padded: r_2 = androidx.compose.foundation.layout.a_2.f(modifier, spacing)
        val fillMaxWidth: FillElement = c_2.a
        // Both cards get 16f padding from spacing. Only this first box also gets the fixed 70f
        // from c_2.b.
        val firstCardBox: r_2 = c_2.b(padded.j(fillMaxWidth), 70f)
        val centerStart: k0.i_2 = k0.b_2.u
        val firstPolicy: H_2 = q_2.e(centerStart, false)
        val firstKey = composer.P
        val firstLocals: g0_2 = composer.m()
        val firstModifier: r_2 = k0.a_2.d(composer, firstCardBox)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(setMeasurePolicy, composer, firstPolicy)
        d_2.T(setLocals, composer, firstLocals)
        if (composer.O || composer.I() != firstKey) {
            x.a_2.h(firstKey, composer, firstKey, setKeyHash)
        }
        d_2.T(setModifier, composer, firstModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val elevation = 0f
        // Elevation 0 and corner radius 10 are shared by both cards, so they render identically
        // apart from size.
        val cornerRadius = 10f
        L0_2.c(
            a.a_2.S(fillMaxSize, elevation, e_2.a(cornerRadius), 28), e_2.a(cornerRadius), null, null, null,
            g0.f_2.b(913442684, Z_2(this, 1), composer), composer, 196608
        )
        val dividerColor = b_2.q(R.color.contact_info_label_disabled, composer)
        // Placed before the q(true) that closes the first box, so the 1f divider is aligned with
        // k0.b_2.B inside that box and not in the outer column.
        L0_2.e(boxScope.a(modifier, k0.b_2.B).j(fillMaxWidth), 1f, dividerColor, composer, 48, 0)
        composer.q(true)
        val secondCardBox: r_2 = androidx.compose.foundation.layout.a_2.f(modifier, spacing).j(fillMaxWidth)
        val secondPolicy: H_2 = q_2.e(centerStart, false)
        val secondKey = composer.P
        val secondLocals: g0_2 = composer.m()
        val secondModifier: r_2 = k0.a_2.d(composer, secondCardBox)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(setMeasurePolicy, composer, secondPolicy)
        d_2.T(setLocals, composer, secondLocals)
        if (composer.O || composer.I() != secondKey) {
            x.a_2.h(secondKey, composer, secondKey, setKeyHash)
        }
        d_2.T(setModifier, composer, secondModifier)
        L0_2.c(
            a.a_2.S(fillMaxWidth, elevation, e_2.a(cornerRadius), 28), e_2.a(cornerRadius), null, null, null,
            g0.f_2.b(-1346463067, Y_2(this, notificationState, 1), composer), composer, 196608
        )
        // Four closes in a row: the second box, then the inner column, the outer box and the root
        // column. The first box was already closed above. Adding or removing a node means
        // adjusting this count.
        composer.q(true)
        composer.q(true)
        composer.q(true)
        composer.q(true)
        val scope: k0_2? = composer.s()
        if (scope != null) {
            scope.d = V_2(this, changed, 1)
        }
    }

    fun ShowEmailColumn(changed: Int, composer: p_2) {
        composer.U(-527614875)
        val background: r_2 = a_2.a(o_2.a, b_2.q(R.color.white, composer), G_2.a_3).j(c_2.a)
        val columnPolicy: E.x_2 = v_2.a(m_2.c, k0.b_2.G, composer, 0)
        val columnKey = composer.P
        val columnLocals: g0_2 = composer.m()
        val columnModifier: r_2 = k0.a_2.d(composer, background)
        val nodeFactory: i_2 = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(j_2.g, composer, columnPolicy)
        d_2.T(j_2.f, composer, columnLocals)
        val setKeyHash: I0.h_2 = j_2.j
        if (composer.O || composer.I() != columnKey) {
            x.a_2.h(columnKey, composer, columnKey, setKeyHash)
        }
        d_2.T(j_2.d, composer, columnModifier)
        // 8 has bit 0 clear. ShowEmailRow does not test that bit; it only hands changed on to V_2.
        ShowEmailRow(8, composer)
        composer.q(true)
        val scope: k0_2? = composer.s()
        if (scope != null) {
            scope.d = V_2(this, changed, 2)
        }
    }

    // Email label and address on the left, help icon on the right
    fun ShowEmailRow(changed: Int, composer: p_2) {
        composer.U(1062735774)
        val modifier = o_2.a
        val background: r_2 = androidx.compose.foundation.layout.a_2.g(
            a_2.a(modifier, b_2.q(R.color.white, composer), G_2.a_3).j(c_2.a), 16f, 4f
        )
        // m_2.f spreads the two children apart, so the label column stays at the start and the
        // help icon at the end.
        val rowPolicy: n0_2 = l0_2.b(m_2.f, k0.b_2.E, composer, 54)
        val rowKey = composer.P
        val rowLocals: g0_2 = composer.m()
        val rowModifier: r_2 = k0.a_2.d(composer, background)
        val nodeFactory: i_2 = j_2.b
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        val setMeasurePolicy: I0.h_2 = j_2.g
        d_2.T(setMeasurePolicy, composer, rowPolicy)
        val setLocals: I0.h_2 = j_2.f
        d_2.T(setLocals, composer, rowLocals)
        val setKeyHash: I0.h_2 = j_2.j
        if (composer.O || composer.I() != rowKey) {
            x.a_2.h(rowKey, composer, rowKey, setKeyHash)
        }
        val setModifier: I0.h_2 = j_2.d
        d_2.T(setModifier, composer, rowModifier)
        val noPadding = 0f
        val columnPadding: r_2 =
            androidx.compose.foundation.layout.a_2.i(modifier, noPadding, 8f, noPadding, noPadding).j(c_2.b)
        val columnPolicy: E.x_2 = v_2.a(m_2.c, k0.b_2.G, composer, 0)
        val columnKey = composer.P
        val columnLocals: g0_2 = composer.m()
        val columnModifier: r_2 = k0.a_2.d(composer, columnPadding)
        composer.W()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.f0()
        }
        d_2.T(setMeasurePolicy, composer, columnPolicy)
        d_2.T(setLocals, composer, columnLocals)
        if (composer.O || composer.I() != columnKey) {
            x.a_2.h(columnKey, composer, columnKey, setKeyHash)
        }
        d_2.T(setModifier, composer, columnModifier)
        // Email Address label
        N1_2.b(
            l_2.N(R.string.email, composer), null, b_2.q(R.color.contact_info_label_disabled, composer),
            yb.d_2.z(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
            131058
        )
        // Email Address content
        N1_2.b(
            email.toString(), null, b_2.q(R.color.contact_info_text_disabled, composer), yb.d_2.z(16), null,
            W0.k.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
        )
        composer.q(true)
        // Info Icon on the right
        s0_2.b(
            A0.c_2.I0(R.drawable.help_icon, composer), l_2.N(R.string.description, composer),
            a_2.d(c_2.h(modifier, 24f), false, null, A4.W_2(this, 1), 7),
            b_2.q(R.color.button_background, composer), composer, 0, 0
        )
        composer.q(true)
        val scope: k0_2? = composer.s()
        if (scope != null) {
            scope.d = V_2(this, changed, 3)
        }
    }

    // Text field holding the phone number
    fun ShowEmailField(changed: Int, composer: p_2) {
        composer.U(-1235794692)
        composer.S(-455098763)
        // Seeded once from phoneNumber, so later writes to phoneNumber are not picked up by an
        // existing slot.
        var remembered = composer.I()
        if (remembered == Y.l_2.a) {
            remembered = d_2.M(phoneNumber.toString(), P_2.z)
            composer.c0(remembered)
        }
        val phoneState = remembered as W_2
        composer.q(false)
        // The cast holds because the only seed stored is a String.
        val value = phoneState.value as String
        val fieldModifier: r_2 = androidx.compose.ui.focus.a_2.b(
            a_2.a(o_2.a, b_2.q(R.color.white, composer), G_2.a_3).j(c_2.a),
            X_2(this, phoneState, 1)
        )
        val labelEnabled = b_2.q(R.color.contact_info_label_enabled, composer)
        val textEnabled = b_2.q(R.color.contact_info_text_enabled, composer)
        val containerColor = r0.r_2.f
        val placeholderEnabled = b_2.q(R.color.contact_info_label_enabled, composer)
        val focusedText = b_2.q(R.color.contact_info_text_enabled, composer)
        val labelCompleted = b_2.q(R.color.contact_info_label_completed, composer)
        val textCompleted = b_2.q(R.color.contact_info_text_completed, composer)
        val labelDisabled = b_2.q(R.color.contact_info_label_disabled, composer)
        val colors: w1_2 = L0_2.k(
            focusedText, textCompleted, b_2.q(R.color.contact_info_text_disabled, composer), containerColor,
            containerColor, b_2.q(R.color.button_background, composer), labelEnabled, textEnabled,
            placeholderEnabled, labelCompleted, labelDisabled, composer, 2088756936
        )
        val defaultOptions: c0_2 = c0_2.g
        // Keeps fields a and b of c0_2.g and replaces the rest with the values given here.
        val keyboardOptions = c0_2(defaultOptions.a, defaultOptions.b, 4, 7, null, null)
        val keyboardActions = d0_2()
        // The value-change callback (X_2 index 2) and the focus callback on fieldModifier (X_2
        // index 1) both write through the same phoneState.
        I1_2.b(
            value, X_2(this, phoneState, 2), fieldModifier, false, false, null, Q_2.a, Q_2.b, null,
            g0.f_2.b(-227228491, A4.p_2(phoneState, this, 1), composer), null, null, null, false,
            keyboardActions, keyboardOptions, null, false, 0, 0, null, null, colors, composer, 819462144, 0, 0,
            4144440
        )
        val scope: k0_2? = composer.s()
        if (scope != null) {
            scope.d = V_2(this, changed, 4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the intent and extract all necessary data
        intent?.extras?.let { bundle ->
            val parcelableListContactInformation =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // This branch casts with as, so any other Parcelable type throws here. The
                    // older branch uses as? and yields null instead.
                    A4.a_2.A(bundle) as Parcelable? as CandidateContactInformation?
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("candidateContact") as? CandidateContactInformation
                }

            contactInformation = parcelableListContactInformation
            // Keeps the previous value ("" by default) when there is no information or it has no
            // phonenumber.
            phoneNumber = contactInformation?.phonenumber ?: phoneNumber
            // Assigned without a fallback, so a missing email replaces the field's default with
            // null.
            email = contactInformation?.email
        }
        e.c_2.a(this, g0.a_2(-78678039, a0_2(this, 2), true))
    }
}
