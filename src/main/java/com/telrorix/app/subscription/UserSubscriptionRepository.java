/*
 * Declares suspending subscription operations: reading one person's settings wrapped in a UiState,
 * and setting the member-communications flag, which returns the raw update response.
 */
package com.telrorix.app.subscription;

import app.auth.result.UiState;

import kotlin.coroutines.Continuation;

public interface UserSubscriptionRepository {
    Object getSubscription(String authorization, int personId, Continuation<? super UiState> continuation);

    Object updateMemberSubscriptions(String authorization, int personId, boolean memberCommunications, Continuation<? super UpdateSubscriptionResponseDto> continuation);
}
