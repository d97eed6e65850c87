/*
 * Turns app actions into named analytics events and screen views. Each one is sent through the
 * FirebaseAnalytics instance that startTracking stores in the static analytics field. Most public
 * methods build a Bundle of string, boolean or int parameters and pass it to logEvent(Bundle,
 * String), which adds the signed-in user id from TokenStore when one exists. Screen-name methods
 * go through the static logScreenView instead, which does not add that id. The single-key and Map
 * helpers only shape parameters before handing off to logEvent. startTracking must run before any
 * logging call, because both sending paths read analytics directly.
 */
package analytics;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.telrorix.app.jobApply.data.models.JobApplyType;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.auth2.TokenStore;
import barcode.MapBuilder;
import kotlin.collections.CollectionsKt;
import maps.MapUtils;
import params.EventParam;
import pc.g_2;
import providers.FirebaseHolder;
import kotlin.jvm.internal.Intrinsics;
import wi.m_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Provides "fluent-style" methods that perform the logging of
 * analytics events.
 */
public final class FirebaseTracker implements Tracker {

  /**
   * Log tag for the warnings logJobFilter writes when it meets a filter name or value it has no
   * mapping for.
   */
  private static final String TAG = "FirebaseTracker";

  /**
   * Set by startTracking and read by logEvent and logScreenView on every call. It stays null until
   * startTracking has run, so logging any earlier dereferences null.
   */
  public static FirebaseAnalytics analytics;

  /**
   * Shared instance. The class keeps no per-instance state, so every instance logs through the
   * same static analytics field.
   */
  public static final FirebaseTracker INSTANCE = new FirebaseTracker();

  /**
   * Uses double-checked locking on FirebaseHolder.lock so that only one thread creates the
   * holder's instance, even when several call this at once. The inner null check catches a thread
   * that lost the race while it waited for the lock. The application argument is not read here.
   */
  @Override
  public void startTracking(Application application) {
    // Lazily create the shared analytics instance once
    if (FirebaseHolder.analytics == null) {
      synchronized (FirebaseHolder.lock) {
        if (FirebaseHolder.analytics == null) {
          g_2 app = g_2.c();
          app.a();
          FirebaseHolder.analytics = FirebaseAnalytics.getInstance(app.a);
        }
      }
    }
    // The holder field is read outside the lock. checkNotNull throws if it is still null, so
    // analytics is never assigned null here.
    FirebaseAnalytics instance = FirebaseHolder.analytics;
    Intrinsics.checkNotNull(instance);
    analytics = instance;
  }

  @Override
  public void logJobSearch(String searchTerms, String searchLocation, String requestId) {
    // Null arguments are stored as null string values. logEvent then adds user_id to the same
    // bundle when a user is signed in.
    Bundle bundle = new Bundle();
    bundle.putString("search_term", searchTerms);
    bundle.putString("search_location", searchLocation);
    bundle.putString("search_id", requestId);
    logEvent(bundle, "JOB_SEARCH");
  }

  @Override
  public void logSignUp(boolean signedUpForNewsletter, boolean usedThirdPartyService) {
    // Both flags are stored with putBoolean, so they reach analytics as boolean values, not
    // strings.
    Bundle bundle = new Bundle();
    bundle.putBoolean("communications_opt_in", signedUpForNewsletter);
    bundle.putBoolean("third_party", usedThirdPartyService);
    logEvent(bundle, "SIGN_UP");
  }

  @Override
  public void logSignUpFailure() {
    // Always reports the fixed failure type "register" under failure_type. The method takes no
    // detail from the caller.
    logEvent("SIGN_UP_FAILURE", "failure_type", "register");
  }

  @Override
  public void logJobAlertCreate() {
    // Goes through logEventByName, so the bundle is null unless logEvent creates one to hold
    // user_id.
    logEventByName("JOB_ALERT_CREATE");
  }

  @Override
  public void logJobAlertUpdate(String jobAlertId, String jobAlertType, String jobAlertDuration) {
    // jobAlertDuration is sent under the job_alert_frequency key.
    Bundle bundle = new Bundle();
    bundle.putString("job_alert_id", jobAlertId);
    bundle.putString("job_alert_type", jobAlertType);
    bundle.putString("job_alert_frequency", jobAlertDuration);
    logEvent(bundle, "JOB_ALERT_UPDATE");
  }

