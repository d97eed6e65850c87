/*
 * Signals a failed sign-in or refresh; it extends Throwable, not Exception.
 */
package com.telrorix.app.auth.business

class AuthenticationFailedException : Throwable()
