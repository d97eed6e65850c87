/*
 * Stands in for a Places client that answers only autocomplete lookups.
 * findAutocompletePredictions ignores its request and returns a task that is already complete and
 * successful, holding the same five predictions every time, while every other client method throws
 * NotImplementedError. The returned task keeps no state and never stores or calls listeners, so a
 * caller gets the predictions only by reading getResult directly.
 */
package com.telrorix.app.util

import android.app.Activity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.net.FetchResolvedPhotoUriRequest
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.IsOpenRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.api.net.SearchNearbyRequest
import com.google.android.libraries.places.api.net.zzaa
import com.google.android.libraries.places.api.net.zzae
import com.google.android.libraries.places.internal.zznh
import java.util.concurrent.Executor

class MockPlacesClient : PlacesClient {
  /**
   * This method and every override down to fetchPlace throw NotImplementedError as soon as they
   * are called; the Nothing return type tells the compiler that no call returns normally.
   */
  override fun fetchResolvedPhotoUri(request: FetchResolvedPhotoUriRequest): Nothing {
    throw NotImplementedError()
  }

  override fun isOpen(request: IsOpenRequest): Nothing = throw NotImplementedError()
  override fun searchByText(request: SearchByTextRequest): Nothing = throw NotImplementedError()
  override fun searchNearby(request: SearchNearbyRequest): Nothing = throw NotImplementedError()
  /**
   * The zz methods also throw at once, whatever request or zznh origin they receive.
   */
  override fun zza(request: FindAutocompletePredictionsRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzb(request: FetchResolvedPhotoUriRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzc(request: FetchPlaceRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzd(latLng: LatLng): Nothing = throw NotImplementedError()
  override fun zze(request: IsOpenRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzf(request: SearchByTextRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzg(request: SearchNearbyRequest, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzh(request: zzaa, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzi(request: zzae, origin: zznh): Nothing = throw NotImplementedError()
  override fun zzj(): Nothing = throw NotImplementedError()
  override fun zzk(): Nothing = throw NotImplementedError()

  override fun fetchPlace(request: FetchPlaceRequest): Nothing {
    throw NotImplementedError()
  }

  /**
   * The request, including its query text, is never read, so any input, even an empty query,
   * yields the same five predictions.
   */
  override fun findAutocompletePredictions(
    request: FindAutocompletePredictionsRequest
  ): Task<FindAutocompletePredictionsResponse> {
    // The anonymous task reports itself complete, successful and not canceled from the start, so
    // code that polls these flags sees a finished lookup immediately.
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

      /**
       * Builds a fresh response on every call, with place IDs Place 1 through Place 5 and full
       * texts from Denver, CO to Seattle, WA, always in that order.
       */
      override fun getResult(): FindAutocompletePredictionsResponse {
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
       * This overload returns null rather than the predictions and never throws, whatever
       * exception type is passed.
       */
      override fun <X : Throwable?> getResult(exceptionType: Class<X>): FindAutocompletePredictionsResponse? {
        return null
      }

      /**
       * No exception is ever recorded, matching isSuccessful returning true.
       */
      override fun getException(): Exception? {
        return null
      }

      /**
       * Returns the same task without keeping or invoking the listener, so a success callback
       * registered here never runs; the Activity and Executor overloads below behave the same way.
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

      /**
       * Failure listeners are dropped in the same way.
       */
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
