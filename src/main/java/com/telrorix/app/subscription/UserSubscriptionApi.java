package com.telrorix.app.subscription;

import app.http.Body;
import app.http.GET;
import app.http.Header;
import app.http.Headers;
import app.http.Path;
import app.http.PUT;
import app.http.Query;

import app.events.suggested.Continuation;

/**
 * Both calls address the same people/{personId} path. The Object return with a trailing
 * Continuation is the suspend form, and the result arrives through it.
 */
public interface UserSubscriptionApi {
    @GET("people/{personId}")
    @Headers({"Accept: application/json"})
    Object getSubscriptions(@Header("Authorization") String authorization, @Path("personId") int personId, @Query("fields") String fields, Continuation<? super SubscriptionResponseDto> continuation);

    @PUT("people/{personId}")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Object updatePersonSubscription(@Header("Authorization") String authorization, @Path("personId") int personId, @Body SubscriptionRequestDto subscriptionRequestDto, Continuation<? super UpdateSubscriptionResponseDto> continuation);
}
