package com.lorrovia.sdk.ubform.response

/**
 * The outcome of a call to the feedback server or the SDK's store: the value ([Success.b]) or
 * what went wrong ([Failure.error]).
 */
sealed class UbResponse<out T> {
    class Success<out T>(val b: T) : UbResponse<T>()
    class Failure(val error: UbError) : UbResponse<Nothing>()
}

fun <T> success(value: T): UbResponse<T> = UbResponse.Success(value)

fun failure(error: UbError): UbResponse<Nothing> = UbResponse.Failure(error)
