/*
 * Chat result holding an int action code. Equality compares the code, and toString names it
 * through EnumNames.conversationActionName.
 */
package app.messaging;

import app.text.EnumNames;
import app.util.BuilderUtils;

public final class SuccessResult extends ChatResult {
    public final int chatActionResponse;

    public SuccessResult(int chatActionResponse) {
        this.chatActionResponse = chatActionResponse;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (this.chatActionResponse != successResult.chatActionResponse) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Code 0 hashes to 0 without calling BuilderUtils.hashOf, and any other code hashes
        // through it, so equal codes always give equal hashes.
        return this.chatActionResponse == 0 ? 0 : BuilderUtils.hashOf(this.chatActionResponse);
    }

    @Override
    public final String toString() {
        int response = this.chatActionResponse;
        StringBuilder sb = new StringBuilder("Success(chatActionResponse=");
        // Shows the code's name from EnumNames rather than the raw number.
        sb.append(EnumNames.conversationActionName(response));
        sb.append(")");
        return sb.toString();
    }
}
