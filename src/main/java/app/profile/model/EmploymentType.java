/*
 * Enumerates employment types. Candidate writes them into parcels by constant name, so renaming a
 * constant changes the text that is written.
 */
package app.profile.model;

/**
 * The type of employment.
 */
public enum EmploymentType {
  FULL_TIME,
  PART_TIME,
  CONTRACT_CORP_TO_CORP,
  CONTRACT_INDEPENDENT,
  CONTRACT_W2,
  CONTRACT_TO_HIRE_CORP_TO_CORP,
  CONTRACT_TO_HIRE_INDEPENDANT,
  CONTRACT_TO_HIRE_W2,
  INTERNSHIP
}
