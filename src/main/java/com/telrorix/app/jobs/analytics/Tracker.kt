/*
 * Declares the analytics events the app can report, one method per screen view or user action,
 * grouped into feature regions. Every method has an empty default body, so an implementation
 * overrides only the events it forwards and the rest do nothing when called. Callers can therefore
 * hold any Tracker and fire any event without checks. initialize is the only method that receives
 * the Application, so an implementation that needs it must take it there.
 */
package com.telrorix.app.jobs.analytics

import android.app.Application
import com.telrorix.app.jobApply.data.models.JobApplyType

/**
 * Because every body is empty, adding an event here needs no change to existing implementations,
 * while renaming or removing one breaks only the overrides that use it.
 */
interface Tracker {
    /**
     * The default does nothing, so an implementation that needs no setup can leave this alone.
     */
    fun initialize(application: Application) {}

    /**
     * screenName is annotated with Screen.ScreenName, which marks the names callers are meant to
     * pass instead of free text.
     */
    fun trackScreenView(@Screen.ScreenName screenName: String) {}

    //region Onboarding
    fun trackOnBoardingLaunch() {}
    /**
     * The skip, register and sign-in exits all carry the same screenNumber, so one implementation
     * can compare the three exits by page.
     */
    fun trackOnBoardingSkip(screenNumber: Int) {}
    fun trackOnBoardingRegister(screenNumber: Int) {}
    fun trackOnBoardingSignIn(screenNumber: Int) {}
    //endregion

    //region Application Lifecycle
    fun trackAppLaunch(userId: String?) {}
    /**
     * userId is nullable here as in trackAppLaunch, so implementations must accept null when no
     * user id is at hand.
     */
    fun trackLogin(userId: String?) {}
    fun trackLogout(userId: String?) {}
    //endregion

    //region Registration
    fun trackRegister(userId: String?) {}
    /**
     * Unlike trackSignUpError, a login failure reports no reason, so only its count is visible.
     */
    fun trackLoginError() {}
    fun trackSignUpError(failureType: String) {}
    //endregion

    //region Internal Apply
    fun trackInternalApplyDisplay(jobId: String) {}

    /**
     * Display and done events share jobId, which lets an implementation match each completion to
     * the display for the same job.
     */
    fun trackInternalApplyDone(jobId: String) {}
    //endregion

    //region External Apply
    fun trackExternalApplyDisplay(jobId: String) {}

    fun trackExternalApplyDone(jobId: String) {}
    //endregion

    //region Profile Complete Screen
    fun trackProfileCompleteScreenView() {}
    /**
     * destination is free text and is passed through unchanged.
     */
    fun trackProfileCompleteItemView(destination: String) {}
    fun trackProfileCompleteDone() {}
    fun trackProfileCompleteView() {}
    //endregion

    //region Profile Visible
    fun trackProfileVisibileInfoScreenView() {}
    /**
     * The profile visible events mirror the profile complete ones, with the same destination
     * parameter on the item view.
     */
    fun trackProfileVisibleDone() {}
    fun trackProfileVisibleItemView(destination: String) {}
    fun trackProfileVisibleScreenView() {}
    fun trackProfileVisibleView() {}
    //endregion

    //region Profile Searchable
    fun trackProfileSearchable() {}
    /**
     * Searchable and unsearchable are separate events with no argument, not one event carrying a
     * flag.
     */
    fun trackProfileUnsearchable() {}
    //endregion

    //region Resume
    fun trackResumeScreenView() {}
    fun trackResumeUploadInitiated() {}
    /**
     * Initiated, cancel and completed split a resume upload into its start and two outcomes, while
     * trackResumeUpload takes no parameters.
     */
    fun trackResumeUploadCancel() {}
    fun trackResumeUploadCompleted() {}
    fun trackResumeUpload() {}
    fun trackThirdPartyYes() {}
    fun trackThirdPartyNo() {}
    fun trackThirdPartyLearnMore() {}
    fun trackThirdPartyDone() {}
    //endregion

    //region About You
    fun trackAboutYouScreenView() {}
    fun trackAboutYouView() {}
    fun trackAboutYouSave() {}
    fun trackAboutYouCancel() {}
    //endregion

    //region Ideal Job
    fun trackIdealJobScreenView() {}
    fun trackIdealJobLocationsScreenView() {}
    fun trackEmploymentTypesSelectorScreenView() {}
    fun trackIdealJobView() {}
    fun trackIdealJobSave() {}
    fun trackIdealJobCancel() {}
    //endregion

    //region Edit Work Experience
    fun trackWorkExperienceListView() {}
    fun trackWorkExperienceListAdd() {}
    fun trackWorkExperienceListEdit() {}
    fun trackWorkExperienceListDelete() {}
    fun trackWorkExperienceListSave() {}
    fun trackWorkExperienceListCancel() {}
    fun trackManageWorkListScreenView() {}
    //endregion

    //region Manage Work experience item
    fun trackManageWorkItemScreenView() {}
    /**
     * mode is a plain String, so its values are whatever the caller passes.
     */
    fun trackWorkExperienceModifyComplete(mode: String) {}
    fun trackWorkExperienceModifyCancel() {}
    //endregion

    //region Edit Education
    fun trackEducationListView() {}
    fun trackEducationListAdd() {}
    fun trackEducationListEdit() {}
    fun trackEducationListDelete() {}
    fun trackEducationListSave() {}
    fun trackEducationListCancel() {}

