/*
 * Wraps another InputStream and records in error the IOException thrown by any read or skip, then
 * rethrows it unchanged. All other calls just delegate. The stream field is assigned from outside
 * and must be set before any call. A static ArrayDeque pool is created empty when the class loads.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorRecordingInputStream extends InputStream {

  public static final ArrayDeque pool;

  /**
   * This holds the most recent failure, and a later successful read does not clear it.
   */
  public IOException error;
  public InputStream stream;

  @Override
  public int available() throws IOException {
    return stream.available();
  }

  @Override
  public void close() throws IOException {
    stream.close();
  }

  @Override
  public void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public boolean markSupported() {
    return stream.markSupported();
  }

  @Override
  public int read() throws IOException {
    try {
      return stream.read();
    } catch (IOException e) {
      error = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    try {
      return stream.read(buffer);
    } catch (IOException e) {
      error = e;
      throw e;
    }
  }

  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    try {
      return stream.read(buffer, byteOffset, byteCount);
    } catch (IOException e) {
      error = e;
      throw e;
    }
  }

  @Override
  public synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public long skip(long byteCount) throws IOException {
    try {
      return stream.skip(byteCount);
    } catch (IOException e) {
      error = e;
      throw e;
    }
  }

  static {
    // reading the field makes sure BitmapUtils is initialised first
    char[] chars = BitmapUtils.CHARS;
    pool = new ArrayDeque(0);
  }
}
