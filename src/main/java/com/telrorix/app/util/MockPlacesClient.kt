package com.telrorix.app.util

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPhotoRequest
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import java.util.concurrent.Executor

/**
 * Only findAutocompletePredictions answers; every other PlacesClient call throws
 * NotImplementedError.
 */
class MockPlacesClient : PlacesClient {
  override fun fetchPhoto(request: FetchPhotoRequest): Nothing {
    throw NotImplementedError()
  }

  override fun findCurrentPlace(request: FindCurrentPlaceRequest): Nothing {
    throw NotImplementedError()
  }

  override fun fetchPlace(request: FetchPlaceRequest): Nothing {
    throw NotImplementedError()
  }

  override fun findAutocompletePredictions(
    request: FindAutocompletePredictionsRequest
  ): Task<FindAutocompletePredictionsResponse> {
    // The task is born complete and successful, so callers that check isSuccessful and then read
    // getResult get the predictions at once.
    return object : Task<FindAutocompletePredictionsResponse>() {
      override fun isComplete(): Boolean {
        return true
      }

      override fun isSuccessful(): Boolean {
        return true
      }

      override fun isCanceled(): Boolean {
        return false
      }

      override fun getResult(): FindAutocompletePredictionsResponse {
        // The request, query included, is ignored: every call builds the same five predictions,
        // with place IDs "Place 1" to "Place 5".
        return FindAutocompletePredictionsResponse.newInstance(
          listOf(
            AutocompletePrediction.builder("Place 1")
              .setFullText("Denver, CO")
              .build(),
            AutocompletePrediction.builder("Place 2")
              .setFullText("Mountain View, CA")
              .build(),
            AutocompletePrediction.builder("Place 3")
              .setFullText("New York, NY")
              .build(),
            AutocompletePrediction.builder("Place 4")
              .setFullText("Phoenix, AZ")
              .build(),
            AutocompletePrediction.builder("Place 5")
              .setFullText("Seattle, WA")
              .build(),
          )
        )
      }

      /**
       * Unlike the no-argument getResult, this overload always returns null.
       */
      override fun <X : Throwable?> getResult(exceptionType: Class<X>): FindAutocompletePredictionsResponse? {
        return null
      }

      /**
       * Always null, matching isSuccessful always being true.
       */
      override fun getException(): Exception? {
        return null
      }

      /**
       * Listeners are dropped and never called, so code that waits on a success or failure
       * callback never receives these predictions.
       */
      override fun addOnSuccessListener(listener: OnSuccessListener<in FindAutocompletePredictionsResponse>): Task<FindAutocompletePredictionsResponse> {
        return this
      }

      override fun addOnSuccessListener(
        activity: Activity,
        listener: OnSuccessListener<in FindAutocompletePredictionsResponse>
      ): Task<FindAutocompletePredictionsResponse> {
        return this
      }

      override fun addOnSuccessListener(
        executor: Executor,
        listener: OnSuccessListener<in FindAutocompletePredictionsResponse>
      ): Task<FindAutocompletePredictionsResponse> {
        return this
      }

      override fun addOnFailureListener(listener: OnFailureListener): Task<FindAutocompletePredictionsResponse> {
        return this
      }

      override fun addOnFailureListener(
        activity: Activity,
        listener: OnFailureListener
      ): Task<FindAutocompletePredictionsResponse> {
        return this
      }

      override fun addOnFailureListener(
        executor: Executor,
        listener: OnFailureListener
      ): Task<FindAutocompletePredictionsResponse> {
        return this
      }
    }
  }
}
