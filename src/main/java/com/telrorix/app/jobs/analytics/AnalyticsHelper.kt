package com.telrorix.app.jobs.analytics

import android.app.Application
import com.telrorix.app.jobApply.data.models.JobApplyType

/**
 * This class is responsible to call analytics event methods of each of the
 * registered analytics trackers.
 */
object AnalyticsHelper {

  /**
   * Internal list of registered analytics trackers.
   */
  private val trackers: MutableList<Tracker> = ArrayList()

  /**
   * Add an analytics tracker and initialize it with the application
   * context.
   * @param application the application context
   * @param tracker the analytics tracker to register
   */
  @JvmStatic
  fun addTracker(application: Application, tracker: Tracker) {
    // The tracker is registered before initialize runs, so if initialize throws, it stays in the
    // list and still receives every later event. Nothing checks for duplicates. Adding the same
    // tracker twice initializes it twice and delivers every event to it twice.
    trackers.add(tracker)
    // A tracker of the Java hub's kind too (analytics.Tracker) gets the screens' events sent
    // through analytics.AnalyticsHub as well: the two hubs share what the app registers here.
    if (tracker is analytics.Tracker) analytics.AnalyticsHub.trackers.add(tracker)
    // initialize gets the Application, so a tracker may keep it without being tied to the lifetime
    // of one screen.
    tracker.initialize(application)
  }

  /**
   * Remove the specified analytics tracker.
   * @param tracker the tracker to remove
   */
  @JvmStatic
  fun removeTracker(tracker: Tracker) {
    // ArrayList.remove drops only the first entry equal to the tracker, so a tracker added twice
    // needs two removals. Removing one that was never added does nothing. If a tracker's callback
    // calls this while a dispatch loop is iterating, that loop's iterator throws
    // ConcurrentModificationException on its next step. Calling addTracker from a callback has the
    // same effect.
    trackers.remove(tracker)
    if (tracker is analytics.Tracker) analytics.AnalyticsHub.trackers.remove(tracker)
  }

  /**
   * Track app launch
   */
  @JvmStatic
  fun trackAppLaunch(userId: String?) {
    // Every dispatch method in this object follows this pattern. Trackers are called in the order
    // they were added. With none registered, the event is silently dropped and is not queued for
    // trackers added later. No exception is caught here, so if one tracker throws, the trackers
    // after it miss the event and the exception reaches the caller. The list has no locking, so
    // adding or removing trackers must not overlap a dispatch on another thread.
    for (tracker in trackers) {
      tracker.trackAppLaunch(userId)
    }
  }

  /**
   * This event notifies that detailed place (client profile) page has
   * been displayed.
   */
  @JvmStatic
  fun trackCompanyOverviewDisplay() {
    for (tracker in trackers) {
      tracker.trackCompanyOverviewDisplay()
    }
  }

  /**
   * This event notifies that the back button for detailed place page
   * has been pressed.
   */
  @JvmStatic
  fun trackCompanyOverviewBack() {
    for (tracker in trackers) {
      tracker.trackCompanyOverviewBack()
    }
  }

  /**
   * This event notifies that the external apply page for a job has been displayed.
   */
  @JvmStatic
  fun trackExternalApplyDisplay(jobId: String) {
    for (tracker in trackers) {
      tracker.trackExternalApplyDisplay(jobId)
    }
  }

  /**
   * This event notifies that an external apply for a job has been completed.
   */
  @JvmStatic
  fun trackExternalApplyDone(jobId: String) {
    for (tracker in trackers) {
      tracker.trackExternalApplyDone(jobId)
    }
  }

  /**
   * This event notifies that the apply button for a job has been tapped.
   */
  @JvmStatic
  fun trackInternalApplyDisplay(jobId: String) {
    for (tracker in trackers) {
      tracker.trackInternalApplyDisplay(jobId)
    }
  }

  /**
   * This event notifies that job has been applied.
   */
  @JvmStatic
  fun trackInternalApplyDone(jobId: String) {
    for (tracker in trackers) {
      tracker.trackInternalApplyDone(jobId)
    }
  }

  /**
   * This event notifies that a job has been viewed in jobs search
   * results.
   */
  @JvmStatic
  fun trackJobCardView(jobId: String) {
    for (tracker in trackers) {
      tracker.trackJobCardView(jobId)
    }
  }

