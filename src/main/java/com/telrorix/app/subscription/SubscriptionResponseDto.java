/*
 * Holds the body of a person's subscription lookup: a href string and a nested object with the
 * member-communications flag, plus whatever ApiErrorResponse adds. Only href has a setter; the
 * nested object is read through its getter.
 */
package com.telrorix.app.subscription;

import app.auth.model.ApiErrorResponse;

public final class SubscriptionResponseDto extends ApiErrorResponse {
    private String href;
    private SubscriptionDetailsDto subscription;

    public static final class SubscriptionDetailsDto {
        private boolean memberCommunications;

        public final boolean getMemberCommunications() {
            return this.memberCommunications;
        }

        public final void setMemberCommunications(boolean memberCommunications) {
            this.memberCommunications = memberCommunications;
        }
    }

    public final String getHref() {
        return this.href;
    }

    public final SubscriptionDetailsDto getSubscription() {
        return this.subscription;
    }

    public final void setHref(String href) {
        this.href = href;
    }
}
