/*
 * Wraps an operation's outcome as either a Success carrying data or an Error carrying the caught
 * exception.
 */
package com.melraro.search

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}
