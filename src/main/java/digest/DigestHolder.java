package digest;

import java.security.MessageDigest;

import state.State;
import state.StateProvider;

/** Holds a message digest together with its state. */
public final class DigestHolder implements StateProvider {

  /** The held message digest. */
  public final MessageDigest digest;

  /** The state of this holder. */
  public final State state = new State();

  /** Creates a holder for the given message digest. */
  public DigestHolder(MessageDigest digest) {
    this.digest = digest;
  }

  /**
   * Always returns the one State created with this holder; no new State is made per call.
   */
  @Override
  public final State getState() {
    return this.state;
  }
}
