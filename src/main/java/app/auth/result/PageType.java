/*
 * Enumeration of the app's distinct page kinds, with UNKNOWN first so it takes ordinal 0;
 * reordering the constants changes every ordinal after the move.
 */
package app.auth.result;

/** enumeration of the distinct pages we know about */
public enum PageType {
  UNKNOWN,
  JOB,
  JOB_SEARCH,
  JOB_SEARCH_ALERT,
  NEWS_ARTICLE,
  NEWS_FEED,
  PROFILE,
  PROFILE_ABOUT_YOU,
  PROFILE_RESUME,
  PROFILE_IDEAL_JOB,
  PROFILE_MANAGE_SKILLS,
  PROFILE_SKILLS,
  PROFILE_WORK_EXPERIENCE,
  PROFILE_EDUCATION,
  PROFILE_VISIBILITY,
  PROFILE_PHOTO,
  JOB_ALERTS,
  SAVED_JOBS,
  RECOMMENDED_JOBS,
  RECRUITER_PROFILE,
  COMPANY_PROFILE,
  MESSAGES,
  JOB_APPLIED;
}
