/*
 * Presents a ByteBuffer as an InputStream. Reads, skip and mark/reset all move the buffer's own
 * position, so anything else using the same buffer shares that cursor.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

  public final ByteBuffer buffer;
  /**
   * -1 means no mark is set, and reset fails until mark is called. readLimit is ignored, so a mark
   * stays valid however many bytes are read.
   */
  public int markPosition = -1;

  public ByteBufferInputStream(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public int available() {
    return buffer.remaining();
  }

  @Override
  public synchronized void mark(int readLimit) {
    markPosition = buffer.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public int read() {
    if (!buffer.hasRemaining()) {
      return -1;
    }
    // Masking maps the signed byte into the range 0 to 255, so a stored byte of -1 is not mistaken
    // for end of stream.
    return buffer.get() & 0xFF;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) {
    if (!this.buffer.hasRemaining()) {
      return -1;
    }

    // This copies at most what remains: with 10 bytes left and length 64, it copies and returns
    // 10.
    int numRead = Math.min(length, available());
    this.buffer.get(buffer, offset, numRead);
    return numRead;
  }

  @Override
  public synchronized void reset() throws IOException {
    if (markPosition == -1) {
      throw new IOException("Cannot reset to unset mark position");
    }
    ((Buffer) buffer).position(markPosition);
  }

  @Override
  public long skip(long byteCount) {
    if (!buffer.hasRemaining()) {
      return -1;
    }

    // The skip is clamped to the remaining bytes, so skipping past the end moves the position to
    // the limit.
    long numSkipped = Math.min(byteCount, available());
    ((Buffer) buffer).position((int) (buffer.position() + numSkipped));
    return numSkipped;
  }
}