    /**
     * As with work experience, the mode String separates the kinds of completed change.
     */
    fun trackEducationModifyComplete(mode: String) {}
    fun trackEducationModifyCancel() {}
    fun trackManageEducationListScreenView() {}
    fun trackManageEducationItemScreenView() {}

    //endregion

    //region Edit skills
    fun trackSkillsListView() {}
    fun trackSkillsListAdd() {}
    fun trackSkillsListEdit() {}
    fun trackSkillsListDelete() {}
    fun trackSkillsListSave() {}
    fun trackSkillsListCancel() {}
    fun trackManageSkillsListScreenView() {}
    fun trackManageSkillsItemScreenView() {}

    /**
     * Skills use the same mode String pattern as work experience and education.
     */
    fun trackSkillModifyComplete(mode: String) {}
    fun trackSkillModifyCancel() {}
    //endregion

    //region Resume Photo
    fun trackPhotoUploadInitiated() {}
    fun trackPhotoUploadSave() {}
    fun trackPhotoUploadCancel() {}
    //endregion

    //region Private Information
    fun trackPrivateEmailInfoScreenView() {}
    //endregion

    //region Product Tour
    fun trackCompanyOverviewDisplay() {}
    fun trackCompanyOverviewBack() {}
    //endregion

    //region Post Apply screen
    fun trackPostApplyVisible(jobId: String) {}
    fun trackJobCardView(jobId: String) {}
    fun trackPostApplyIntelliSearch(jobId: String) {}
    fun trackPostApplySimilarJobCardView(jobId: String) {}
    //endregion

    //region Recommended Jobs Card
    fun trackRecommendedJobCardView(jobId: String) {}
    //endregion

    //region Recruiter View
    fun trackRecruiterViewEvent(recruiterId: String, screenView: String) {}
    /**
     * method is free text identifying how the share happened, reported together with recruiterId.
     */
    fun trackElbeBexShare(recruiterId: String, method: String) {}
    fun trackElbeBexMessage(recruiterId: String) {}
    //endregion

    //region Job Detail view
    fun trackJobDetailView(jobId: String, brandingId: String?) {}
    //endregion

    //region Job Save/Unsave
    fun trackJobSave(jobId: String, applyType: JobApplyType?) {}
    /**
     * applyType is nullable, so save and unsave can be reported for a job whose apply type is
     * unknown.
     */
    fun trackJobUnsave(jobId: String, applyType: JobApplyType?) {}
    //endregion

    //region Job Alerts
    fun trackJobAlertSave(jobAlertId: String) {}
    /**
     * Only an update carries type and frequency, and both are Strings, while the other alert
     * events carry just jobAlertId.
     */
    fun trackJobAlertUpdate(jobAlertId: String, jobAlertType: String, jobAlertFrequency: String) {}
    fun trackJobAlertDelete(jobAlertId: String) {}
    fun trackJobAlertEdit(jobAlertId: String) {}
    fun trackJobAlertExecute(jobAlertId: String) {}
    fun trackJobAlertCreate() {}
    //endregion

    //region Job Search
    fun trackJobSearch(keyword: String, location: String, searchId: String) {}
    /**
     * values can hold several selections for one key, or none at all.
     */
    fun trackJobFilter(key: String, values: List<String>) {}
    /**
     * radius and its unit arrive apart, so 25 miles is reported as 25 with unit text.
     */
    fun trackJobSearchRadius(radius: Int, radiusUnit: String) {}
    fun trackJobFilterReset() {}
    //endregion

    //region Conversation
    fun trackConversationListSearch() {}
    fun trackConversationMarkUnread(conversationId: String) {}
    fun trackConversationMarkRead(conversationId: String, source: String) {}
    fun trackConversationUnblocked(conversationId: String, participants: String, source: String) {}
    fun trackConversationBlocked(conversationId: String, participants: String, source: String) {}
    fun trackConversationFavorited(conversationId: String, participants: String, source: String) {}
    fun trackConversationDelete(conversationId: String, source: String) {}
    fun trackConversationLinkOpenNormal() {}
    fun trackConversationLinkOpenFile() {}
    fun trackConversationUnfavorited(conversationId: String, participants: String, source: String) {}
    fun trackConversationClicked(conversationId: String) {}
    fun trackConversationLoadFail(conversationId: String) {}
    fun trackConversationRetryClicked(conversationId: String) {}
    /**
     * attachmentCount and isFirstMessage are Strings, so callers convert first, for example 2
     * attachments as "2".
     */
    fun trackConversationSendMessage(conversationId: String, attachmentCount: String, isFirstMessage: String) {}
    fun trackConversationReceiveMessage(conversationId: String, attachmentCount: String) {}
    fun trackConversationSendMessageFail(conversationId: String, attachmentCount: String, reason: String) {}
    fun trackConversationAttachmentAdd(conversationId: String, attachmentType: String) {}
    fun trackConversationAttachmentFail(conversationId: String, attachmentType: String, reason: String) {}
    fun trackConversationListView() {}
    fun trackConversationListDone() {}
    fun trackConversationListRetryClicked() {}
    /**
     * Only conversationId is reported, with no detail about the image.
     */
    fun trackImageClicked(conversationId: String) {}
    //endregion
}
