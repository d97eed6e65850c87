/*
 * A UI state holding one tech news card preview, which may be null, with value equality on that
 * card.
 */
package app.dashboard2;

import kotlin.jvm.internal.Intrinsics;
import app.technews2.TechNewsCardPreview;

public final class SuccessState extends UiState {

  public final TechNewsCardPreview techNewsCard;

  public SuccessState(TechNewsCardPreview techNewsCardPreview) {
    this.techNewsCard = techNewsCardPreview;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SuccessState)) {
      return false;
    }
    SuccessState successState = (SuccessState) obj;
    // Intrinsics.areEqual treats two nulls as equal, so two success states without a card match.
    // This fits hashCode, which gives 0 for a null card and the card's own hash otherwise.
    if (!Intrinsics.areEqual(this.techNewsCard, successState.techNewsCard)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    TechNewsCardPreview techNewsCardPreview = this.techNewsCard;
    if (techNewsCardPreview == null) {
      return 0;
    }
    return techNewsCardPreview.hashCode();
  }

  public final String toString() {
    return "Success(techNewsCard=" + this.techNewsCard + ")";
  }
}
