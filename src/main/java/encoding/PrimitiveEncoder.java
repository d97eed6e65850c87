/*
 * Value encoder whose mode picks the single type it accepts; a value of any other type fails the
 * cast with ClassCastException.
 */
package encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Encodes strings (mode 0) and booleans (any other mode) as plain values.
 */
public final class PrimitiveEncoder implements ValueEncoder {
    public final int mode;

    public PrimitiveEncoder(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        if (this.mode != 0) {

            // Passing b to putBoolean unboxes it, so a null value throws NullPointerException.
            final Boolean b = (Boolean) o;
            ((ValueEncoderContext) context).putBoolean(b);
            return;
        }
        String value = (String) o;
        ((ValueEncoderContext) context).putString(value);
    }
}