  @Override
  public void logJobAlertEdit(String alertId) {
    // Same single-key shape as the execute and save alert events below, which reach an identically
    // behaving private helper under a different name.
    logEventWithParams("JOB_ALERT_EDIT", "job_alert_id", alertId);
  }

  @Override
  public void logJobAlertDelete(String alertId) {
    logEventWithParams("JOB_ALERT_DELETE", "job_alert_id", alertId);
  }

  @Override
  public void logJobAlertExecute(String alertId) {
    logEvent("JOB_ALERT_EXECUTE", "job_alert_id", alertId);
  }

  @Override
  public void logJobAlertSave(String alertId) {
    logEvent("JOB_ALERT_SAVE", "job_alert_id", alertId);
  }

  @Override
  public void logRecommendedJobsView(String alertId) {
    // The id is added here by hand because logScreenView, unlike logEvent, never adds user_id
    // itself. Reading it once into a local keeps the null check and toString on the same value.
    final Integer userId = TokenStore.userId;
    Bundle bundle = new Bundle();
    bundle.putString("job_alert_id", alertId);
    if (userId != null) {
      bundle.putString("user_id", userId.toString());
    }
    logScreenView(bundle, "recommendedJobsView");
  }

  @Override
  public void logJobFilterReset() {
    logEventByName("JOB_FILTER_RESET");
  }

  @Override
  public void logManageWorkListScreen() {
    // Passing null lets logScreenView create the bundle, so these screen views carry only the
    // screen name.
    logScreenView(null, "manageWorkListView");
  }

  @Override
  public void logManageWorkItemScreen() {
    logScreenView(null, "manageWorkItemView");
  }

  @Override
  public void logWorkExperienceModifyComplete(String entryOrExit) {
    // entryOrExit travels as the mode parameter. The education and skill modify-complete events
    // use the same key.
    logEventWithParams("WORK_EXPERIENCE_MODIFY_COMPLETE", "mode", entryOrExit);
  }

  @Override
  public void logManageEducationListScreen() {
    logScreenView(null, "manageEducationListView");
  }

  @Override
  public void logManageEducationItemScreen() {
    logScreenView(null, "manageEducationItemView");
  }

  @Override
  public void logEducationModifyComplete(String entryOrExit) {
    logEventWithParams("EDUCATION_MODIFY_COMPLETE", "mode", entryOrExit);
  }

  @Override
  public void logManageSkillsListScreen() {
    logScreenView(null, "manageSkillsListView");
  }

  @Override
  public void logManageSkillsItemScreen() {
    logScreenView(null, "manageSkillsItemView");
  }

  @Override
  public void logSkillModifyCancel() {
    logEventByName("SKILL_MODIFY_CANCEL");
  }

  @Override
  public void logSkillModifyComplete(String entryOrExit) {
    logEventWithParams("SKILL_MODIFY_COMPLETE", "mode", entryOrExit);
  }

  @Override
  public void logPostApplyVisible(String jobId) {
    // Each job-scoped post-apply, external-apply, internal-apply and card-view event from here
    // through logJobCardView uses the single job_id key.
    logEventWithParams("POST_APPLY_VISIBLE", "job_id", jobId);
  }

  @Override
  public void logPostApplySimilarJobCardView(String jobId) {
    logEventWithParams("POST_APPLY_SIMILAR_JOB_CARD_VIEW", "job_id", jobId);
  }

  @Override
  public void logPostApplyIntellisearch(String jobId) {
    logEventWithParams("POST_APPLY_INTELLISEARCH", "job_id", jobId);
  }

  @Override
  public void logExternalApplyDisplay(String jobId) {
    logEventWithParams("EXTERNAL_APPLY_DISPLAY", "job_id", jobId);
  }

  @Override
  public void logExternalApplyDone(String jobId) {
    logEventWithParams("EXTERNAL_APPLY_DONE", "job_id", jobId);
  }

  @Override
  public void logInternalApplyDisplay(String jobId) {
    logEventWithParams("INTERNAL_APPLY_DISPLAY", "job_id", jobId);
  }