  /**
   * This event notifies that a job card has been viewed in the
   * "Recommended Jobs" section on the job detail page.
   */
  @JvmStatic
  fun trackRecommendedJobCardView(jobId: String) {
    for (tracker in trackers) {
      tracker.trackRecommendedJobCardView(jobId)
    }
  }

  /**
   * This event notifies that detailed job page has been displayed
   */
  @JvmStatic
  @JvmOverloads
  fun trackJobDetailView(jobId: String, brandingId: String? = null) {
    for (tracker in trackers) {
      // brandingId may be null and reaches every tracker unchanged. No default is substituted
      // here.
      tracker.trackJobDetailView(jobId, brandingId)
    }
  }

  /**
   * This event notifies that job filter has been used.
   * @param key : Job filter key applied like date posted, shift, travel etc.
   * @param values : Job filter values applied.
   */
  @JvmStatic
  fun trackJobFilter(key: String, values: List<String>) {
    for (tracker in trackers) {
      // The same values list object is handed to each tracker in turn. An empty list is forwarded
      // as is rather than skipped.
      tracker.trackJobFilter(key, values)
    }
  }

  /**
   * This event notifies that job filters have been reset.
   */
  @JvmStatic
  fun trackJobFilterReset() {
    for (tracker in trackers) {
      tracker.trackJobFilterReset()
    }
  }

  /**
   * This event notifies that a job search has been performed.
   * @param keyword : Job search keyword.
   * @param location : Job search location.
   * @param searchId : Job search id.
   */
  @JvmStatic
  fun trackJobSearch(keyword: String, location: String, searchId: String) {
    for (tracker in trackers) {
      // All three arguments are plain strings, so the compiler cannot catch swapped keyword,
      // location or searchId at a call site.
      tracker.trackJobSearch(keyword, location, searchId)
    }
  }

  /**
   * This event notifies that the job search radius has been set.
   * @param radius : Job search radius.
   * @param radiusUnit : Unit of the job search radius.
   */
  @JvmStatic
  fun trackJobSearchRadius(radius: Int, radiusUnit: String) {
    for (tracker in trackers) {
      // radius and radiusUnit are forwarded as given. No range check or unit conversion happens
      // here, so zero or negative values reach trackers unchanged.
      tracker.trackJobSearchRadius(radius, radiusUnit)
    }
  }

  /**
   * This event notifies that job has been saved.
   */
  @JvmStatic
  fun trackJobSave(jobId: String, applyType: JobApplyType?) {
    for (tracker in trackers) {
      // applyType may be null and is passed on unchanged. trackJobUnsave does the same.
      tracker.trackJobSave(jobId, applyType)
    }
  }

  /**
   * This event notifies that job has been unsaved.
   */
  @JvmStatic
  fun trackJobUnsave(jobId: String, applyType: JobApplyType?) {
    for (tracker in trackers) {
      tracker.trackJobUnsave(jobId, applyType)
    }
  }

  /**
   * This event notifies that new job alert has been created.
   */
  @JvmStatic
  fun trackJobAlertCreate() {
    for (tracker in trackers) {
      tracker.trackJobAlertCreate()
    }
  }

  /**
   * This event notifies that job alert has been edited.
   */
  @JvmStatic
  fun trackJobAlertEdit(jobAlertId: String) {
    for (tracker in trackers) {
      tracker.trackJobAlertEdit(jobAlertId)
    }
  }

  /**
   * This event notifies that job alert has been executed.
   */
  @JvmStatic
  fun trackJobAlertExecute(jobAlertId: String) {
    for (tracker in trackers) {
      tracker.trackJobAlertExecute(jobAlertId)
    }
  }

  /**
   * This event notifies that job alert has been edited and saved.
   */
  @JvmStatic
  fun trackJobAlertUpdate(jobAlertId: String, jobAlertType: String, jobAlertFrequency: String) {
    for (tracker in trackers) {
      tracker.trackJobAlertUpdate(jobAlertId, jobAlertType, jobAlertFrequency)
    }
  }

  /**
   * This event notifies that job alert has been saved.
   */
  @JvmStatic
  fun trackJobAlertSave(jobAlertId: String) {
    for (tracker in trackers) {
      tracker.trackJobAlertSave(jobAlertId)
    }
  }

  /**
   * This event notifies that job alert has been deleted.
   */
  @JvmStatic
  fun trackJobAlertDelete(jobAlertId: String) {
    for (tracker in trackers) {
      tracker.trackJobAlertDelete(jobAlertId)
    }
  }

