package app.io;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads lines from a stream through a fixed size buffer.
 * Lines longer than the buffer are collected in a [LineBuffer].
 */
public final class LineReader implements Closeable {
    /**
     * The unread bytes are buffer[pos..end); when pos >= end, the next read refills the buffer.
     */
    public int pos;
    public int end;
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;

    public LineReader(FileInputStream stream, Charset charset) {
        // Only the one supported charset is accepted.
        if (!charset.equals(IoUtil.SUPPORTED_CHARSET)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        // Lines that fit within these 8192 bytes are decoded straight from the buffer; longer
        // lines go through LineBuffer.
        this.buffer = new byte[8192];
    }

    @Override
    public void close() throws IOException {
        // Locking on the stream makes close and readLine run one at a time. A null buffer marks
        // the reader closed, so a second close does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line.  A line ends with `\n` or `\r\n`,
     * this end of line marker is not included in the result.
     * @return the next line from the input.
     * @throws IOException for underlying system errors.
     * @throws EOFException for the end of source stream.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Refills only when no unread bytes remain; at end of stream fillBuffer throws
            // EOFException.
            if (pos >= end) {
                fillBuffer();
            }
            for (int i = pos; i != end; i++) {
                if (buffer[i] == '\n') {
                    // A '\r' is dropped only when it lies inside the current window, so i - 1
                    // never falls before pos.
                    int lineEnd =
                            (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // No newline is in the buffered bytes, so they are copied out. The LineBuffer starts
            // with 80 bytes of room beyond them.
            LineBuffer out = new LineBuffer(this, end - pos + 80);
            while (true) {
                out.write(buffer, pos, end - pos);
                // Marks the copied bytes as consumed. If fillBuffer throws EOFException, the next
                // readLine refills instead of rereading them.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; i++) {
                    if (buffer[i] == '\n') {
                        // Skips an empty write when the newline is the first byte of the fresh
                        // buffer.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Called only while holding the lock on stream. It overwrites the whole buffer and restarts
     * the window at 0.
     */
    private void fillBuffer() throws IOException {
        int bufLen = buffer.length;
        int read = stream.read(buffer, 0, bufLen);
        if (read == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = read;
    }
}
