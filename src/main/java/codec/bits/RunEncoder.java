package codec.bits;

import bitutil.BitArray;

public final class RunEncoder extends EncoderNode {
  public final short start;
  public final short length;

  public RunEncoder(EncoderNode parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  /**
   * Runs over 62 bytes get one header whose 16-bit field holds length-31. Runs of 32 to 62 get a
   * second 5-bit header before byte 31: length 40 gives 31, then 9.
   */
  @Override
  public final void write(BitArray out, byte[] data) {
    for (int i = 0; i < length; i++) {
      if (i == 0 || (i == 31 && length <= 62)) {
        // We need a header before the first character, and
        // before character 31 when the total byte count is 62 or less as well.
        out.addBits(31, 5);
        if (length > 62) {
          out.addBits(length - 31, 16);
        } else {
          out.addBits((i == 0 ? Math.min(length, 31) : length - 31), 5);
        }
      }
      out.addBits(data[start + i], 8);
    }
  }

  @Override
  public final String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }

}
