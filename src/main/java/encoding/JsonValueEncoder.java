/*
 * Writes objects as JSON through an Android JsonWriter, serving as both the object and the value
 * context handed to registered encoders. writeValue picks a representation by checking, in order:
 * null, Number, arrays, Collection, Map, an ObjectEncoder registered for the exact class, a
 * ValueEncoder for the exact class, Enum, and finally the fallback encoder. Object encoders call
 * back into add, addInt, addLong and addBoolean, which write named fields into the object that
 * writeValue opened, so begin and end calls stay balanced through the recursion. checkActive gates
 * the writes.
 */
package encoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class JsonValueEncoder implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, a field whose value is null is left out completely, name included; when false, it
     * is written as an explicit null.
     */
    public final boolean skipNulls;
    /**
     * Starts true; while it is false, checkActive makes each gated write throw
     * IllegalStateException.
     */
    public boolean active;

    public JsonValueEncoder(final Writer writer, final HashMap objectEncoders, final HashMap valueEncoders, final MapEntryEncoder fallbackEncoder, final boolean skipNulls) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    @Override
    public final ObjectEncoderContext addBoolean(final FieldDescriptor fieldDescriptor, final boolean b) throws IOException {
        final String name = fieldDescriptor.name;
        this.checkActive();
        final JsonWriter writer = this.writer;
        // The name goes before the value, which is the order JsonWriter requires for members
        // inside an object.
        writer.name(name);
        this.checkActive();
        writer.value(b);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(final FieldDescriptor fieldDescriptor, final Object o) throws IOException {
        return this.writeNamedValue(o, fieldDescriptor.name);
    }

    @Override
    public final ValueEncoderContext putBoolean(final boolean b) throws IOException {
        this.checkActive();
        this.writer.value(b);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(final FieldDescriptor fieldDescriptor, final int i) throws IOException {
        final String name = fieldDescriptor.name;
        this.checkActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.checkActive();
        writer.value(i);
        return this;
    }

    @Override
    public final ValueEncoderContext putString(final String s) throws IOException {
        this.checkActive();
        this.writer.value(s);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(final FieldDescriptor fieldDescriptor, final long n) throws IOException {
        final String name = fieldDescriptor.name;
        this.checkActive();
        final JsonWriter writer = this.writer;
        writer.name(name);
        this.checkActive();
        writer.value(n);
        return this;
    }

    public final JsonValueEncoder writeValue(final Object o) throws IOException {
        final JsonWriter writer = this.writer;
        if (o == null) {
            writer.nullValue();
            return this;
        }
        if (o instanceof Number) {
            final Number n = (Number) o;
            writer.value(n);
            return this;
        }
        if (o.getClass().isArray()) {
            if (o instanceof byte[]) {
                final byte[] b = (byte[]) o;
                this.checkActive();
                // A byte array becomes one Base64 string, not a JSON array; flag 2 is
                // Base64.NO_WRAP, so the string has no line breaks. Example: bytes {1, 2, 3}
                // become "AQID".
                writer.value(Base64.encodeToString(b, 2));
                return this;
            }
            writer.beginArray();
            if (o instanceof int[]) {
                for (final int intValue : (int[]) o) {
                    // Each int is widened to long and written as a JSON number, so {1, 2} becomes
                    // [1,2].
                    writer.value((long) intValue);
                }
            } else if (o instanceof long[]) {
                final long[] longs = (long[]) o;
                for (int length = longs.length, index = 0; index < length; ++index) {
                    this.checkActive();
                    writer.value(longs[index]);
                }
            } else if (o instanceof double[]) {
                final double[] doubles = (double[]) o;
                for (int length = doubles.length, index = 0; index < length; ++index) {
                    writer.value(doubles[index]);
                }
            } else if (o instanceof boolean[]) {
                final boolean[] booleans = (boolean[]) o;
                for (int length = booleans.length, index = 0; index < length; ++index) {
                    writer.value(booleans[index]);
                }
            } else if (o instanceof Number[]) {
                // Elements go back through writeValue, so a null element is written as null.
                for (final Number number : (Number[]) o) {
                    this.writeValue(number);
                }
            } else {
                // Remaining arrays are encoded element by element through writeValue, so nested
                // collections and objects recurse.
                for (final Object element : (Object[]) o) {
                    this.writeValue(element);
                }
            }
            writer.endArray();
            return this;
        }
        if (o instanceof Collection) {
            writer.beginArray();
            for (final Object element : (Collection) o) {
                this.writeValue(element);
            }
            writer.endArray();
            return this;
        }
        if (o instanceof Map) {
            writer.beginObject();
            // Map entries become object members named by their keys; a non-String key makes the
            // cast throw, which is reported as EncodingException. Example: {"a"=1} yields {"a":1},
            // while {1="x"} fails.
            for (final Map.Entry entry : (Set<Map.Entry>) ((Map) o).entrySet()) {
                final Object key = entry.getKey();
                try {
                    this.writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException cause) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), (Throwable) cause);
                }
            }
            writer.endObject();
            return this;
        }
        // The lookup uses the exact runtime class, so a subclass of a registered type finds no
        // encoder here and falls through to the later checks.
        final ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(o.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(o, this);
            writer.endObject();
            return this;
        }
        final ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(o.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(o, (ValueEncoderContext) this);
            return this;
        }
        // An enum without a registered encoder is written as its declared name, whatever toString
        // returns; a constant RED becomes "RED".
        if (o instanceof Enum) {
            final String name = ((Enum) o).name();
            this.checkActive();
            writer.value(name);
            return this;
        }
        // Unmatched objects are wrapped in a JSON object and passed to the fallback encoder, which
        // either writes fields or throws.
        writer.beginObject();
        this.fallbackEncoder.encode(o, this);
        writer.endObject();
        return this;
    }

    /**
     * Shared by add and by the Map branch of writeValue; it returns this so calls can chain.
     */
    public final JsonValueEncoder writeNamedValue(final Object o, final String s) throws IOException {
        final boolean skipNulls = this.skipNulls;
        final JsonWriter jsonWriter = this.writer;
        if (skipNulls) {
            if (o == null) {
                return this;
            }
            this.checkActive();
            jsonWriter.name(s);
            return
                    writeValue(o);
        } else {
            this.checkActive();
            jsonWriter.name(s);
            // Writes an explicit null literal, so the field appears as "name": null.
            if (o == null) {
                jsonWriter.nullValue();
                return this;
            }
            return this.writeValue(o);
        }
    }

    public final void checkActive() {
        if (this.active) {
            return;
        }
        throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
    }
}
