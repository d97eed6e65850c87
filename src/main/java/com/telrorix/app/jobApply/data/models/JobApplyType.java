/*
 * Two kinds of job application, each paired with a fixed display string returned by
 * getDisplayName.
 */
package com.telrorix.app.jobApply.data.models;

public enum JobApplyType {
  EXTERNAL("External"),
  INTERNAL("Internal");

  private final String displayName;

  JobApplyType(String displayName) {
    this.displayName = displayName;
  }

  public final String getDisplayName() {
    return displayName;
  }
}