  /** The resume upload finished (the upload screen's own event). */
  @JvmStatic
  fun trackResumeUpload() {
    for (tracker in trackers) {
      tracker.trackResumeUpload()
    }
  }

  /** The third-party consent screen: yes, no, learn more, done. */
  @JvmStatic
  fun trackThirdPartyYes() {
    for (tracker in trackers) {
      tracker.trackThirdPartyYes()
    }
  }

  @JvmStatic
  fun trackThirdPartyNo() {
    for (tracker in trackers) {
      tracker.trackThirdPartyNo()
    }
  }

  @JvmStatic
  fun trackThirdPartyLearnMore() {
    for (tracker in trackers) {
      tracker.trackThirdPartyLearnMore()
    }
  }

  @JvmStatic
  fun trackThirdPartyDone() {
    for (tracker in trackers) {
      tracker.trackThirdPartyDone()
    }
  }

  /**
   * This event notifies that member has logged in.
   */
  @JvmStatic
  @JvmOverloads
  fun trackLogin(userId: String? = null) {
    for (tracker in trackers) {
      tracker.trackLogin(userId)
    }
  }

  /**
   * This event notifies that login attempt failed
   */
  @JvmStatic
  fun trackLoginError() {
    for (tracker in trackers) {
      tracker.trackLoginError()
    }
  }

  /**
   * This event notifies that member has logged out.
   */
  @JvmStatic
  fun trackLogout(userId: String?) {
    for (tracker in trackers) {
      tracker.trackLogout(userId)
    }
  }

  /**
   * This event notifies that member has made their profile searchable.
   */
  @JvmStatic
  fun trackProfileSearchable() {
    for (tracker in trackers) {
      tracker.trackProfileSearchable()
    }
  }

  /**
   * This event notifies that member has made their profile not
   * searchable anymore.
   */
  @JvmStatic
  fun trackProfileUnsearchable() {
    for (tracker in trackers) {
      tracker.trackProfileUnsearchable()
    }
  }

  /**
   * This event notifies that member has registered.
   */
  @JvmStatic
  fun trackRegister(userId: String?) {
    for (tracker in trackers) {
      tracker.trackRegister(userId)
    }
  }

  /**
   * This event notifies that signup attempt failed
   */
  @JvmStatic
  fun trackSignUpError(failureType: String) {
    for (tracker in trackers) {
      tracker.trackSignUpError(failureType)
    }
  }

  /**
   * This event notifies that user has initiated resume upload
   */
  @JvmStatic
  fun trackResumeUploadInitiated() {
    for (tracker in trackers) {
      tracker.trackResumeUploadInitiated()
    }
  }

  /**
   * This event notifies that user has completed resume upload
   */
  @JvmStatic
  fun trackResumeUploadCompleted() {
    for (tracker in trackers) {
      tracker.trackResumeUploadCompleted()
    }
  }

  /**
   * This event notifies that the post apply view has been displayed
   * @param jobId id of the job for which the application has been done.
   */
  @JvmStatic
  fun trackPostApplyVisible(jobId: String) {
    for (tracker in trackers) {
      tracker.trackPostApplyVisible(jobId)
    }
  }

  /**
   * This event notifies that intelligent search tab has been
   * selected in the post apply view.
   * @param jobId id of the job for which the application has been done.
   */
  @JvmStatic
  fun trackPostApplyIntelliSearch(jobId: String) {
    for (tracker in trackers) {
      tracker.trackPostApplyIntelliSearch(jobId)
    }
  }

  /**
   * This event notifies that one job card of similar jobs has been
   * clicked on the post apply view.
   * @param jobId id of the job for which the application has been done.
   */
  @JvmStatic
  fun trackPostApplySimilarJobCardView(jobId: String) {
    for (tracker in trackers) {
      tracker.trackPostApplySimilarJobCardView(jobId)
    }
  }

  /**
   * This event notifies that onboarding has been launched
   */
  @JvmStatic
  fun trackOnBoardingLaunch() {
    for (tracker in trackers) {
      tracker.trackOnBoardingLaunch()
    }
  }

  /**
   * This event notifies that onboarding has been skipped
   * @param screenNumber : position of onboarding item that was skipped
   */
  @JvmStatic
  fun trackOnBoardingSkip(screenNumber: Int) {
    for (tracker in trackers) {
      // screenNumber is forwarded without conversion, so its base is whatever the caller uses. The
      // other onboarding methods do the same.
      tracker.trackOnBoardingSkip(screenNumber)
    }
  }

