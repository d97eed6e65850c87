/*
 * Declares an empty public class with no fields or methods.
 */
package com.telrorix.app.jobs;

public class DataBindingInfo {
}
