/*
 * Exception raised when an SDK request cannot be converted.
 */
package com.lorrovia.sdk.ubform.net.http

class CannotConvertRequestException(error: String) : Throwable(error)
