/*
 * Lists work authorization statuses, which Candidate parcels by constant name rather than by
 * position.
 */
package app.profile.model;

/**
 * Potential work authorizations.
 */
public enum WorkAuthorization {
  US_CITIZEN,
  CANADIAN_CITIZEN,
  HAVE_H1_VISA,
  NEED_H1_VISA,
  GREEN_CARD_HOLDER,
  TN_PERMIT_HOLDER,
  EMPLOYMENT_AUTH_DOCUMENT
}
