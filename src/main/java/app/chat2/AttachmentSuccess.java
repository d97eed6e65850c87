package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attachment state carrying a caller-supplied message. Equality and hash code follow that message,
 * so equal texts give equal states.
 */
public final class AttachmentSuccess extends AttachmentState {
    public final String message;

    public AttachmentSuccess(String str) {
        this.message = str;
    }

    @Override
    public final String toString() {
        return "Success(message=" + message + ")";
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
        if (!(obj instanceof AttachmentSuccess)) {
            return false;
        }
        return Intrinsics.areEqual(message, ((AttachmentSuccess) obj).message);
    }
}
