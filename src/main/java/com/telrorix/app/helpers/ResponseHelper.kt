/*
 * Turns a Retrofit response into its body on success. Otherwise it parses the raw error body as
 * the same type T with Gson, and returns null when there is no usable error body.
 */
package com.telrorix.app.helpers

import android.util.Log
import com.google.gson.GsonBuilder
import retrofit2.Response

object ResponseHelper {
    /**
     * Public because the public inline function below reads it.
     */
    const val TAG = "ResponseHelper"

    inline fun <reified T : Any> mapResponseDto(response: Response<T>): T? {
        if(response.isSuccessful) {
            return response.body()
        }

        if(response.errorBody() == null) {
            Log.e(TAG, "An unexpected error occurred while getting API response: " + response)
            return null
        }

        val rawJson = response.errorBody()!!.string()
        if(rawJson.isNullOrBlank()) {
            Log.e(TAG, "An unexpected error occurred while getting API response: " + response)
            return null
        }

        val gson = GsonBuilder().create()
        return gson.fromJson(rawJson, T::class.java)
    }
}
