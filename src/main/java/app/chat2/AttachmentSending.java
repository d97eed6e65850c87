package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attachment state for an upload in progress. The message is fixed, so any two instances compare
 * equal and hash alike.
 */
public final class AttachmentSending extends AttachmentState {
    public final String message;

    public AttachmentSending() {
        this.message = "SENDING attachment";
    }

    @Override
    public final String toString() {
        return "Sending(message=" + message + ")";
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentSending)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((AttachmentSending) obj).message);
    }
}
