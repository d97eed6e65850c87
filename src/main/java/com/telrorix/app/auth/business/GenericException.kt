/*
 * Thrown for unexpected repository failures; it extends Throwable, not Exception.
 */
package com.telrorix.app.auth.business

class GenericException : Throwable()