  @Override
  public void logInternalApplyDone(String jobId) {
    logEventWithParams("INTERNAL_APPLY_DONE", "job_id", jobId);
  }

  @Override
  public void logJobCardView(String jobId) {
    logEventWithParams("JOB_CARD_VIEW", "job_id", jobId);
  }

  @Override
  public void logProfileVisibleView() {
    logEventByName("PROFILE_VISIBLE_VIEW");
  }

  @Override
  public void logProfileVisibleScreen() {
    logScreenView(null, "profileVisibleView");
  }

  @Override
  public void logProfileVisibleItemView(String scope) {
    // scope is reported under the destination key, the same key that logProfileCompleteItemView
    // uses.
    logEventWithParams("PROFILE_VISIBLE_ITEM_VIEW", "destination", scope);
  }

  @Override
  public void logProfileVisibleDone() {
    logEventByName("PROFILE_VISIBLE_DONE");
  }

  /**
   * Event that is related to a specific job id
   */
  @Override
  public void logJobDetailView(String jobId, String eventId) {
    // For example, an eventId of "" or null sends only job_id, while "abc" also adds
    // event_correlation_id=abc.
    Bundle bundle = new Bundle();
    bundle.putString("job_id", jobId);
    boolean flagNullOrEmpty = eventId == null || eventId.isEmpty();
    if (!flagNullOrEmpty) {
      bundle.putString("event_correlation_id", eventId);
    }
    logEvent(bundle, "JOB_DETAIL_VIEW");
  }

  @Override
  public void logJobDistanceFilter(int distance, String distanceType) {
    Bundle bundle = new Bundle();
    // distance is turned into a string, so 25 is sent as "25". The event name JOB_FILTER is shared
    // with logJobFilter.
    bundle.putString("job_distance", String.valueOf(distance));
    bundle.putString("job_distance_type", distanceType);
    logEvent(bundle, "JOB_FILTER");
  }