  /**
   * This event notifies that Register event has been called via onboarding
   * @param screenNumber : position of onboarding item
   */
  @JvmStatic
  fun trackOnBoardingRegister(screenNumber: Int) {
    for (tracker in trackers) {
      tracker.trackOnBoardingRegister(screenNumber)
    }
  }

  /**
   * This event notifies that SignIn event has been called via onboarding
   * @param screenNumber : position of onboarding item
   */
  @JvmStatic
  fun trackOnBoardingSignIn(screenNumber: Int) {
    for (tracker in trackers) {
      tracker.trackOnBoardingSignIn(screenNumber)
    }
  }

  /**
   * This event notifies that the About You screen (user info preview screen)
   * has been viewed.
   */
  @JvmStatic
  fun trackAboutYouScreenView() {
    for (tracker in trackers) {
      tracker.trackAboutYouScreenView()
    }
  }

  /**
   * This event notifies that the Private Email Info (popup) screen
   * has been viewed.
   */
  @JvmStatic
  fun trackPrivateEmailInfoScreenView() {
    for (tracker in trackers) {
      tracker.trackPrivateEmailInfoScreenView()
    }
  }

  /**
   * This event notifies that the Ideal Job (info) screen has been viewed.
   */
  @JvmStatic
  fun trackIdealJobScreenView() {
    for (tracker in trackers) {
      tracker.trackIdealJobScreenView()
    }
  }

  /**
   * This event notifies that the Ideal Job locations (preferences) screen
   * has been viewed.
   */
  @JvmStatic
  fun trackIdealJobLocationsScreenView() {
    for (tracker in trackers) {
      tracker.trackIdealJobLocationsScreenView()
    }
  }

  /**
   * This event notifies that the employment types selection screen has
   * been viewed.
   */
  @JvmStatic
  fun trackEmploymentTypesSelectorScreenView() {
    for (tracker in trackers) {
      tracker.trackEmploymentTypesSelectorScreenView()
    }
  }

  /**
   * This notifies that Manage Education Item screen has been viewed.
   */
  @JvmStatic
  fun trackManageEducationItemScreenView() {
    for (tracker in trackers) {
      tracker.trackManageEducationItemScreenView()
    }
  }

  /**
   * This event notifies that Manage Education List screen has been viewed.
   */
  @JvmStatic
  fun trackManageEducationListScreenView() {
    for (tracker in trackers) {
      tracker.trackManageEducationListScreenView()
    }
  }

  /**
   * This event notifies that Manage Skills Item screen has been viewed
   */
  @JvmStatic
  fun trackManageSkillsItemScreenView() {
    for (tracker in trackers) {
      tracker.trackManageSkillsItemScreenView()
    }
  }

  /**
   *This event notifies that Manage Skills List screen has been viewed
   */
  @JvmStatic
  fun trackManageSkillsListScreenView() {
    for (tracker in trackers) {
      tracker.trackManageSkillsListScreenView()
    }
  }

  /**
   * This event notifies that Manage Work Item screen has been viewed.
   */
  @JvmStatic
  fun trackManageWorkItemScreenView() {
    for (tracker in trackers) {
      tracker.trackManageWorkItemScreenView()
    }
  }

  /**
   * This event notifies that Manage Work List screen has been viewed
   */
  @JvmStatic
  fun trackManageWorkListScreenView() {
    for (tracker in trackers) {
      tracker.trackManageWorkListScreenView()
    }
  }

  /**
   * This event notifies that the profile complete screen has been viewed.
   */
  @JvmStatic
  fun trackProfileCompleteScreenView() {
    for (tracker in trackers) {
      tracker.trackProfileCompleteScreenView()
    }
  }

  /**
   * This event notifies that the profile visible screen has been viewed.
   */
  @JvmStatic
  fun trackProfileVisibleScreenView() {
    for (tracker in trackers) {
      tracker.trackProfileVisibleScreenView()
    }
  }

  /**
   * This event notifies that the profile visible INFO screen has been viewed.
   */
  @JvmStatic
  fun trackProfileVisibleInfoScreenView() {
    for (tracker in trackers) {
      tracker.trackProfileVisibileInfoScreenView()
    }
  }

  /**
   * This notifies that Resume (profile completion) screen has been viewed.
   */
  @JvmStatic
  fun trackResumeScreenView() {
    for (tracker in trackers) {
      tracker.trackResumeScreenView()
    }
  }

