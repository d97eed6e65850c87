/*
 * Represents an operation's state as one of four cases; only Success carries typed data, and the
 * other three extend Result<Nothing>, so covariance lets them stand for any Result<T>.
 */
package com.telrorix.app.helpers

sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val error: Any? = null) : Result<Nothing>()
    data class Loading(val progress: Boolean = false) : Result<Nothing>()
    data class Deferred(val message: String? = null) : Result<Nothing>()

    override fun toString(): String {
        /**
         * No else branch is needed because the sealed class lists every case.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$error]"
            is Loading -> "Loading[progress=$progress]"
            is Deferred -> "Deferred[message=$message]"
        }
    }
}
