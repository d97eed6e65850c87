/*
 * Shows one recruiter's profile screen, reading the recruiter id and navigation flags from the
 * host activity's intent in onViewCreated and asking ElbeBexViewModel to fetch that recruiter. The
 * view model's connectionState drives updateConnectionUi, which swaps the connect and options
 * buttons and recentres the message button through setConnectButtonBias. Removing a connection
 * goes through a Compose dialog whose visibility is held in showDeleteDialog. Back navigation
 * depends on the flags read from the intent, and a result activity can force a fresh fetch. The
 * view binding only exists between onCreateView and onDestroyView.
 */
package com.telrorix.app.ui.elbeBex.ui

import analytics.AnalyticsManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.telrorix.app.jobs.R
import com.telrorix.app.ui.jobs.activities.MainDiceActivity
import com.telrorix.app.ui.messaging.ui.MessagingActivity
import com.squareup.picasso.Picasso
import components.AlertDialog
import databinding.FragmentRecruiterProfileBinding
import extensions.gone
import extensions.hide
import extensions.invisible
import extensions.show
import extensions.visible
import kotlinx.coroutines.launch
import navigation.MainTab
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState
import util.DiceSingleton
import viewmodel.ElbeBexViewModel

class ElbeBexFragment : Fragment(R.layout.fragment_recruiter_profile) {

    /**
     * Null outside the view lifecycle, so every binding!! access assumes the view currently
     * exists.
     */
    private var binding: FragmentRecruiterProfileBinding? = null
    private val viewModel by viewModel<ElbeBexViewModel>()
    /**
     * Each loadPhoto call builds its own Picasso instance and keeps it here so that onDestroyView
     * can shut all of them down.
     */
    private val imageLoaders = mutableListOf<Picasso>()

    /**
     * A lateinit property, so any read before onViewCreated assigns it throws.
     */
    private lateinit var recruiterId: String
    /**
     * A lateinit property, so it must hold a value before the remove dialog composes its text or
     * openMessaging runs.
     */
    private lateinit var recruiterName: String
    private var isFromDeepLink = false
    private var isFromCompanyProfile = false
    private var navigateToMessaging = false
    private var isFromConnections = false
    private var isConnectionRemoved: Boolean = false
    /**
     * Compose state read by RemoveConnectionDialog, so setting it to true or false recomposes and
     * shows or hides the dialog.
     */
    private var showDeleteDialog = mutableStateOf(false)

