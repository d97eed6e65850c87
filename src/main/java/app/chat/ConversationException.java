/*
 * An exception that carries a Twilio ErrorInfo and the ConversationsError it maps to, with the
 * status's string form as its message. The single-argument constructor derives the status by
 * scanning ConversationsError.values() for a constant whose code equals errorInfo.getCode().
 */
package app.chat;

import com.twilio.conversations.ErrorInfo;

import com.telrorix.app.messaging.data.ConversationsError;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationException extends Exception {
  public final ErrorInfo errorInfo;
  public final ConversationsError status;

  /**
   * errorInfo may be null here, as when the status alone identifies the failure.
   */
  public ConversationException(ConversationsError status, ErrorInfo errorInfo) {
    super(String.valueOf(status));
    this.status = status;
    this.errorInfo = errorInfo;
  }

  public ConversationException(ErrorInfo errorInfo) {
    this(findStatus(errorInfo), errorInfo);
  }

  private static ConversationsError findStatus(ErrorInfo errorInfo) {
    Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");

    ConversationsError fallbackError = ConversationsError.UNKNOWN;
    // values() lists the constants in declaration order, so when two constants share a code, the
    // earlier one wins.
    ConversationsError[] errorStatuses = ConversationsError.values();

    ConversationsError matchingStatus = null;

    for (ConversationsError next : errorStatuses) {

      // The first ConversationsError whose code equals the error's code wins. If none matches, UNKNOWN
      // is used.
      boolean matches = next.code == errorInfo.getCode();

      if (matches) {
        matchingStatus = next;
        break;
      }
    }

    if (matchingStatus == null) {
      matchingStatus = fallbackError;
    }

    return matchingStatus;
  }
}
