/*
 * Used as the fallback ObjectEncoder of JsonValueEncoder, so it receives every value that no other
 * rule there matched.
 */
package encoding;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import proto.MessageFields;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int mode;

    public MapEntryEncoder(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(final Object o, final Object context) throws IOException {
        // Mode 1 writes a map entry as key and value fields; every other mode rejects the value.
        if (this.mode == 1) {
            // In mode 1, anything that is not a Map.Entry fails this cast with ClassCastException.
            final Map.Entry entry = (Map.Entry) o;
            final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            final Charset charset = MessageFields.CHARSET;
            final Object key = entry.getKey();
            // Key and value each go through the context's add, so with JsonValueEncoder they are
            // encoded recursively and nulls follow its skipNulls setting.
            objectEncoderContext.add(MessageFields.KEY, key);

            objectEncoderContext.add(MessageFields.VALUE, entry.getValue());
        } else {
            throw new EncodingException("Couldn't find encoder for type " + (o.getClass().getCanonicalName()));
        }
    }
}