    private fun loadRecruiter(reload: Boolean) {
        // A blank id, for example when the intent lacks the extra and orEmpty gives "", goes
        // straight to the error screen without any fetch.
        if (recruiterId.isNotBlank()) {
            // Fetch only when the recruiter changed, nothing is loaded yet, or a reload is forced
            if (viewModel.currentRecruiterId != recruiterId ||
                viewModel.connectionState.value == null ||
                reload
            ) {
                viewModel.currentRecruiterId = recruiterId
                // Clears the previously loaded recruiter and marks loading before the async fetch,
                // so observers do not show stale data meanwhile.
                viewModel.elbeBex = null
                viewModel.loadingState.value = LoadingState(true)
                // The id is captured now, so the coroutine fetches the recruiter that was current
                // when it was launched.
                val id = recruiterId
                viewModel.viewModelScope.launch {
                    viewModel.fetchElbeBex(id)
                }
            }
        } else {
            showError()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating here overrides the default inflation, so the layout id passed to the Fragment
        // constructor is not what builds this view.
        val inflate = FragmentRecruiterProfileBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shuts down every Picasso built by loadPhoto for this view, then empties the list so a
        // recreated view starts with none.
        imageLoaders.forEach { it.shutdown() }
        imageLoaders.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        AnalyticsManager.logEvent(recruiterId, "RECRUITER_PROFILE_VIEW")
        AnalyticsManager.logCMSLog("RECRUITER_PROFILE_VIEW")
        // Signed-out users get neither connect control, and the message button is centred as if
        // connected.
        if (!DiceSingleton.getInstance().isUserLoggedIn) {
            binding!!.recruiterdetailsLayout.connectRecruiterButton.hide()
            binding!!.recruiterdetailsLayout.connectOptionsButton.hide()
            setConnectButtonBias(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.elbeBexToolbar.setNavigationOnClickListener {
            navigateBack()
        }
        binding!!.elbeBexErrorToolbar.setNavigationOnClickListener {
            navigateBack()
        }
        binding!!.shareElbeBex.setOnClickListener {
            shareElbeBex()
        }
        val intent = activity?.intent
        if (intent != null) {
            // A missing extra becomes an empty string, which loadRecruiter then treats as an
            // error.
            recruiterId = intent.getStringExtra(getString(R.string.recruiter_id)).orEmpty()
            DiceSingleton.showCloseAll(this)
            // Each flag is read only when its extra is present, so absent extras leave the default
            // false.
            if (intent.hasExtra(getString(R.string.fromDeepLink))) {
                isFromDeepLink = intent.getBooleanExtra(getString(R.string.fromDeepLink), false)
            }
            if (intent.hasExtra("COMPANY_PROFILE_VIEW")) {
                isFromCompanyProfile =
                    intent.getBooleanExtra("COMPANY_PROFILE_VIEW", false)
            }
            if (intent.hasExtra("navigate_to_messaging")) {
                navigateToMessaging = intent.getBooleanExtra("navigate_to_messaging", false)
            }

            if (intent.hasExtra(getString(R.string.fromConnections))) {
                isFromConnections = intent.getBooleanExtra(getString(R.string.fromConnections), false)
            }

        } else {
            showError()
        }

        loadRecruiter(reload = false)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // updateConnectionUi never runs against a null binding.
        viewModel.connectionState.observe(viewLifecycleOwner) { isConnected ->
            updateConnectionUi(isConnected)
        }

        view.findViewById<ComposeView>(R.id.recruiter_connection_delete_confirm_dialog).setContent {
            RemoveConnectionDialog(showDeleteDialog)
        }
    }

    @Composable
    fun RemoveConnectionDialog(openAlertDialog: MutableState<Boolean>) {
        if (openAlertDialog.value) {
            AlertDialog(
                onDismiss = {
                    openAlertDialog.value = false
                },
                onConfirmation = {
                    openAlertDialog.value = false
                    viewModel.removeRecruiterFromConnection()
                },
                dialogTitle = stringResource(R.string.remove_connection_dialog_title),
                dialogText = stringResource(R.string.remove_connection_dialog_description, recruiterName),
                positiveButtonText = stringResource(R.string.remove_connection_dialog_confirm),
            )
        }
    }

    private fun navigateBack() {
        // A deep-link entry has no in-app back stack, so it opens the main activity on the job
        // search tab instead of popping.
        if (isFromDeepLink) {
            startActivity(
                Intent(activity, MainDiceActivity::class.java).apply {
                    putExtra("default", MainTab.JOB_SEARCH)
                },
            )
        } else if (isFromConnections) {
            // The caller is told about a removal only when a disconnected state was seen;
            // otherwise the activity finishes with no result set.
            if (isConnectionRemoved) {
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("CONNECTION_REMOVED", true))
            }
            activity?.finish()
        } else {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun shareElbeBex() {
        // Shares plain text that ends with the recruiter id through the system chooser.
        val shareIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(
                    Intent.EXTRA_TEXT,
                    "Check out this recruiter on Jobsite! https://www.jobsite.example/recruiter-profile/$recruiterId",
                )
            }
        startActivity(Intent.createChooser(shareIntent, "Share With"))
    }

    private fun updateConnectionUi(isConnected: Boolean) {
        if (!isConnected) {
            // Any false value sets this flag, and navigateBack later reports it to a
            // connections-list caller.
            isConnectionRemoved = true
            binding!!.recruiterdetailsLayout.connectProgressBar.hide()
            binding!!.recruiterdetailsLayout.connectRecruiterButton.visible()
            binding!!.recruiterdetailsLayout.connectOptionsButton.gone()
            binding!!.recruiterdetailsLayout.connectionStatusLl.apply {
                // Fades the status row over 150 ms and only sets it GONE when the fade ends, so
                // the row stays in the layout while it fades.
                animate()
                    .alpha(0f)
                    .setDuration(150)
                    .setListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            visibility = View.GONE
                        }
                    })
            }
            setConnectButtonBias(false)
        } else {
            binding!!.recruiterdetailsLayout.connectProgressBar.hide()
            binding!!.recruiterdetailsLayout.connectRecruiterButton.gone()
            binding!!.recruiterdetailsLayout.connectOptionsButton.visible()
            // The listener is removed before cancelling, so a pending fade-out cannot hide the row
            // after this branch shows it.
            binding!!.recruiterdetailsLayout.connectionStatusLl.animate().setListener(null).cancel()
            // A finished or interrupted fade can leave alpha at 0, so it is restored before the
            // row is shown.
            binding!!.recruiterdetailsLayout.connectionStatusLl.alpha = 1f
            binding!!.recruiterdetailsLayout.connectionStatusLl.visible()

            setConnectButtonBias(true)
        }
    }

