/*
 * A single function object that picks one of many unrelated bodies by the integer code x, and each
 * body casts y to the type it expects. invoke handles some codes itself and sends the rest to
 * helpers that switch on x again: invoke_3 for side effects, invoke_2 for paging sources, a for
 * pixel sizes and b for view-model factories. Each code must be routed to the helper that has a
 * branch for it, because every helper's else branch catches all the codes it does not list. For
 * example, x=20 reaches invoke_2's else, which casts y to String. A y of the wrong type fails with
 * ClassCastException.
 */
package androidx.lifecycle

import activitymodels.ActivityViewModelFactory
import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrorix.app.companyProfile.ui.CompanyLocationsFragment
import com.telrorix.app.jobDetails.view.JobDetailsActivity
import com.telrorix.app.jobSearch.ui.JobSearchActivity
import com.telrorix.app.jobSearch.ui.JobSearchFacetsActivity
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.custom.DiceApplication
import com.telrorix.app.messaging.ui.ConversationDetailsFragment
import com.telrorix.app.elbeBex.ui.RecruiterJobsPostedFragment
import com.telrorix.app.elbeBex.ui.ElbeBexFragment
import com.telrorix.app.elbeBex.ui.RecruiterUpdatesFragment
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView
import config.OutageDialogCancelListener
import config.RemoteConfigManager
import app.auth.result.RemoteConfigProvider
import config.UpgradeDialogCancelListener
import config.UpgradeDialogClickListener
import dialogs.DialogClickListener
import jobsearchmodels.JobSearchViewModelFactory
import jobsearchpanels.JobSearchListFragment
import jobsearchpanels.JobSearchOptionsFragment
import jobsearchpanels.JobSearchPanelFragment
import jobsearchpanels.JobSearchSummaryFragment
import org.koin.core.parameter.parametersOf
import pagingsources.PagingSourceHolder
import recruiterjobs.RecruiterJobsPagingSource
import recruitermodels.RecruiterViewModelFactories
import services.ApiServices
import sharedscreens.SharedModelDetailFragment
import sharedscreens.SharedModelFragment
import java.io.File

/**
 * Several function bodies merged into one class; [x] selects the body and [y] is the value it
 * works on.
 */
