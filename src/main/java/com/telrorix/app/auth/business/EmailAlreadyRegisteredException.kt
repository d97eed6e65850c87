/*
 * Thrown by register when the email already maps to a person.
 */
package com.telrorix.app.auth.business

class EmailAlreadyRegisteredException : Throwable()
