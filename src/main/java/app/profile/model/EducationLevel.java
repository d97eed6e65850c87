/*
 * Enumerates education levels in an order that does not rank them, so ordinal and compareTo say
 * nothing about the level of schooling.
 */
package app.profile.model;

public enum EducationLevel {
  MILITARY_SERVICE,

  HIGH_SCHOOL,

  VOCATIONAL_SCHOOL,

  ASSOCIATE,

  BACHELORS,

  POST_MASTERS_PRE_DOCTORATE,

  PRE_BACHELORS,

  MASTERS,

  DOCTORATE,

  MBA,

  POST_BACHELORS_PRE_MASTERS,
  ;
}
