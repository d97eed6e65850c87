package app.chat;

import com.twilio.conversations.ErrorInfo;

import app.messaging.MessagingError;
import app.tasks.Checks;

public final class ConversationException extends Exception {
  public final ErrorInfo errorInfo;
  public final MessagingError status;

  /**
   * errorInfo may be null, as the conversation join failure passes.
   */
  public ConversationException(MessagingError status, ErrorInfo errorInfo) {
    // The message is the status as a string, or "null" when status is null.
    super(String.valueOf(status));
    this.status = status;
    this.errorInfo = errorInfo;
  }

  public ConversationException(ErrorInfo errorInfo) {
    this(findStatus(errorInfo), errorInfo);
  }

  private static MessagingError findStatus(ErrorInfo errorInfo) {
    Checks.checkNotNullParameter(errorInfo, "errorInfo");

    MessagingError fallbackError = MessagingError.UNKNOWN;
    MessagingError[] errorStatuses = MessagingError.values();

    MessagingError matchingStatus = null;

    for (MessagingError next : errorStatuses) {

      // The first MessagingError whose code equals the error's code wins. If none matches, UNKNOWN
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
