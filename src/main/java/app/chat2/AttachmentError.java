package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attachment state with a fixed message. Every instance holds the same text, so all instances are
 * equal and share one hash code.
 */
public final class AttachmentError extends AttachmentState {
    public final String message;

    public AttachmentError() {
        this.message = "ERROR sending attachment";
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ")";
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
        if (!(obj instanceof AttachmentError)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((AttachmentError) obj).message);
    }
}
