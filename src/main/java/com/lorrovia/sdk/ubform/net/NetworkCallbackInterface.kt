package com.lorrovia.sdk.ubform.net

/** Told whether the submission with the given id reached the feedback server. */
internal interface NetworkCallbackInterface {
    fun onSuccess(id: String)
    fun onFailure(id: String)
}