  /**
   * This notifies that generic screen has been viewed.
   */
  @JvmStatic
  fun trackScreenView(screenName: String) {
    for (tracker in trackers) {
      tracker.trackScreenView(screenName)
    }
  }

  /**
   * This notifies screen - About You (user info preview screen) has been viewed
   */
  @JvmStatic
  fun trackAboutYouView() {
    for (tracker in trackers) {
      tracker.trackAboutYouView()
    }
  }

  /**
   * This notifies that user has clicked Save button on About You (user info preview) screen
   */
  @JvmStatic
  fun trackAboutYouSave() {
    for (tracker in trackers) {
      tracker.trackAboutYouSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on About You (user info preview) screen
   */
  @JvmStatic
  fun trackAboutYouCancel() {
    for (tracker in trackers) {
      tracker.trackAboutYouCancel()
    }
  }

  /**
   * This notifies screen - Ideal Job (info) screen has been viewed
   */
  @JvmStatic
  fun trackIdealJobView() {
    for (tracker in trackers) {
      tracker.trackIdealJobView()
    }
  }

  /**
   * This notifies that user has clicked Save button on Ideal Job (info) screen.
   */
  @JvmStatic
  fun trackIdealJobSave() {
    for (tracker in trackers) {
      tracker.trackIdealJobSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Ideal Job (info) screen.
   */
  @JvmStatic
  fun trackIdealJobCancel() {
    for (tracker in trackers) {
      tracker.trackIdealJobCancel()
    }
  }

  /**
   * This notifies screen - Skills List has been viewed
   */
  @JvmStatic
  fun trackSkillsListView() {
    for (tracker in trackers) {
      tracker.trackSkillsListView()
    }
  }

  /**
   * This notifies that user has clicked Save button on skills list screen
   */
  @JvmStatic
  fun trackSkillsListSave() {
    for (tracker in trackers) {
      tracker.trackSkillsListSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on skills list screen
   */
  @JvmStatic
  fun trackSkillsListCancel() {
    for (tracker in trackers) {
      tracker.trackSkillsListCancel()
    }
  }

  /**
   * This notifies that user has clicked Add Skill + on skills list screen
   */
  @JvmStatic
  fun trackSkillsListAdd() {
    for (tracker in trackers) {
      tracker.trackSkillsListAdd()
    }
  }

  /**
   * This notifies that user has clicked on a Skill Card on skills list screen
   */
  @JvmStatic
  fun trackSkillsListEdit() {
    for (tracker in trackers) {
      tracker.trackSkillsListEdit()
    }
  }

  /**
   * This notifies that user has clicked X (delete) button on a Skill Card on skills list screen
   */
  @JvmStatic
  fun trackSkillsListDelete() {
    for (tracker in trackers) {
      tracker.trackSkillsListDelete()
    }
  }

  /**
   * This notifies that user has clicked Save button on Modify Skills screen
   * @param mode - parameter indicating whether skill was added or edited
   */
  @JvmStatic
  fun trackSkillModifyComplete(mode: String) {
    for (tracker in trackers) {
      tracker.trackSkillModifyComplete(mode)
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Modify Skills screen
   */
  @JvmStatic
  fun trackSkillModifyCancel() {
    for (tracker in trackers) {
      tracker.trackSkillModifyCancel()
    }
  }

  /**
   * This notifies screen - Education List has been viewed
   */
  @JvmStatic
  fun trackEducationListView() {
    for (tracker in trackers) {
      tracker.trackEducationListView()
    }
  }

  /**
   * This notifies that user has clicked Save button on Education List Screen
   */
  @JvmStatic
  fun trackEducationListSave() {
    for (tracker in trackers) {
      tracker.trackEducationListSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Education List Screen
   */
  @JvmStatic
  fun trackEducationListCancel() {
    for (tracker in trackers) {
      tracker.trackEducationListCancel()
    }
  }

  /**
   * This notifies that user has clicked Add Education + on Education List Screen
   */
  @JvmStatic
  fun trackEducationListAdd() {
    for (tracker in trackers) {
      tracker.trackEducationListAdd()
    }
  }

  /**
   * This notifies that user has clicked on an Education Card on Education List Screen
   */
  @JvmStatic
  fun trackEducationListEdit() {
    for (tracker in trackers) {
      tracker.trackEducationListEdit()
    }
  }

  /**
   * This notifies that user has clicked X (delete) button on an Education Card on Education List Screen
   */
  @JvmStatic
  fun trackEducationListDelete() {
    for (tracker in trackers) {
      tracker.trackEducationListDelete()
    }
  }

  /**
   * This notifies that user has clicked Save button on Education Modify Screen
   * @param mode - parameter indicating whether Education was added or edited
   */
  @JvmStatic
  fun trackEducationModifyComplete(mode: String) {
    for (tracker in trackers) {
      tracker.trackEducationModifyComplete(mode)
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Education Modify Screen
   */
  @JvmStatic
  fun trackEducationModifyCancel() {
    for (tracker in trackers) {
      tracker.trackEducationModifyCancel()
    }
  }

  /**
   * This notifies screen - Work Experience List has been viewed
   */
  @JvmStatic
  fun trackWorkExperienceListView() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListView()
    }
  }

  /**
   * This notifies that user has clicked Save button on Work Experience List screen
   */
  @JvmStatic
  fun trackWorkExperienceListSave() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Work Experience List screen
   */
  @JvmStatic
  fun trackWorkExperienceListCancel() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListCancel()
    }
  }

  /**
   * This notifies that user has clicked Add Work Experience + button on Work Experience List screen
   */
  @JvmStatic
  fun trackWorkExperienceListAdd() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListAdd()
    }
  }

  /**
   * This notifies that user has clicked on a Work Experience Card on Work Experience List screen
   */
  @JvmStatic
  fun trackWorkExperienceListEdit() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListEdit()
    }
  }

  /**
   * This notifies that user has clicked X (delete) button on a Work Experience Card on Work Experience List screen
   */
  @JvmStatic
  fun trackWorkExperienceListDelete() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceListDelete()
    }
  }

  /**
   * This notifies that user has clicked Save button on Work Experience Modify screen
   * @param mode - parameter indicating whether a Work Experience was edited or added
   */
  @JvmStatic
  fun trackWorkExperienceModifyComplete(mode: String) {
    for (tracker in trackers) {
      tracker.trackWorkExperienceModifyComplete(mode)
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Work Experience Modify screen
   */
  @JvmStatic
  fun trackWorkExperienceModifyCancel() {
    for (tracker in trackers) {
      tracker.trackWorkExperienceModifyCancel()
    }
  }

  /**
   * This notifies screen - Profile Visible (intermediary screen) has been viewed
   */
  @JvmStatic
  fun trackProfileVisibleView() {
    for (tracker in trackers) {
      tracker.trackProfileVisibleView()
    }
  }

  /**
   * This notifies that user has clicked Done button on Profile Visible screen
   */
  @JvmStatic
  fun trackProfileVisibleDone() {
    for (tracker in trackers) {
      tracker.trackProfileVisibleDone()
    }
  }

  /**
   * This notifies that Profile Complete (intermediary) screen has been viewed.
   */
  @JvmStatic
  fun trackProfileCompleteView() {
    for (tracker in trackers) {
      tracker.trackProfileCompleteView()
    }
  }

  /**
   * This notifies that user has clicked Done button on Profile Complete screen
   */
  @JvmStatic
  fun trackProfileCompleteDone() {
    for (tracker in trackers) {
      tracker.trackProfileCompleteDone()
    }
  }

  /**
   * This notifies that user has Canceled upload on Resume screen
   */
  @JvmStatic
  fun trackResumeUploadCancel() {
    for (tracker in trackers) {
      tracker.trackResumeUploadCancel()
    }
  }

  /**
   * This notifies that user has begun photo upload on Resume screen
   */
  @JvmStatic
  fun trackPhotoUploadInitiated() {
    for (tracker in trackers) {
      tracker.trackPhotoUploadInitiated()
    }
  }

  /**
   * This notifies that user has clicked Save button on Photo Upload screen
   */
  @JvmStatic
  fun trackPhotoUploadSave() {
    for (tracker in trackers) {
      tracker.trackPhotoUploadSave()
    }
  }

  /**
   * This notifies that user has clicked Cancel button on Photo Upload screen
   */
  @JvmStatic
  fun trackPhotoUploadCancel() {
    for (tracker in trackers) {
      tracker.trackPhotoUploadCancel()
    }
  }

  /**
   * This notifies that user has selected some item to view details about it
   * @param destination - destination of the selected item.
   */
  @JvmStatic
  fun trackProfileVisibileItemView(destination: String) {
    for (tracker in trackers) {
      tracker.trackProfileVisibleItemView(destination)
    }
  }

  /**
   * This notifies that user has selected some item to view details about it
   * @param destination - destination of the selected item.
   */
  @JvmStatic
  fun trackProfileCompleteItemView(destination: String) {
    for (tracker in trackers) {
      tracker.trackProfileCompleteItemView(destination)
    }
  }

  /**
   * This notifies that user has viewed a recruiter profile
   * @param recruiterId id of the recruiter
   * @param screenView for recruiter profile viewed
   */
  fun trackRecruiterViewEvent(recruiterId: String, screenView: String) {
    // This method and the other recruiter and conversation methods below have no @JvmStatic,
    // except trackConversationListView. Java callers must reach them through
    // AnalyticsHelper.INSTANCE.
    for (tracker in trackers) {
      tracker.trackRecruiterViewEvent(recruiterId, screenView)
    }
  }

  /**
   * This notifies that user has messaged recruiter on recruiter profile
   * @param recruiterId id of the recruiter
   */
  fun trackElbeBexMessage(recruiterId: String) {
    for (tracker in trackers) {
      tracker.trackElbeBexMessage(recruiterId)
    }
  }

  /**
   * This notifies that user has shared recruiter profile
   * @param recruiterId id of the recruiter
   * @param method method used to share recruiter profile
   */
  fun trackElbeBexShare(recruiterId: String, method: String) {
    for (tracker in trackers) {
      tracker.trackElbeBexShare(recruiterId, method)
    }
  }

  /**
   * This notifies that user has clicked done on the conversation list screen.
   */
  fun trackConversationListDone() {
    for (tracker in trackers) {
      tracker.trackConversationListDone()
    }
  }

  /**
   * This notifies that user has deleted or removed a conversation from his/her inbox.
   * @param conversationId for which this event is tracked.
   * @param source for the conversation deletion.
   */
  fun trackConversationDelete(conversationId: String, source: String) {
    for (tracker in trackers) {
      tracker.trackConversationDelete(conversationId, source)
    }
  }

  /**
   * This notifies that user has favorited an account via a conversation.
   * @param conversationId for which this event is tracked.
   * @param participants of the conversation.
   * @param source for the conversation list favorite.
   */
  fun trackConversationFavorited(conversationId: String, participants: String, source: String) {
    for (tracker in trackers) {
      // participants is a single string forwarded without splitting or formatting. Any joining of
      // several participants has to happen before this call.
      tracker.trackConversationFavorited(conversationId, participants, source)
    }
  }

  /**
   * This notifies that user has unfavorited an account via a conversation.
   * @param conversationId for which this event is tracked.
   * @param participants of the conversation.
   * @param source for the conversation unfavorited.
   */
  fun trackConversationUnfavorited(conversationId: String, participants: String, source: String) {
    for (tracker in trackers) {
      tracker.trackConversationUnfavorited(conversationId, participants, source)
    }
  }

  /**
   * This notifies that user has blocked an account via a conversation.
   * @param conversationId for which this event is tracked.
   * @param participants of the conversation.
   * @param source for the conversation blocked.
   */
  fun trackConversationBlocked(conversationId: String, participants: String, source: String) {
    for (tracker in trackers) {
      tracker.trackConversationBlocked(conversationId, participants, source)
    }
  }

  /**
   * This notifies that user has unblocked an account via a conversation.
   * @param conversationId for which this event is tracked.
   * @param participants of the conversation.
   * @param source for the conversation unblocked.
   */
  fun trackConversationUnblocked(conversationId: String, participants: String, source: String) {
    for (tracker in trackers) {
      tracker.trackConversationUnblocked(conversationId, participants, source)
    }
  }

  /**
   * This notifies that user has viewed the conversation list screen.
   */
  @JvmStatic
  fun trackConversationListView() {
    // This one carries @JvmStatic, unlike its neighbours, so Java can call it directly on
    // AnalyticsHelper.
    for (tracker in trackers) {
      tracker.trackConversationListView()
    }
  }

  /**
   * This notifies that user has searched the conversation list screen.
   */
  fun trackConversationListSearch() {
    for (tracker in trackers) {
      tracker.trackConversationListSearch()
    }
  }

  /**
   * This notifies that user has marked a conversation as read.
   * @param conversationId for which this event is tracked.
   * @param source for the mark as read event.
   */
  fun trackConversationMarkRead(conversationId: String, source: String) {
    for (tracker in trackers) {
      tracker.trackConversationMarkRead(conversationId, source)
    }
  }

  /**
   * This notifies that user has marked a conversation as unread.
   * @param conversationId for which this event is tracked.
   */
  fun trackConversationMarkUnread(conversationId: String) {
    for (tracker in trackers) {
      tracker.trackConversationMarkUnread(conversationId)
    }
  }

  /**
   * This notifies that user has sent a message to a conversation.
   * @param conversationId for which this event is tracked.
   * @param attachmentCount number of attachments available.
   * @param isFirstMessage flag for first message in the conversation.
   */
  fun trackConversationSendMessage(conversationId: String, attachmentCount: String, isFirstMessage: String) {
    for (tracker in trackers) {
      // attachmentCount and isFirstMessage arrive as strings and are forwarded without parsing or
      // validation, so their text form is set by the caller.
      tracker.trackConversationSendMessage(conversationId, attachmentCount, isFirstMessage)
    }
  }

  /**
   * This notifies that user has failed to send a message to a conversation.
   * @param conversationId for which this event is tracked.
   * @param attachmentCount number of attachments failed to send.
   * @param reason for failing to send message.
   */
  fun trackConversationSendMessageFail(
      conversationId: String, attachmentCount: String, reason: String
  ) {
    for (tracker in trackers) {
      // attachmentCount and reason are forwarded unparsed, matching trackConversationSendMessage.
      tracker.trackConversationSendMessageFail(conversationId, attachmentCount, reason)
    }
  }

  /**
   * This notifies that user has received a message in a conversation.
   * @param conversationId for which this event is tracked.
   * @param attachmentCount number of attachments received.
   */
  fun trackConversationReceiveMessage(conversationId: String, attachmentCount: String) {
    for (tracker in trackers) {
      // attachmentCount is a string here too and reaches trackers exactly as the caller formatted
      // it.
      tracker.trackConversationReceiveMessage(conversationId, attachmentCount)
    }
  }

  /**
   * This notifies that user has added an attachment to an unsent message.
   * @param conversationId for which this event is tracked.
   * @param attachmentType type of the attached attachment.
   */
  fun trackConversationAttachmentAdd(conversationId: String, attachmentType: String) {
    for (tracker in trackers) {
      tracker.trackConversationAttachmentAdd(conversationId, attachmentType)
    }
  }

  /**
   * This notifies that user could not upload an attachment to an unsent message in a conversation.
   * @param conversationId for which this event is tracked.
   * @param attachmentType type of the attached attachment.
   * @param reason a reason for failing to upload attachment.
   */
  fun trackConversationAttachmentFail(
      conversationId: String, attachmentType: String, reason: String
  ) {
    for (tracker in trackers) {
      tracker.trackConversationAttachmentFail(conversationId, attachmentType, reason)
    }
  }

  /**
   * This notifies that user has clicked on an Image in a Conversation.
   * @param conversationId for which this event is tracked.
   */
  fun trackImageClicked(conversationId: String) {
    for (tracker in trackers) {
      tracker.trackImageClicked(conversationId)
    }
  }

  /**
   * This notifies that user has clicked on a "Conversation" with mutual or recruiter.
   * @param conversationId id of the conversation.
   */
  fun trackConversationClicked(conversationId: String) {
    for (tracker in trackers) {
      tracker.trackConversationClicked(conversationId)
    }
  }

  /**
   * This notifies that App has failed to load a Conversation.
   * @param conversationId of the conversation.
   */
  fun trackConversationLoadFail(conversationId: String) {
    for (tracker in trackers) {
      tracker.trackConversationLoadFail(conversationId)
    }
  }

  /**
   * This notifies that user has clicked "Retry" on Conversation List.
   */
  fun trackConversationListRetryClicked() {
    for (tracker in trackers) {
      tracker.trackConversationListRetryClicked()
    }
  }

  /**
   * This notifies that user has clicked "Retry" on a Conversation.
   * @param conversationId of the conversation.
   */
  fun trackConversationRetryClicked(conversationId: String) {
    for (tracker in trackers) {
      tracker.trackConversationRetryClicked(conversationId)
    }
  }

  /**
   * This notifies that user has clicked a regular link in Conversation.
   */
  fun trackConversationLinkOpenNormal() {
    for (tracker in trackers) {
      tracker.trackConversationLinkOpenNormal()
    }
  }

  /**
   * This notifies that user has clicked a File type link in Conversation.
   */
  fun trackConversationLinkOpenFile() {
    for (tracker in trackers) {
      tracker.trackConversationLinkOpenFile()
    }
  }
}
