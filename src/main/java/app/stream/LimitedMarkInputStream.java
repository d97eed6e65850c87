/*
 * Wraps an ErrorRecordingInputStream and, after mark(readLimit), lets at most readLimit bytes
 * through until reset, then reports end of stream. remainingLimit holds the unspent budget, with
 * Integer.MIN_VALUE meaning no mark is active.
 */
package app.stream;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedMarkInputStream extends FilterInputStream {

  public int remainingLimit = Integer.MIN_VALUE;

  public LimitedMarkInputStream(ErrorRecordingInputStream in) {
    super(in);
  }

  @Override
  public int available() throws IOException {
    return remainingLimit == Integer.MIN_VALUE
        ? super.available()
        : Math.min(remainingLimit, super.available());
  }

  @Override
  public synchronized void mark(int readLimit) {
    super.mark(readLimit);
    remainingLimit = readLimit;
  }

  @Override
  public int read() throws IOException {
    int byteCount = (int) allowedCount(1);
    // -1 means the budget is spent, so end of stream is reported without reading.
    if (byteCount == -1) {
      return -1;
    }
    int result = super.read();
    consume(1);
    return result;
  }

  @Override
  public int read(byte[] buffer, int offset, int byteCount) throws IOException {
    byteCount = (int) allowedCount(byteCount);
    if (byteCount == -1) {
      return -1;
    }
    int result = super.read(buffer, offset, byteCount);
    // consume ignores -1, so an end-of-stream result leaves the budget unchanged.
    consume(result);
    return result;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    // Reset removes the limit entirely rather than restoring the earlier budget.
    remainingLimit = Integer.MIN_VALUE;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    byteCount = allowedCount(byteCount);
    if (byteCount == -1) {
      return 0;
    }
    byteCount = super.skip(byteCount);
    consume(byteCount);
    return byteCount;
  }

  public long allowedCount(long byteCount) {
    // Example with remainingLimit 5: a request for 8 is cut to 5, and after those 5 are consumed
    // the next request gets -1.
    return remainingLimit == 0
        ? -1
        : (remainingLimit != Integer.MIN_VALUE && byteCount > remainingLimit
            ? remainingLimit
            : byteCount);
  }

  public void consume(long byteCount) {
    if (remainingLimit != Integer.MIN_VALUE && byteCount != -1) {
      remainingLimit -= byteCount;
    }
  }
}