class j_2(
    @JvmField val x: Int,
    @JvmField val y: Any?,
) : () -> Any? {

    override fun invoke(): Any? = when (x) {
        // These codes only produce side effects, so they return Unit to keep invoke's value type
        // uniform.
        0, 3, 4, 10, 27, 28 -> {
            invoke_3()
            Unit
        }
        1 -> w_2.d(y as x1_2)
        2 -> {
            val source = y as j1.g0_2
            j1.h0_2(source.a, source.u)
        }
        5 -> (y as k.d_2).m()
        6 -> {
            val wrapper = y as w1.h_2
            val openHelper: SQLiteOpenHelper
            // The database file goes under noBackupFilesDir only when a name y is given and A is
            // set. For example, y="cache.db" with A=true becomes an absolute path there. Otherwise
            // y, including a null, is passed to w1.g_2 unchanged.
            if (wrapper.y != null && wrapper.A) {
                val file = File(wrapper.x.noBackupFilesDir, wrapper.y)
                openHelper = w1.g_2(wrapper.x, file.absolutePath, w1.d_2(0, null), wrapper.z, wrapper.B)
            } else {
                openHelper = w1.g_2(wrapper.x, wrapper.y, w1.d_2(0, null), wrapper.z, wrapper.B)
            }
            // The write-ahead-logging choice D is applied to the helper before it is returned.
            openHelper.setWriteAheadLoggingEnabled(wrapper.D)
            openHelper
        }
        7, 8 -> b()
        9 -> LinearLayoutManager((y as CompanyLocationsFragment).activity)
        11 -> invoke_2()
        // Falls back to a new empty Bundle when the launching intent has no extras, so callers
        // never receive null.
        12 -> (y as JobDetailsActivity).intent.extras ?: Bundle()
        13, 14, 15, 16, 17, 18 -> b()
        19 -> {
            val fragment = y as ConversationDetailsFragment
            // The Koin parameters are positional: conversationSid comes first and recipientId
            // second. Either one is null when the fragment has no arguments or the key is missing.
            parametersOf(
                fragment.arguments?.getString("conversationSid"),
                fragment.arguments?.getString("recipientId"),
            )
        }
        // Code 20 reaches invoke_2's else branch, so y here must be a String.
        20 -> invoke_2()
        21, 22, 23 -> b()
        // Codes 24, 25 and 26 return pixel sizes computed by a().
        24, 25, 26 -> a()
        else -> {
            // Any code not listed above, including negative codes and codes over 28, ends in
            // invoke_3's else branch, which casts y to vg.a_2.
            invoke_3()
            Unit
        }
    }

    /**
     * Only code 11 reads an existing source from a holder. Every other code builds a new
     * RecruiterJobsPagingSource from the String y.
     */
    fun invoke_2(): PagingSource<*, *> = when (x) {
        11 -> (y as PagingSourceHolder).pagingSource
        else -> RecruiterJobsPagingSource(ApiServices.recruiterJobsApiService, y as String, null)
    }

    /**
     * Runs the side effect for a code and returns nothing, choosing the branch by x again.
     */
    fun invoke_3() {
        when (x) {
            0 -> (y as l_2).m = null
            3 -> (y as kotlinx.coroutines.t_2).cancel()
            4 -> (y as n1.f_2).l.g(Unit)
            10 -> {
                val activity = y as Activity
                // Shows at most one of the outage, maintenance or upgrade dialogs.
                val outageConfig = RemoteConfigProvider.getManager().remoteConfig
                val outageTitle = outageConfig.getString("ApplicationOutageTitle")
                val outageMessage = outageConfig.getString("ApplicationOutageMessage")
                // The outage dialog appears only when both its title and its message are
                // non-empty, and it is the only dialog here with a cancel listener of its own.
                val outageShown = if (outageTitle.isNotEmpty() && outageMessage.isNotEmpty()) {
                    AlertDialog.Builder(activity)
                        .setTitle(outageTitle)
                        .setMessage(outageMessage)
                        .setPositiveButton(R.string.ok, DialogClickListener(14))
                        .setOnCancelListener(OutageDialogCancelListener())
                        .show()
                    true
                } else {
                    false
                }
                // Maintenance is checked only when no outage dialog was shown.
                if (!outageShown) {
                    val maintenanceConfig = RemoteConfigProvider.getManager().remoteConfig
                    val maintenanceTitle = maintenanceConfig.getString("ApplicationMaintenanceTitle")
                    val maintenanceMessage = maintenanceConfig.getString("ApplicationMaintenanceMessage")
                    val maintenanceShown = if (maintenanceTitle.isNotEmpty() && maintenanceMessage.isNotEmpty()) {
                        AlertDialog.Builder(activity)
                            .setTitle(maintenanceTitle)
                            .setMessage(maintenanceMessage)
                            .setPositiveButton(R.string.ok, DialogClickListener(15))
                            .show()
                        true
                    } else {
                        false
                    }
                    if (!maintenanceShown) {
                        // The required-version check comes first. The recommended check runs only
                        // when isBelowVersion does not report 268703 below
                        // RequiredAppVersionAndroid.
                        if (RemoteConfigManager.isBelowVersion(
                                268703,
                                RemoteConfigProvider.getManager().remoteConfig.getString("RequiredAppVersionAndroid"),
                            )
                        ) {
                            val versionManager = RemoteConfigProvider.getManager()
                            // When an update is required, the device's SDK_INT decides which
                            // dialog appears: the OS-upgrade dialog if it is below
                            // RequiredOSVersionAndroid, the app-upgrade dialog otherwise.
                            if (RemoteConfigManager.isBelowVersion(
                                    Build.VERSION.SDK_INT,
                                    versionManager.remoteConfig.getString("RequiredOSVersionAndroid"),
                                )
                            ) {
                                AlertDialog.Builder(activity)
                                    .setTitle(R.string.os_upgrade_required_dialog_title)
                                    .setMessage(R.string.os_upgrade_required_dialog_message)
                                    .setPositiveButton(
                                        R.string.os_upgrade_required_dialog_button_text,
                                        UpgradeDialogClickListener(activity, 2),
                                    )
                                    .setOnCancelListener(UpgradeDialogCancelListener(activity, 1))
                                    .show()
                            } else {
                                AlertDialog.Builder(activity)
                                    .setTitle(R.string.app_upgrade_required_dialog_title)
                                    .setMessage(R.string.app_upgrade_required_dialog_message)
                                    .setPositiveButton(
                                        R.string.app_upgrade_required_dialog_button_text,
                                        UpgradeDialogClickListener(activity, 1),
                                    )
                                    .setOnCancelListener(UpgradeDialogCancelListener(activity, 0))
                                    .show()
                            }
                        } else if (RemoteConfigManager.isBelowVersion(
                                268703,
                                RemoteConfigProvider.getManager().remoteConfig.getString("RecommendedAppVersionAndroid"),
                            )
                        ) {
                            val versionManager = RemoteConfigProvider.getManager()
                            // The recommended-upgrade dialog appears only when the OS meets
                            // RecommendedOSVersionAndroid, so on an older OS nothing is shown. Its
                            // negative button has no listener and just dismisses the dialog.
                            if (!RemoteConfigManager.isBelowVersion(
                                    Build.VERSION.SDK_INT,
                                    versionManager.remoteConfig.getString("RecommendedOSVersionAndroid"),
                                )
                            ) {
                                AlertDialog.Builder(activity)
                                    .setTitle(R.string.app_upgrade_recommended_dialog_title)
                                    .setMessage(R.string.app_upgrade_recommended_dialog_message)
                                    .setPositiveButton(
                                        R.string.app_upgrade_recommended_dialog_ok_button_text,
                                        UpgradeDialogClickListener(activity, 0),
                                    )
                                    .setNegativeButton(R.string.app_upgrade_recommended_dialog_cancel_button_text, null)
                                    .show()
                            }
                        }
                    }
                }
                // Runs every time code 10 runs, whatever dialog was or was not shown, and copies
                // the current remote flag onto the application instance.
                val carouselEnabled = RemoteConfigProvider.getManager().remoteConfig
                    .getBoolean("CompanyProfileImageCarousel")
                DiceApplication.getInstance().companyProfileImageCarouselEnabled = carouselEnabled
            }
            27 -> {
                val view = y as hg.c_2
                if (view.i != null) {
                    view.h()
                    view.f()
                }
            }
            28 -> (y as ig.f_2).f()
            else -> {
                // Filters items from H in their order, keeping those whose checkIcon.y is true,
                // and sends their tags to the presenter. If none are checked, the presenter gets
                // an empty list, and a tag that is not a String throws.
                val field = y as vg.a_2
                val checked = (field.H as Iterable<*>).filter { (it as rf.d_2).checkIcon.y }
                val tags = checked.map { (it as rf.d_2).tag as String }
                (field.fieldPresenter as tg.a_2).f(tags)
            }
        }
    }

    /**
     * Returns a dimension in pixels from the cast view's resources. Code 26, along with any code
     * other than 24 and 25, falls to the else branch.
     */
    fun a(): Int = when (x) {
        24 -> (y as rf.d_2).resources.getDimensionPixelSize(R.dimen.ub_element_checkbox_icon_padding)
        25 -> {
            val view = y as UbAnnotationCanvasView
            // The result is the icon size plus one margin. For example, a size of 40 and a margin
            // of 8 give 48.
            val margin = view.resources.getDimensionPixelSize(R.dimen.ub_trash_icon_margin)
            view.resources.getDimensionPixelSize(R.dimen.ub_trash_icon_size) + margin
        }
        else -> (y as fg.e_2).resources.getDimensionPixelSize(R.dimen.ub_color_picker_padding)
    }

    /**
     * Builds the factory from the activity or fragment in y. Codes 7 and 8 use the fragment's
     * activity, 13 to 18 use JobSearchViewModelFactory, and 21 to 23 use
     * RecruiterViewModelFactories.
     */
    fun b(): ViewModelProvider.Factory = when (x) {
        7 -> ActivityViewModelFactory((y as SharedModelFragment).activity)
        8 -> ActivityViewModelFactory((y as SharedModelDetailFragment).activity)
        13 -> JobSearchViewModelFactory(y as JobSearchActivity)
        // requireContext throws IllegalStateException if the fragment is not attached, so these
        // codes must run after attachment, while the activity codes pass the activity itself.
        14 -> JobSearchViewModelFactory((y as JobSearchPanelFragment).requireContext())
        15 -> JobSearchViewModelFactory(y as JobSearchFacetsActivity)
        16 -> JobSearchViewModelFactory((y as JobSearchOptionsFragment).requireContext())
        17 -> JobSearchViewModelFactory((y as JobSearchListFragment).requireContext())
        18 -> JobSearchViewModelFactory((y as JobSearchSummaryFragment).requireContext())
        // Codes 21 and 22 are listed explicitly. The else branch serves code 23 and expects a
        // RecruiterUpdatesFragment.
        21 -> RecruiterViewModelFactories.factoryFor(y as RecruiterJobsPostedFragment)
        22 -> RecruiterViewModelFactories.factoryFor(y as ElbeBexFragment)
        else -> RecruiterViewModelFactories.factoryFor(y as RecruiterUpdatesFragment)
    }
}
