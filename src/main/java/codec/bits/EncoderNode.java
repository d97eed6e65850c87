package codec.bits;

import bitutil.BitArray;

/**
 * The encoded bits are kept in a linked list, each node pointing to the
 * node written before it.
 */
public abstract class EncoderNode {
  /**
   * A zero-width root with no parent; every node chain ends here.
   */
  public static final BitsEncoder ZERO = new BitsEncoder(null, 0, 0);

  public final EncoderNode parent;

  public EncoderNode(EncoderNode parent) {
    this.parent = parent;
  }

  public abstract void write(BitArray out, byte[] data);
}
