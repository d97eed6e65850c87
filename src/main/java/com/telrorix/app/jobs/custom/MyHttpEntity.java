package com.telrorix.app.jobs.custom;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * Wraps another entity and reports upload progress to a listener while the wrapped entity writes
 * its body.
 */
public class MyHttpEntity extends HttpEntityWrapper {

    // the listener which will listen to the current progress written to the
    // request entity
    private ProgressListener progressListener;

    public MyHttpEntity(final HttpEntity entity, final ProgressListener pProgressListener) {
        super(entity);
        this.progressListener = pProgressListener;
    }// end of constructor MyHttpEntity

    /**
     * A stream that already reports progress is reused as is, so nesting never counts bytes twice
     * or reports to two listeners. The total is read from getContentLength() when the wrapping
     * stream is made.
     */
    @Override
    public void writeTo(OutputStream outStream) throws IOException {
        outStream = (outStream instanceof ProgressOutputStream) ? outStream
                : new ProgressOutputStream(outStream, progressListener, getContentLength());
        this.wrappedEntity.writeTo(outStream);
    }// end of method writeTo

    /**
     * Listener interface through which classes can be defined to receive
     * notifications about the current progress
     *
     */
    public interface ProgressListener {
        void transferred(float pProgress);
    }// end of inner interface ProgressListener

    /**
     * Class which wraps the current {@link OutputStream} for upper layers and
     * provides some additional functionality like notifying all registered
     * {@link ProgressListener}s about progress changes
     *
     */
    public static class ProgressOutputStream extends FilterOutputStream {
        private final ProgressListener progressListener;
        private long transferred;
        private long total;

        public ProgressOutputStream(final OutputStream out, final ProgressListener progressListener,
                                    final long total) {
            super(out);
            this.progressListener = progressListener;
            this.transferred = 0;
            this.total = total;
        }// end of constructor ProgressOutputStream

        /**
         * Writes the whole slice straight to the underlying stream instead of FilterOutputStream's
         * byte-by-byte default, then reports once per call. Single-byte write(int) calls go
         * through the inherited method and are not counted.
         */
        @Override
        public void write(final byte[] b, final int off, final int len)
                throws IOException {
            out.write(b, off, len);
            this.transferred += len;
            this.progressListener.transferred(_getCurrentProgress());
        }// end of method write

        /**
         * Delegates to out directly, so the bytes do not also pass through write(b, off, len) and
         * get counted twice.
         */
        @Override
        public void write(final byte[] b) throws IOException {
            out.write(b);
            this.transferred += b.length;
            this.progressListener.transferred(_getCurrentProgress());
        }// end of method write

        /**
         * Calculate the current progress based on the total length and the
         * already written bytes
         *
         * @return float representation of the current progress
         */
        private float _getCurrentProgress() {
            // Gives a percentage from 0 to 100, not a fraction. For example, 512 of 2048 bytes
            // gives 25.0.
            return ((float) this.transferred / this.total) * 100;
        }// end of method _getCurrentProgress

    }// end of inner class ProgressOutputStream

}// end of class MyHttpEntity
