/*
 * A FilterInputStream that counts bytes read and throws IOException when end of stream arrives
 * before expectedLength bytes have been read. Both read paths feed updateAndVerifyBytesRead, where
 * -1 means end of stream.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  public ExpectedLengthInputStream(InputStream in, long expectedLength) {
    super(in);
    this.expectedLength = expectedLength;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and the wrapped stream's count. For example,
    // expecting 100 with 40 read and in.available() at 10 gives 60.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  @Override
  public synchronized int read() throws IOException {
    int value = super.read();
    // A byte read counts as 1 and end of stream becomes -1, so the single-byte path goes through
    // the same check.
    updateAndVerifyBytesRead(value >= 0 ? 1 : -1);
    return value;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
    int numRead = super.read(buffer, offset, byteCount);
    updateAndVerifyBytesRead(numRead);
    return numRead;
  }

  public void updateAndVerifyBytesRead(int numRead) throws IOException {

    if (numRead >= 0) {
      bytesRead += numRead;
    } else if (expectedLength - bytesRead > 0) {
      throw new IOException(
          "Failed to read all expected data"
              + ", expected: "
              + expectedLength
              + ", but read: "
              + bytesRead);
    }
  }
}
