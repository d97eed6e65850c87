/*
 * Declares the Retrofit HTTP calls for a person's subscription settings: a GET and a PUT on the
 * same people/{personId} path, each sending the caller's Authorization header. Each method takes a
 * Continuation and returns Object, the compiled form of a Kotlin suspending function.
 */
package com.telrorix.app.subscription;

import com.telrorix.app.data.networkRequests.SubscriptionRequestDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface UserSubscriptionApi {
    @GET("people/{personId}")
    @Headers({"Accept: application/json"})
    Object getSubscriptions(@Header("Authorization") String authorization, @Path("personId") int personId, @Query("fields") String fields, Continuation<? super SubscriptionResponseDto> continuation);

    /**
     * Sends the request DTO as a JSON body and expects the update response, whose href can yield
     * the person id.
     */
    @PUT("people/{personId}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Object updatePersonSubscription(@Header("Authorization") String authorization, @Path("personId") int personId, @Body SubscriptionRequestDto subscriptionRequestDto, Continuation<? super UpdateSubscriptionResponseDto> continuation);
}