    private fun openMessaging() {
        val intent =
            Intent(activity, MessagingActivity::class.java).apply {
                putExtra(
                    "messagingFragment",
                    "CONVERSATION_VIEW",
                )
                putExtra("recipientId", recruiterId)
                putExtra("recipientName", recruiterName)
            }
        startActivity(intent)
    }

    private fun setConnectButtonBias(isConnected: Boolean) {
        // With horizontal bias 0.5 the message button sits centred between its constraints; with
        // 0.0 it sits at the start, leaving room for the connect button.
        val bias = if (isConnected) 0.5f else 0.0f

        val button = binding!!.recruiterdetailsLayout.messageRecruiterButton
        val params = button.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = bias
        // The params are assigned back so the view requests a new layout with the changed bias.
        button.layoutParams = params
    }

    private fun loadPhoto(
        url: String,
        photoView: ImageView,
        onLoadFailed: () -> Unit,
    ) {
        val picasso =
            activity?.applicationContext?.let { context ->
                Picasso.Builder(context).listener { _, _, _ -> onLoadFailed() }
                    .build().also { imageLoaders.add(it) }
            }
        // The initials are hidden before the load starts, even when no loader could be built;
        // invisible keeps their layout space.
        binding!!.recruiterPhotoInitials.invisible()
        picasso?.load(url)?.into(photoView, null)
    }

    private fun showError() {
        binding!!.elbeBexLoading.hide()
        binding!!.toolbarLayout.hide()
        binding!!.shareElbeBex.invisible()
        binding!!.recruiterErrorLayout.errorLayout.show()
        binding!!.elbeBexErrorToolbar.show()
        binding!!.recruiterErrorLayout.errorMessage.text =
            context?.getString(R.string.error_loading_recruiter)
        binding!!.elbeBexErrorToolbar.title = context?.getString(R.string.recruiter_profile)

        // Retry restores the normal views and reloads without force, so a fetch runs only if the
        // recruiter changed or no connection state exists yet.
        binding!!.recruiterErrorLayout.tryAgainBtn.setOnClickListener {
            binding?.recruiterErrorLayout?.errorLayout?.gone()
            binding?.toolbarLayout?.visible()
            binding?.elbeBexLoading?.visible()
            binding?.elbeBexErrorToolbar?.gone()
            binding?.elbeBexToolbar?.visible()
            binding?.shareElbeBex?.visible()
            loadRecruiter(reload = false)
        }
    }

    private fun setPhotoInitials(s: String) {
        // An empty string leaves the initials view unchanged.
        if (s.isNotEmpty()) {
            binding!!.recruiterPhotoInitials.text = s
            binding!!.recruiterPhotoInitials.show()
        }
    }

    private fun toggleDescriptionExpanded() {
        // A line count of exactly 4 is taken as the collapsed state and expands the text; any
        // other count, such as 7, collapses it to four lines with an end ellipsis.
        if (binding!!.recruiterdetailsLayout.aboutRecruiterText.lineCount == 4) {
            binding!!.recruiterdetailsLayout.aboutRecruiterText.maxLines = Int.MAX_VALUE
            binding!!.recruiterdetailsLayout.aboutRecruiterText.ellipsize = null
            binding!!.recruiterdetailsLayout.adjustAboutDescription.setImageDrawable(
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.chevron_up,
                    )
                },
            )
        } else {
            binding!!.recruiterdetailsLayout.aboutRecruiterText.maxLines = 4
            binding!!.recruiterdetailsLayout.aboutRecruiterText.ellipsize = TextUtils.TruncateAt.END
            binding!!.recruiterdetailsLayout.adjustAboutDescription.setImageDrawable(
                activity?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.chevron_down,
                    )
                },
            )
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * which the result API requires; an OK result forces a fresh fetch even for the same
     * recruiter.
     */
    private val connectionResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadRecruiter(reload = true)
            }
        }
}
