package codec.bits;

/**
 * Immutable: every add returns a new state that extends the shared node chain and keeps the
 * running bit cost.
 */
public final class EncoderState {
  public static final EncoderState EMPTY = new EncoderState(EncoderNode.ZERO, 0, 0, 0);

  public final EncoderNode node;
  public final int mode;
  public final int bytes;
  public final int bits;

  public EncoderState(EncoderNode node, int mode, int bytes, int bits) {
    this.node = node;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  /** Adds a literal byte to the current run of bytes. */
  public final EncoderState addLiteral(int index) {
    EncoderNode node = this.node;
    int mode = this.mode;
    int bits = this.bits;
    // Literals are written only from mode 0, so modes 2 and 4 switch first. Table entries hold the
    // bit count in the upper 16 bits and the code in the lower.
    if (mode == 4 || mode == 2) {
      int[] codes = EncoderTables.MODE_CODES[mode];
      // Go to the default.
      mode = 0;

      int defaultCode = codes[0];
      int si = defaultCode >> 16;
      node = new BitsEncoder(node, defaultCode & 0xFFFF, si);
      bits += si;
    }

    // Cost in bits of the added byte, including any run header change it causes.
    int bytes = this.bytes;
    // Opening a run costs 5+5+8=18 bits, and so does the second header at byte 31. Going from 62
    // to 63 bytes swaps two 5-bit counts for one 16-bit field: 8+1=9.
    int bi = (bytes == 0 || bytes == 31) ? 18 : (bytes == 62) ? 9 : 8;
    EncoderState out = new EncoderState(node, mode, bytes + 1, bits + bi);
    // Emit the run if its too long.
    return (out.bytes == 2078) ? out.closeRun(index+1) : out;
  }

  /** Closes the current run of literal bytes. */
  public final EncoderState closeRun(int index) {
    // With no open run this returns the same instance.
    if (this.bytes == 0) {
      return this;
    }
    // index is one past the run's last byte, so the run starts at index-bytes.
    EncoderNode run = new RunEncoder(this.node, index - bytes, bytes);
    return new EncoderState(run, this.mode, 0, this.bits);
  }

  public final boolean isCheaperThan(EncoderState other) {
    // Adds the cost of switching from this mode to the other state's mode before comparing.
    int newModeBitCount = bits + (EncoderTables.MODE_CODES[mode][other.mode] >> 16);
    if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) {
      // The other state has an open run that this one lacks or exceeds: count 10 extra bits.
      return (newModeBitCount + 10) <= other.bits;
    }
    return newModeBitCount <= other.bits;
  }

  public final EncoderState addCode(int mode, int code) {
    int size = bits;
    EncoderNode node = this.node;
    int newModeCode = this.mode;
    if (mode != newModeCode) {
      int modeInfo = EncoderTables.MODE_CODES[newModeCode][mode];
      int s = modeInfo >> 16;
      size += s;
      node = new BitsEncoder(node, modeInfo & 0xFFFF, s);
    }
    // Codes take 4 bits in mode 2 and 5 bits in every other mode.
    int v = (mode == 2) ? 4 : 5;
    node = new BitsEncoder(node, code, v);
    // The returned state has no open run.
    return new EncoderState(node, mode, 0, size + v);
  }

  public final EncoderState addDistance(int prefix, int code) {
    int mode = this.mode;
    int v = (mode == 2) ? 4 : 5;
    // The mode is unchanged; only the shift code and a 5-bit code are added.
    int codeInfo = EncoderTables.SHIFT_CODES[mode][prefix];
    EncoderNode node = new BitsEncoder(this.node, codeInfo, v);
    node = new BitsEncoder(node, code, 5);
    return new EncoderState(node,
        mode, 0, bits + v + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", EncoderTables.MODE_NAMES[mode], bits, bytes);
  }
}