  /**
   * Maps filter names and values to their analytics keys and logs them as a "|"-joined value.
   */
  @Override
  public void logJobFilter(String filterName, ArrayList<String> filterValues) {
    ArrayList<String> mappedValues;
    // A switch on a String throws NullPointerException when filterName is null. Each recognised
    // name is renamed to its analytics key. An unrecognised name is kept as given after a warning,
    // and its values pass through unmapped.
    switch (filterName) {
      case "clientBrandNameFilter":
        // Only the key is renamed in this case; brand values are reported exactly as they arrive.
        filterName = "company_name";
        break;
      case "postedDate":
        filterName = "posted_date";
        // collectionSizeOrDefault presizes the list to filterValues.size() because it is a
        // Collection. The default of 10 applies only to iterables that are not collections.
        mappedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterValues, 10));
        for (String value : filterValues) {
          switch (value) {
            case "ONE":
              value = "one";
              break;
            case "SEVEN":
              value = "seven";
              break;
            case "THREE":
              value = "three";
              break;
            default:
              // An unknown value is logged and still added unchanged, so the mapped list keeps the
              // same length and order as the input.
              Log.w(TAG, "Reporting unrecognized filter value " + value);
          }
          mappedValues.add(value);
        }
        // Replaces the parameter so the join step after the switch sees the mapped values.
        filterValues = mappedValues;
        break;
      case "employmentType":
        filterName = "employment_type";
        // For example, ["FULLTIME", "TEMP"] becomes ["full_time", "TEMP"] with one warning for
        // TEMP, and the key becomes employment_type.
        mappedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterValues, 10));
        for (String value : filterValues) {
          switch (value) {
            case "CONTRACTS":
              value = "contract";
              break;
            case "FULLTIME":
              value = "full_time";
              break;
            case "PARTTIME":
              value = "part_time";
              break;
            case "THIRD_PARTY":
              value = "third_party";
              break;
            default:
              Log.w(TAG, "Reporting unrecognized filter value " + value);
          }
          mappedValues.add(value);
        }
        filterValues = mappedValues;
        break;
      case "workFromHomeAvailability":
        filterName = "work_from_home";
        mappedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterValues, 10));
        for (String value : filterValues) {
          // Unlike the other branches, this one compares with Intrinsics.areEqual instead of a string
          // switch. Anything other than "TRUE" or "FALSE" is passed through unchanged.
          if (Intrinsics.areEqual(value, "TRUE")) {
            value = "true";
          } else if (Intrinsics.areEqual(value, "FALSE")) {
            value = "false";
          } else {
            Log.w(TAG, "Reporting unrecognized filter value " + value);
          }
          mappedValues.add(value);
        }
        filterValues = mappedValues;
        break;
      case "employerType":
        filterName = "employer_type";
        // Matching is case-sensitive and includes the space in "Direct Hire". So "direct hire"
        // falls to the warning and passes through unchanged.
        mappedValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filterValues, 10));
        for (String value : filterValues) {
          switch (value) {
            case "Direct Hire":
              value = "direct_hire";
              break;
            case "Recruiter":
              value = "recruiter";
              break;
            case "Other":
              value = "other";
              break;
            default:
              Log.w(TAG, "Reporting unrecognized filter value " + value);
          }
          mappedValues.add(value);
        }
        filterValues = mappedValues;
        break;
      default:
        Log.w(TAG, "Reporting unrecognized filter name " + filterName);
    }
    Bundle bundle = new Bundle();
    // The result is stored under the mapped filter name, so the bundle carries one key whose name
    // varies with the filter, such as employment_type or posted_date.
    String filterDetail = m_2.W(filterValues, "|", null, null, 0, null, 62);
    bundle.putString(filterName, filterDetail);
    logEvent(bundle, "JOB_FILTER");
  }

  @Override
  public void logRecruiterShare(String recruiterId, String shareMode) {
    // shareMode goes under the method key, the same key that logCompanyProfileShare uses.
    Bundle bundle = new Bundle();
    bundle.putString("recruiter_id", recruiterId);
    bundle.putString("method", shareMode);
    logEvent(bundle, "RECRUITER_SHARE");
  }

  @Override
  public void logOnboardingSignIn(int screenNumber) {
    Bundle bundle = new Bundle();
    // putInt keeps screen_number an integer parameter, unlike the stringified distance in
    // logJobDistanceFilter.
    bundle.putInt("screen_number", screenNumber);
    logEvent(bundle, "ONBOARDING_SIGN_IN");
  }

  @Override
  public void logOnboardingRegister(int screenNumber) {
    Bundle bundle = new Bundle();
    bundle.putInt("screen_number", screenNumber);
    logEvent(bundle, "ONBOARDING_REGISTER");
  }

  @Override
  public void logOnboardingSkip(int skipNumber) {
    // skipNumber is stored under screen_number, the same key used by the sign-in and register
    // onboarding events.
    Bundle bundle = new Bundle();
    bundle.putInt("screen_number", skipNumber);
    logEvent(bundle, "ONBOARDING_SKIP");
  }

  @Override
  public void logOnboardingLaunch() {
    logEventByName("ONBOARDING_LAUNCH");
  }

  /**
   * Sends nothing and touches no analytics state.
   */
  @Override
  public void logNoOp() {
  }

  @Override
  public void logSignInError() {
    logEventByName("SIGN_IN_ERROR");
  }

  @Override
  public void logSignIn() {
    logEventByName("SIGN_IN");
  }

  @Override
  public void logSignOut() {
    logEventByName("SIGN_OUT");
  }

  /**
   * Event that wraps all the other event logic
   * and adds logic for optionally including user-id
   * of logged in user.
   */
  public void logEvent(Bundle bundle, String eventName) {
    // String.valueOf on a null Integer gives the text "null", so comparing with "null" is how a
    // missing id is detected. An id of 42 gives "42" and is added as user_id. The caller's bundle
    // is changed in place. A null bundle is replaced only when there is an id to add, so an
    // anonymous logEventByName call sends a null parameter bundle.
    String userId = String.valueOf(TokenStore.userId);
    boolean flagLoggedIn = !Intrinsics.areEqual(userId, "null");
    if (flagLoggedIn) {
      if (bundle == null) {
        bundle = new Bundle();
      }
      bundle.putString("user_id", userId);
    }
    // Reads the static analytics field, so startTracking must have run first; otherwise this line
    // throws NullPointerException.
    f1_2 measurement = analytics.a;
    measurement.b(new z0_2(measurement, null, eventName, bundle, false));
  }

  /**
   * Convenience method
   */
  @Override
  public void logEventByName(String eventName) {
    // With a null bundle, the event carries only user_id when a user is signed in, and no
    // parameters otherwise.
    logEvent(null, eventName);
  }

  /**
   * Convenience method that adds a single key/value to the analytic event.
   */
  private void logEvent(String eventName, String analyticKey, String analyticValue) {
    // Behaves the same as the private three-argument logEventWithParams. Both build a one-entry
    // bundle and defer to logEvent, which may add user_id.
    Bundle bundle = new Bundle();
    bundle.putString(analyticKey, analyticValue);
    logEvent(bundle, eventName);
  }

  /**
   * Logs a screen view event for the given screen name.
   */
  public static void logScreenView(Bundle bundle, String screenName) {
    // Static, so it can be called without an instance, but it still needs analytics set by
    // startTracking. It never adds user_id; callers that want it must put it in the bundle first,
    // as logRecommendedJobsView does. Any screen name already in the bundle is overwritten.
    if (bundle == null) {
      bundle = new Bundle();
    }
    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
    f1_2 measurement = analytics.a;
    // Sent under the library's predefined screen-view event name, not a custom name like the other
    // events.
    measurement.b(new z0_2(measurement, null, FirebaseAnalytics.Event.SCREEN_VIEW, bundle, false));
  }

  @Override
  public void logAboutYouScreen() {
    // Several profile sections pair a screen view like this one with a separately named event such
    // as ABOUT_YOU_VIEW. Calling both methods produces two records for one visit.
    logScreenView(null, "aboutYouView");
  }

  @Override
  public void logAboutYouView() {
    logEventByName("ABOUT_YOU_VIEW");
  }

  @Override
  public void logAboutYouSave() {
    logEventByName("ABOUT_YOU_SAVE");
  }

  @Override
  public void logIdealJobScreen() {
    logScreenView(null, "idealJobView");
  }

  @Override
  public void logIdealJobView() {
    logEventByName("IDEAL_JOB_VIEW");
  }

  @Override
  public void logEmploymentTypesScreen() {
    logScreenView(null, "employmentTypesSelectorView");
  }

  @Override
  public void logIdealJobLocationsScreen() {
    logScreenView(null, "idealJobLocationsView");
  }

  @Override
  public void logIdealJobSave() {
    logEventByName("IDEAL_JOB_SAVE");
  }

  @Override
  public void logIdealJobCancel() {
    logEventByName("IDEAL_JOB_CANCEL");
  }

  @Override
  public void logResumeScreen() {
    logScreenView(null, "resumeView");
  }

  @Override
  public void logPrivateEmailInfoScreen() {
    logScreenView(null, "privateEmailInfoView");
  }

  @Override
  public void logWorkExperienceListView() {
    // The list and modify events from here on carry no parameters of their own, only user_id when
    // signed in.
    logEventByName("WORK_EXPERIENCE_LIST_VIEW");
  }

  @Override
  public void logEducationListView() {
    logEventByName("EDUCATION_LIST_VIEW");
  }

  @Override
  public void logSkillsListView() {
    logEventByName("SKILLS_LIST_VIEW");
  }

  @Override
  public void logProfileVisibleInfoScreen() {
    logScreenView(null, "profileVisibleInfoView");
  }

  @Override
  public void logProfileCompleteView() {
    logEventByName("PROFILE_COMPLETE_VIEW");
  }

  @Override
  public void logProfileCompleteScreen() {
    logScreenView(null, "profileCompleteView");
  }

  @Override
  public void logProfileCompleteItemView(String selectedLink) {
    logEventWithParams("PROFILE_COMPLETE_ITEM_VIEW", "destination", selectedLink);
  }

  @Override
  public void logProfileCompleteDone() {
    logEventByName("PROFILE_COMPLETE_DONE");
  }

  @Override
  public void logCompanyProfileShare(String companyProfileId, String shareMode) {
    Bundle bundle = new Bundle();
    bundle.putString("company_profile_id", companyProfileId);
    bundle.putString("method", shareMode);
    logEvent(bundle, "COMPANY_PROFILE_SHARE");
  }

  @Override
  public void logAboutYouCancel() {
    logEventByName("ABOUT_YOU_CANCEL");
  }

  @Override
  public void logWorkExperienceListSave() {
    logEventByName("WORK_EXPERIENCE_LIST_SAVE");
  }

  @Override
  public void logWorkExperienceListAdd() {
    logEventByName("WORK_EXPERIENCE_LIST_ADD");
  }

  @Override
  public void logWorkExperienceListCancel() {
    logEventByName("WORK_EXPERIENCE_LIST_CANCEL");
  }

  @Override
  public void logWorkExperienceListDelete() {
    logEventByName("WORK_EXPERIENCE_LIST_DELETE");
  }

  @Override
  public void logWorkExperienceListEdit() {
    logEventByName("WORK_EXPERIENCE_LIST_EDIT");
  }

  @Override
  public void logWorkExperienceModifyCancel() {
    logEventByName("WORK_EXPERIENCE_MODIFY_CANCEL");
  }

  @Override
  public void logEducationListAdd() {
    logEventByName("EDUCATION_LIST_ADD");
  }

  @Override
  public void logEducationListCancel() {
    logEventByName("EDUCATION_LIST_CANCEL");
  }

  @Override
  public void logEducationListDelete() {
    logEventByName("EDUCATION_LIST_DELETE");
  }

  @Override
  public void logEducationListEdit() {
    logEventByName("EDUCATION_LIST_EDIT");
  }

  @Override
  public void logEducationListSave() {
    logEventByName("EDUCATION_LIST_SAVE");
  }

  @Override
  public void logEducationModifyCancel() {
    logEventByName("EDUCATION_MODIFY_CANCEL");
  }

  @Override
  public void logSkillsListAdd() {
    logEventByName("SKILLS_LIST_ADD");
  }

  @Override
  public void logSkillsListCancel() {
    logEventByName("SKILLS_LIST_CANCEL");
  }

  @Override
  public void logSkillsListDelete() {
    logEventByName("SKILLS_LIST_DELETE");
  }

  @Override
  public void logSkillsListEdit() {
    logEventByName("SKILLS_LIST_EDIT");
  }

  @Override
  public void logSkillsListSave() {
    logEventByName("SKILLS_LIST_SAVE");
  }

  @Override
  public void logSearchabilityEnabled() {
    // Visibility changes are sent as two separate parameterless events, not as one event with a
    // flag.
    logEventByName("SEARCHABILITY_ENABLED");
  }

  @Override
  public void logSearchabilityDisabled() {
    logEventByName("SEARCHABILITY_DISABLED");
  }

  /**
   * Event that calls logEvent based only of the event name
   */
  @Override
  public void logResumeUploadStarted() {
    // The name sent is RESUME_UPLOAD_INITIATED; logPhotoUploadStart uses the same INITIATED
    // suffix.
    logEventByName("RESUME_UPLOAD_INITIATED");
  }

  @Override
  public void logResumeUploadCompleted() {
    logEventByName("RESUME_UPLOAD_COMPLETED");
  }

  @Override
  public void logResumeUploadCancel() {
    logEventByName("RESUME_UPLOAD_CANCEL");
  }

  @Override
  public void logPhotoUploadStart() {
    logEventByName("PHOTO_UPLOAD_INITIATED");
  }

  @Override
  public void logPhotoUploadCancel() {
    logEventByName("PHOTO_UPLOAD_CANCEL");
  }

  @Override
  public void logPhotoUploadSave() {
    logEventByName("PHOTO_UPLOAD_SAVE");
  }

  @Override
  public void logConversationView(String conversationId) {
    // The parameters arrive as a Map, and logEventWithParams casts each key and value to String
    // while copying them.
    logEventWithParams("CONVERSATION_VIEW", MapUtils.of(new EventParam("conversation_id", conversationId)));
  }

  @Override
  public void logConversationListView() {
    logEventByName("CONVERSATION_LIST_VIEW");
  }

  @Override
  public void logConversationListRetry() {
    logEventByName("CONVERSATION_LIST_RETRY");
  }

  @Override
  public void logConversationListDone() {
    // A null map is accepted: logEventWithParams skips its loop and sends an empty bundle, plus
    // user_id when signed in. Unlike logEventByName, the bundle here is never null.
    logEventWithParams("CONVERSATION_LIST_DONE", null);
  }

  @Override
  public void logConversationListSearch() {
    logEventByName("CONVERSATION_LIST_SEARCH");
  }

  @Override
  public void logConversationDelete(String conversationId) {
    // source is fixed to "list" here, whereas logConversationMarkRead takes it from the caller.
    logEventWithParams("CONVERSATION_DELETE", MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("source", "list")));
  }

  @Override
  public void logConversationMarkRead(String conversationId, String source) {
    // Only conversationId is null-checked. A null conversationId throws before anything is logged,
    // while source may be null.
    Intrinsics.checkNotNullParameter(conversationId, "conversationId");
    logEventWithParams("CONVERSATION_MARK_READ", MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("source", source)));
  }

  @Override
  public void logConversationMarkUnread(String conversationId) {
    logEventWithParams("CONVERSATION_MARK_UNREAD", MapUtils.of(new EventParam("conversation_id", conversationId)));
  }

  @Override
  public void logConversationBlock(String conversationId, String participant, String source) {
    // participant is reported under blocked_ids, and logConversationUnblock mirrors this with
    // unblocked_ids.
    logEventWithParams("CONVERSATION_BLOCK",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("blocked_ids", participant),
            new EventParam("source", source)));
  }

  @Override
  public void logConversationUnblock(String conversationId, String participant, String source) {
    logEventWithParams("CONVERSATION_UNBLOCK",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("unblocked_ids", participant),
            new EventParam("source", source)));
  }

  @Override
  public void logConversationFavorite(String conversationId, String favoritedIds) {
    // source is fixed to "menu" for both the favourite and unfavourite events.
    logEventWithParams("CONVERSATION_FAVORITE",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("favorited_ids", favoritedIds),
            new EventParam("source", "menu")));
  }

  @Override
  public void logConversationUnfavorite(String conversationId, String unfavoritedIds) {
    logEventWithParams("CONVERSATION_UNFAVORITE",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("unfavorited_ids", unfavoritedIds),
            new EventParam("source", "menu")));
  }

  @Override
  public void logConversationSendFail(String conversationId, String failReason) {
    // attachment_count is always the string "1" here and in the send and receive events below,
    // whatever the message held.
    logEventWithParams("CONVERSATION_SEND_MESSAGE_FAIL",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("attachment_count", "1"),
            new EventParam("reason", failReason)));
  }

  @Override
  public void logConversationSendMessage(String conversationId, String isFirstMessage) {
    // isFirstMessage is already a String, so it is passed through as given rather than converted
    // from a boolean.
    logEventWithParams("CONVERSATION_SEND_MESSAGE",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("attachment_count", "1"),
            new EventParam("is_first_message", isFirstMessage)));
  }

  @Override
  public void logConversationReceiveMessage(String conversationId) {
    logEventWithParams("CONVERSATION_RECEIVE_MESSAGE",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
            new EventParam("attachment_count", "1")));
  }

  @Override
  public void logConversationLoadRetry(String id) {
    logEventWithParams("CONVERSATION_LOAD_RETRY",
            MapUtils.of(new EventParam("conversation_id", id)));
  }

  @Override
  public void logConversationLoadFail(String conversationId) {
    logEventWithParams("CONVERSATION_LOAD_FAIL", MapUtils.of(new EventParam("conversation_id", conversationId)));
  }

  @Override
  public void logConversationLinkOpenNormal() {
    logEventByName("CONVERSATION_LINK_OPEN_NORMAL");
  }

  @Override
  public void logConversationLinkOpenFile() {
    logEventByName("CONVERSATION_LINK_OPEN_FILE");
  }

  @Override
  public void logConversationAttachmentAdd(String conversationId, String attachmentType) {
    // Sends two parameters; the failure variant below adds reason.
    logEventWithParams("CONVERSATION_ATTACHMENT_ADD",
            MapBuilder.of(new EventParam("conversation_id", conversationId), new EventParam("attachment_type", attachmentType)));
  }

  @Override
  public void logConversationAttachmentFail(String conversationId, String attachmentType, String failReason) {
    logEventWithParams("CONVERSATION_ATTACHMENT_FAIL",
            MapBuilder.of(new EventParam("conversation_id", conversationId),
                    new EventParam("attachment_type", attachmentType),
                    new EventParam("reason", failReason)));
  }

  @Override
  public void trackConversation(String conversationId) {
    // Always sends CONVERSATION_IMAGE_VIEW with the conversation id as its only parameter.
    logEventWithParams("CONVERSATION_IMAGE_VIEW", MapUtils.of(new EventParam("conversation_id", conversationId)));
  }

  @Override
  public void logRecruiterMessage(String recruiterId) {
    logEventWithParams("RECRUITER_MESSAGE", "recruiter_id", recruiterId);
  }

  @Override
  public void logRecruiterEvent(String recruiterId, String eventId) {
    // eventId is used as the event name and recruiterId as the only parameter, so the name sent is
    // whatever the caller supplies.
    logEventWithParams(eventId, "recruiter_id", recruiterId);
  }

  @Override
  public void trackJobApply(String id, JobApplyType applyType) {
    // id is required. A null applyType is stored as a null apply_type value rather than being left
    // out. The event name sent is JOB_SAVE.
    Intrinsics.checkNotNullParameter(id, "id");
    Bundle bundle = new Bundle();
    bundle.putString("job_id", id);
    bundle.putString("apply_type", applyType != null ? applyType.getDisplayName() : null);
    logEvent(bundle, "JOB_SAVE");
  }

  /**
   * Logs an event with each map entry as a string parameter.
   */
  public void logEventWithParams(String eventId, Map params) {
    // Every key and value is cast to String, so a map holding any other type throws
    // ClassCastException while the bundle is being filled, before anything is sent. Entries are
    // copied in the map's iteration order.
    Bundle bundle = new Bundle();
    if (params != null) {
      for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
        bundle.putString((String) entry.getKey(), (String) entry.getValue());
      }
    }
    logEvent(bundle, eventId);
  }

  /**
   * Convenience method for adding a single analytics field.
   */
  private void logEventWithParams(String eventId, String name, String value) {
    // Used by the many job_id, mode and destination events; a null value is stored as a null
    // string.
    Bundle bundle = new Bundle();
    bundle.putString(name, value);
    logEvent(bundle, eventId);
  }

  @Override
  public void trackJobApplyStart(String id, JobApplyType applyType) {
    // Builds the same bundle as trackJobApply, but the event name sent is JOB_UNSAVE.
    Intrinsics.checkNotNullParameter(id, "id");
    Bundle bundle = new Bundle();
    bundle.putString("job_id", id);
    bundle.putString("apply_type", applyType != null ? applyType.getDisplayName() : null);
    logEvent(bundle, "JOB_UNSAVE");
  }

  @Override
  public void trackScreen(String viewName) {
    // Rejects a null viewName before delegating, so this path always gives logScreenView a
    // non-null screen name.
    Intrinsics.checkNotNullParameter(viewName, "viewName");
    logScreenView(null, viewName);
  }

  @Override
  public void trackJob(String id) {
    Intrinsics.checkNotNullParameter(id, "id");
    // Sends the job id as job_id under RECOMMENDED_JOB_CARD_VIEW, the same key the other
    // job-scoped events use.
    Bundle bundle = new Bundle();
    bundle.putString("job_id", id);
    logEvent(bundle, "RECOMMENDED_JOB_CARD_VIEW");
  }

  @Override
  public void logCustomEvent(String eventId, String recipientId) {
    // Both arguments are required. recipientId is stored under company_profile_id, and eventId
    // becomes the event name, so any name the caller passes is sent.
    Intrinsics.checkNotNullParameter(eventId, "eventId");
    Intrinsics.checkNotNullParameter(recipientId, "recipientId");
    Bundle bundle = new Bundle();
    bundle.putString("company_profile_id", recipientId);
    logEvent(bundle, eventId);
  }
}
