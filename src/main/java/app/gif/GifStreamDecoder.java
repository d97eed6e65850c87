/*
 * Stream front end for GIF decoding. a() accepts an InputStream only when disableAnimation is
 * false and the header parsers report a GIF. b() reads the whole stream into memory, wraps the
 * bytes in a ByteBuffer and hands them to byteBufferDecoder, so the real decoding happens there.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import j3.m_2;
import j3.o_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import l3.g0_2;

public final class GifStreamDecoder implements o_2 {

    public final o_2 byteBufferDecoder;
    public final List parsers;
    public final m3.h_2 byteArrayPool;

    public GifStreamDecoder(List parsers, GifBufferDecoder byteBufferDecoder,
            m3.h_2 byteArrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean a(Object data, m_2 options)
            throws IOException {
        InputStream source = (InputStream) data;
        // disableAnimation is checked first, so when it is true the stream is never inspected.
        return !(Boolean) options
                .c(GifOptions.disableAnimation)
                && t7.g_2.n(this.byteArrayPool, source, this.parsers)
                == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final g0_2 b(Object data, int width,
            int height, m_2 options) throws IOException {
        InputStream is = (InputStream) data;
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);

        int nRead;
        byte[] byteData = null;
        try {
            byte[] data_ = new byte[16384];
            // Copies the stream in 16 KB chunks until read returns -1; this method does not close
            // the stream.
            while ((nRead = is.read(data_)) != -1) {
                baos.write(data_, 0, nRead);
            }

            baos.flush();
            byteData = baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }

        if (byteData == null) {
            return null;
        } else {
            // Decoding works on the full in-memory copy, with width, height and options passed
            // through unchanged.
            data = ByteBuffer.wrap(byteData);
            return this.byteBufferDecoder.b(data, width, height, options);
        }
    }
}
