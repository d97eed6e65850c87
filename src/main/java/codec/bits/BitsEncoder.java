/*
 * A list node that writes a fixed-width bit field to the output, independent of the data bytes.
 */
package codec.bits;

import bitutil.BitArray;

public final class BitsEncoder extends EncoderNode {
  public final short value;
  public final short width;

  public BitsEncoder(EncoderNode parent, int value, int width) {
    super(parent);
    // Both value and width are narrowed to short.
    this.value = (short) value;
    this.width = (short) width;
  }

  @Override
  public final void write(BitArray out, byte[] data) {
    // The low width bits of value are appended; the data array is not used.
    out.addBits(value, width);
  }

  /**
   * With width 5 and value 3, 32|3 is "100011", and dropping the leading 1 gives "<00011>"; width
   * 0 gives "<>".
   */
  @Override
  public final String toString() {
    // Prefix with a 1 for the length, strip it back out.
    return '<' + Integer.toBinaryString((1 << width) | (value & ((1 << width)-1)) | (1 << width)).substring(1) + '>';
  }
}
