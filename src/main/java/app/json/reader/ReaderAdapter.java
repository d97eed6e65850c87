/*
 * Adapts one class to many unrelated roles: the kind code given at construction picks the role,
 * and a shared target field holds the object that role works on. For the JSON role the target is a
 * JsonUtf8Reader, and readList, readMap and readAny walk arrays, objects and scalars by peeking
 * token codes. Several of these methods drive the reader's peeked, stack and path fields directly
 * instead of calling its public methods. readNested brackets a ValueParser call with beginArray
 * and endArray, and readItem hands a new kind-24 adapter to an ItemReader so that load routes back
 * through this one. Other roles forward pipeline events, decode data URLs, copy streams into
 * files, post network responses and build service objects.
 */
package app.json.reader;

import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.h4_2;
import androidx.appcompat.widget.j_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.z_2;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.async.Runner;
import app.candidate2.CandidateModelFactory;
import app.core.ServiceHolder;
import app.data.MessagingRemoteDataSource;
import digest.DigestHolder;
import app.digest.DigestWriter;
import app.engine.ApiConfig;
import app.engine.DialogButtonListener;
import app.engine.Policy;
import app.engine.ServiceBinding;
import app.errors.ApolloFailure;
import app.executor.WorkExecutor;
import app.fetch.Fetcher;
import app.candidate.FieldMapperCreator;
import app.fields.ItemModel;
import app.interceptor.Event;
import app.interceptor.Key;
import app.interceptor.Publisher;
import app.interceptor.Subscription;
import app.items.NestedItem;
import app.json.JsonSource;
import com.squareup.moshi.JsonUtf8Reader;
import app.json.ValueParser;
import app.listener.Listener;
import app.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import perf.log.LogSink;
import app.model.ActivityUpdater;
import app.model.DeleteClickListener;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import app.model.WrapperLoader;
import app.network.HandlerDelivery;
import app.network.Request;
import app.network.Response;
import app.pipeline.Pipeline;
import app.pipeline.Scheduler;
import app.pipeline.Task;
import app.pools.PoolFactory;
import app.response.ItemReader;
import app.response.JsonReader;
import app.text.EnumNames;
import app.text.Loader;
import app.text.Resolver;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.manager.t_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Each interface method reads kind and casts target to the type its role needs, so an instance
 * only works for the methods that match the constructor that built it; calling another role's
 * method throws ClassCastException when target is of another type.
 */
public final class ReaderAdapter implements Publisher, Listener, ActivityUpdater, ModelLoaderFactory, ResourceDecoder, n_2, Loader, Resolver {
    // Selects which of the implemented roles this instance serves.
    public final int kind;
    /**
     * The object the current role works on, such as a Pipeline, JsonUtf8Reader, ArrayPool,
     * Executor or another ReaderAdapter; it is public and not final, so it can be replaced after
     * construction.
     */
    public Object target;

    /**
     * Kind 3: the target wraps the given Handler in a HandlerDelivery.
     */
    public ReaderAdapter(Handler handler) {
        kind = 3;
        target = new HandlerDelivery(handler);
    }

    /**
     * Kind 17: the DigestWriter is handed this adapter, so the two refer to each other.
     */
    public ReaderAdapter() {
        this.kind = 17;
        this.target = new DigestWriter(this);
    }

    /**
     * Kind 1: keeps the parent's overlay as the target.
     */
    public ReaderAdapter(ViewGroup parent) {
        this.kind = 1;
        this.target = parent.getOverlay();
    }

    /**
     * Any kind other than 19 gets a kind-15 child adapter whose target points back to this one;
     * kind 19 gets a fresh kind-17 adapter from the no-argument constructor.
     */
    public ReaderAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            // The default label is written first, but Java still matches case 19 before falling
            // back to it.
            default -> this.target = new ReaderAdapter(15, this);
            case 19 -> this.target = new ReaderAdapter();
        }
    }

    /**
     * General form the other methods use to wrap a given object, for example the kind-24 adapter
     * built in readItem.
     */
    public ReaderAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4: wraps the reader that every JSON method casts target to.
     */
    public ReaderAdapter(JsonUtf8Reader reader) {
        this.kind = 4;
        this.target = reader;
    }

    /**
     * Registration goes straight to the pipeline's delegate, with no scheduler step.
     */
    @Override
    public final void registerListener(Subscription subscription) {
        ((Pipeline) this.target).delegate.registerListener(subscription);
    }

    @Override
    public final void dispatch(Event event) {
        // A cancelled scheduler drops the event entirely, so neither the scheduler nor the
        // delegate sees it.
        if (((Pipeline) this.target).scheduler.cancelled) {
            return;
        }
        Object pipeline = this.target;
        Scheduler scheduler = ((Pipeline) pipeline).scheduler;
        Key key = ((Pipeline) pipeline).key;
        // An async scheduler gets the event on its executor; otherwise process runs on the calling
        // thread, so in sync mode the scheduler finishes before the delegate is told.
        if (((Pipeline) pipeline).scheduler.async) {
            Runner runner = new Runner(6, scheduler, key, event);
            scheduler.executor.execute(runner);
        } else {
            scheduler.process(key, event);
        }

        ((Pipeline) this.target).delegate.dispatch(event);
        ((Pipeline) this.target).delegate.onComplete();
    }

    @Override
    public final void registerCallback(ApolloFailure callback) {
        Pipeline pipeline = (Pipeline) this.target;
        Scheduler scheduler = pipeline.scheduler;
        Key key = pipeline.key;
        // Queues a Task built with code 1 on the scheduler's executor, then registers the callback
        // with the delegate; whether the task runs before that registration depends on the
        // executor.
        Task task = new Task(scheduler, key, 1);
        scheduler.executor.execute(task);
        ((Pipeline) this.target).delegate.registerCallback(callback);
    }

    @Override
    public final void onComplete() {
        // Completion needs no work here; dispatch already calls the delegate's onComplete after
        // each event it does not drop.
        return;
    }

    /**
     * Accepts only base64 image data URLs: for data:image/png;base64,XYZ the header is
     * data:image/png;base64 and the text XYZ after the first comma is decoded. Any other shape
     * throws IllegalArgumentException, as does Android's Base64.decode on malformed input.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        byte[] data;

        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String header = dataUrl.substring(0, commaIndex);
        String encodedData = dataUrl.substring(commaIndex + 1);

        // Only the header before the first comma is checked for ;base64, so any later comma stays
        // inside encodedData.
        if (header.endsWith(";base64")) {
            data = Base64.decode(encodedData, Base64.DEFAULT);
        } else {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        return new ByteArrayInputStream(data);
    }

    @Override
    public final ModelLoader createDecoder(DeleteClickListener diskCache) {
        // Kind 16 wraps the target adapter in a WrapperLoader with code 1; every other kind gives
        // a Fetcher over the same adapter.
        switch (this.kind) {
            default:
                return new Fetcher((ReaderAdapter) this.target);
            case 16:
                return new WrapperLoader(1, (ReaderAdapter) this.target);
        }
    }

    @Override
    public final Object readItem(ItemReader reader) {
        // The kind-24 adapter wraps this one, so its load reaches the CandidateModelFactory behind
        // this adapter's FieldMapperCreator target.
        return (ItemModel) reader.readObject(new ReaderAdapter(24, this));
    }

    @Override
    public final boolean writeStreamToFile(Object data, File file, Options options) {
        InputStream is = (InputStream) data;
        // Borrows a 65536-byte array from the pool; the finally block returns it on every path,
        // failures included.
        byte[] buffer = (byte[]) ((ArrayPool) this.target).get(byte[].class, 65536);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            while (true) {
                // Copies in chunks of at most the buffer size until read returns -1 at end of
                // stream; a 150000-byte stream may take writes of 65536, 65536 and 18928 bytes.
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                os.write(buffer, 0, read);
            }
            // Closing inside the try means a failure on close counts as a failure, because success
            // is set only after it.
            os.close();
            success = true;
        } catch (IOException e) {
            // Any IOException leaves success false, so the caller gets false rather than an
            // exception.
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            // The stream is closed a second time here, which FileOutputStream treats as having no
            // effect; any failure is swallowed, so the buffer still goes back to the pool.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
            ((ArrayPool) this.target).put(buffer);
        }
        return success;
    }

    public final void postResponse(Request request, Response response, j_2 cache) {
        // The request is marked delivered and tagged before the delivery Runner is handed to the
        // executor, so both marks are in place before it can run.
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.target).execute(new Runner(request, response, cache, 5));
    }

    /**
     * Reads a JSON array into an ArrayList, or returns null when the value is null and optional is
     * true; with optional false a null value throws NullPointerException from checkNonNullBody.
     * fragment.x picks how each element is read.
     */
    public final ArrayList readList(boolean optional, q0_2 fragment) {
        Map map;
        checkNonNullBody(optional);
        JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
        // A permitted null is consumed so the reader moves past it.
        if (reader.peek() == 10) {
            reader.skipNull();
            return null;
        }
        // Opens the array directly on the reader.
        Integer peeked = reader.peeked;
        // A cached peeked code of 0 means nothing is cached, so doPeek must compute the next
        // token.
        if (peeked.intValue() == 0) {
            peeked = null;
        }
        if ((peeked == null ? reader.doPeek() : peeked.intValue()) != 3) {
            throw new z_2("Expected BEGIN_ARRAY but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
        }
        // Opens the array by hand: pushes scope 1, starts the new level's index at 0 and clears
        // the cache so the first element is peeked fresh.
        reader.pushScope(1);
        reader.pathIndices[reader.stackSize - 1] = 0;
        reader.peeked = 0;
        ArrayList arraylist = new ArrayList();
        while (((JsonUtf8Reader) (JsonSource) this.target).hasNext()) {
            Object obj;
            // Code 0 reads each element through the adapter in fragment.y: a peek of 1 gives a
            // nested list, an opening array gives a map, and anything else gives a scalar from
            // readAny on this adapter. Any other code reads the element with readNested, using a
            // new parser built with code 2 around fragment.
            switch (fragment.x) {
                default:
                    obj = (NestedItem) readNested(true, new q0_2(2, fragment));
                    break;

                case 0:
                    switch (((JsonUtf8Reader) (JsonSource) ((ReaderAdapter) fragment.y).target).peek()) {
                        case 1:
                            obj = ((ReaderAdapter) fragment.y).readArrayValue();
                            break;

                        default:
                            // An element that opens an array is unwrapped: its map is read between
                            // beginArray and endArray, or null is returned for a null value.
                            if (((ReaderAdapter) fragment.y).isBeginArray()) {
                                ((ReaderAdapter) fragment.y).checkNonNullBody(false);
                                switch (((JsonUtf8Reader) (JsonSource) ((ReaderAdapter) fragment.y).target).peek()) {
                                    case 10:
                                        ((JsonUtf8Reader) (JsonSource) ((ReaderAdapter) fragment.y).target).skipNull();
                                        obj = null;
                                        break;

                                    default:
                                        ((JsonUtf8Reader) (JsonSource) ((ReaderAdapter) fragment.y).target).beginArray();
                                        map = ((ReaderAdapter) fragment.y).readMap();
                                        ((JsonUtf8Reader) (JsonSource) ((ReaderAdapter) fragment.y).target).endArray();
                                        obj = (Map) map;
                                        break;
                                }
                                break;
                            }
                            obj = readAny();
                            break;
                    }
                    break;
            }
            // Null elements are added too, so the list length matches the number of array
            // elements.
            arraylist.add(obj);
        }
        // Closes the array directly on the reader.
        peeked = reader.peeked;
        if (peeked.intValue() == 0) {
            peeked = null;
        }
        // The array must end exactly here; anything else, such as a value left unread, throws z_2
        // naming the token and path.
        if ((peeked == null ? reader.doPeek() : peeked.intValue()) != 4) {
            throw new z_2("Expected END_ARRAY but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
        }
        // Pops the array's level and advances the parent's index, so the whole array counts as one
        // value of its parent: a parent index of 2 becomes 3.
        reader.stackSize--;
        reader.pathIndices[reader.stackSize - 1]++;
        reader.peeked = 0;
        return arraylist;
    }

    /**
     * Returns null for a null value when optional; otherwise it requires a value and lets the
     * parser read the contents between beginArray and endArray. The parser receives this adapter,
     * so it can call the reading methods here.
     */
    public final Object readNested(boolean optional, ValueParser parser) {
        checkNonNullBody(optional);
        switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
            case 10:
                ((JsonUtf8Reader) (JsonSource) this.target).skipNull();
                return null;

            default:
                ((JsonUtf8Reader) (JsonSource) this.target).beginArray();
                Object obj = parser.parse(this);
                ((JsonUtf8Reader) (JsonSource) this.target).endArray();
                return obj;
        }
    }

    /**
     * Only looks at the next token through peek; nothing is consumed.
     */
    public final boolean isBeginArray() {
        switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
            case 3:
                return true;

            default:
                return false;
        }
    }

    /**
     * Reads a required list whose elements use code 0, which routes each element back through this
     * adapter.
     */
    public final ArrayList readArrayValue() {
        return readList(false, new q0_2(0, this));
    }

    @Override
    public final Object load(JsonReader reader) {
        // Kind 24 reaches two levels down, through the wrapped adapter's FieldMapperCreator, to
        // its CandidateModelFactory; every other kind reads a factor from the delegate of its own
        // FieldMapperCreator target.
        switch (this.kind) {
            case 24:
                return ((CandidateModelFactory) ((FieldMapperCreator) ((ReaderAdapter) this.target).target).delegate).load(reader);
            default:
                return ((FieldMapperCreator) ((FieldMapperCreator) this.target).delegate).readFactor(reader);
        }
    }

    @Override
    public final Object create() {
        // Kinds 9 and 10 assemble a ServiceBinding or ApiConfig from the fields of their target;
        // every other kind returns a new DigestHolder over a fresh SHA-256 MessageDigest.
        switch (this.kind) {
            case 9:
                ServiceHolder holder = (ServiceHolder) this.target;
                return new ServiceBinding((MessagingRemoteDataSource) holder.dataSource, (PoolFactory) holder.pool);
            case 10:
                h4_2 holder2 = (h4_2) this.target;
                return new ApiConfig((WorkExecutor) holder2.y, (WorkExecutor) holder2.z, (WorkExecutor) holder2.A, (WorkExecutor) holder2.B, (DialogButtonListener) holder2.C, (Policy) holder2.D, (PoolFactory) holder2.E);
            default:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // A missing algorithm is rethrown unchecked, since create declares no checked
                    // exceptions.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final String toString() {
        // Kinds 20 and 21 append their target after fragment=; other kinds print only the default
        // object text.
        switch (this.kind) {
            case 20:
                return super.toString() + "{fragment=" + (l_2) this.target + "}";
            case 21:
                return super.toString() + "{fragment=" + (t_2) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Reads name and value pairs into a LinkedHashMap until hasNext is false, keeping keys in
     * document order; a repeated key replaces the earlier value but keeps its first position. The
     * caller opens and closes the enclosing container, and if the next token opens an array, a
     * LogSink parses the whole value instead.
     */
    public final Map readMap() {
        if (isBeginArray()) {
            return (Map) readNested(false, new LogSink());
        }
        Map map2 = new LinkedHashMap<>();
        while (((JsonUtf8Reader) (JsonSource) this.target).hasNext()) {
            String name = nextName();
            Object obj;
            // Null values are consumed by skipValue and stored as null, so the key still appears
            // in the map.
            if (((JsonUtf8Reader) (JsonSource) this.target).peek() == 10) {
                skipValue();
                obj = null;
            } else if (isBeginArray()) {
                obj = (Map) readNested(false, new LogSink());
            } else {
                if (((JsonUtf8Reader) (JsonSource) this.target).peek() == 1) {
                    obj = this.readArrayValue();
                } else {
                    obj = this.readAny();
                }
            }
            map2.put(name, obj);
        }
        return map2;
    }

    /**
     * Returns null for a null value, a Boolean for peek code 9, a BigDecimal for codes 8 and 7,
     * and otherwise a String from nextString.
     */
    public final Object readAny() {
        switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
            case 10:
                skipValue();
                return null;
        }
        switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
            case 9: {
                this.checkNonNullBody(false);
                switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
                    case 10:
                        ((JsonUtf8Reader) (JsonSource) this.target).skipNull();
                        return null;
                }
                boolean value;
                JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
                Integer peeked = reader.peeked;
                if (peeked.intValue() == 0) {
                    peeked = null;
                }
                int token;
                if (peeked == null) {
                    token = reader.doPeek();
                } else {
                    token = peeked.intValue();
                }
                // Code 6 yields false and code 5 yields true; both clear the cache and advance the
                // current path index.
                switch (token) {
                    case 6:
                        value = false;
                        reader.peeked = 0;
                        reader.pathIndices[reader.stackSize - 1]++;
                        break;
                    case 5:
                        value = true;
                        reader.peeked = 0;
                        reader.pathIndices[reader.stackSize - 1]++;
                        break;
                    default:
                        throw new z_2("Expected a boolean but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
                }
                return value;
            }
            case 8: {
                this.checkNonNullBody(false);
                Long value;
                if (((JsonUtf8Reader) (JsonSource) this.target).peek() == 10) {
                    ((JsonUtf8Reader) (JsonSource) this.target).skipNull();
                    value = null;
                } else {
                    JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
                    Integer peeked = reader.peeked;
                    if (peeked.intValue() == 0) {
                        peeked = null;
                    }
                    int token;
                    if (peeked == null) {
                        token = reader.doPeek();
                    } else {
                        token = peeked.intValue();
                    }
                    long result;
                    parsed:
                    {
                        // Code 15 already holds the number in peekedLong, so it is used directly.
                        if (token == 15) {
                            reader.peeked = 0;
                            reader.pathIndices[reader.stackSize - 1]++;
                            result = reader.peekedLong;
                            break parsed;
                        }
                        // Code 16 moves peekedNumberLength bytes of number text out of the buffer
                        // into peekedString for the double fallback below.
                        if (token == 16) {
                            reader.peekedString = reader.buffer.r0(reader.peekedNumberLength);
                        } else if (token == 9 || token == 8) {
                            // Quoted text is first tried as an exact long, so "42" returns 42;
                            // text that is not a plain integer goes on to the double fallback.
                            String quoted = reader.peekedString = reader.nextQuotedValue(token == 9 ? JsonUtf8Reader.SINGLE_QUOTE_OR_SLASH : JsonUtf8Reader.DOUBLE_QUOTE_OR_SLASH);
                            try {
                                result = Long.parseLong(quoted);
                                reader.peeked = 0;
                                reader.pathIndices[reader.stackSize - 1]++;
                                break parsed;
                            } catch (NumberFormatException e) {
                            }
                        } else if (token != 11) {
                            throw new z_2("Expected a long but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
                        }
                        // Falls back to a buffered value that must hold a whole number.
                        reader.peeked = 11;
                        boolean exact;
                        try {
                            // The double must convert to a long without loss: "3.0" and "1e2" give
                            // 3 and 100, while "3.5" becomes 3, which differs from 3.5, and throws
                            // z_2.
                            double parseDouble = Double.parseDouble(reader.peekedString);
                            result = (long) parseDouble;
                            exact = result == parseDouble;
                        } catch (NumberFormatException e) {
                            throw new z_2("Expected a long but was " + reader.peekedString + " at path " + reader.getPath());
                        }
                        if (!exact) {
                            throw new z_2("Expected a long but was " + reader.peekedString + " at path " + reader.getPath());
                        }
                        reader.peekedString = null;
                        reader.peeked = 0;
                        reader.pathIndices[reader.stackSize - 1]++;
                    }
                    value = result;
                }
                // The long is returned as a BigDecimal, so callers get one number type for this
                // case and for code 7.
                return new BigDecimal(value.longValue());
            }
            // Code 7 reads the text with nextString and parses it as BigDecimal, which throws
            // NumberFormatException for text that is not numeric.
            case 7:
                return new BigDecimal(this.nextString());
            default:
                return this.nextString();
        }
    }

    /**
     * Skips exactly one value, a whole nested array or object included, by counting levels opened
     * and closed; the loop runs at least once, so a scalar is skipped in a single pass.
     */
    public final void skipValue() {
        try {
            JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
            // Nesting depth of the value being skipped.
            int depth = 0;
            // For [1,[2]] depth goes 1, 2, 1, 0 and the loop stops after the outer close; the
            // scalars inside leave depth unchanged.
            do {
                Integer peeked = reader.peeked;
                if (peeked.intValue() == 0) {
                    peeked = null;
                }
                int token;
                if (peeked == null) {
                    token = reader.doPeek();
                } else {
                    token = peeked.intValue();
                }
                BufferedSource bufferedSource = reader.source;
                Buffer buffer = reader.buffer;
                ByteString quote = null;
                switch (token) {
                    case 1:
                        reader.pushScope(3);
                        depth++;
                        break;
                    case 2:
                    case 4:
                        reader.stackSize--;
                        depth--;
                        break;
                    case 3:
                        reader.pushScope(1);
                        depth++;
                        break;
                    case 14:
                    case 10: {
                        // Codes 14 and 10 are skipped as unquoted text up to the first terminal
                        // byte; when the search gives -1, buffer.y is used as the count instead.
                        long index = bufferedSource.Q(JsonUtf8Reader.UNQUOTED_STRING_TERMINALS);
                        if (index == -1L) {
                            index = buffer.y;
                        }
                        buffer.skip(index);
                        break;
                    }
                    // Quoted values and names only pick the quote to search for here; the loop
                    // below does the skipping.
                    case 8:
                    case 12:
                        quote = JsonUtf8Reader.DOUBLE_QUOTE_OR_SLASH;
                        break;
                    case 9:
                    case 13:
                        quote = JsonUtf8Reader.SINGLE_QUOTE_OR_SLASH;
                        break;
                    case 16:
                        // Code 16 numbers are skipped by their recorded byte length.
                        buffer.skip(reader.peekedNumberLength);
                        break;
                    default:
                        break;
                }
                if (quote != null) {
                    // Skips up to the closing quote, stepping over escaped characters.
                    while (true) {
                        long index = bufferedSource.Q(quote);
                        if (index == -1L) {
                            throw reader.syntaxError("Unterminated string");
                        }
                        // Bytes up to and including the found one are dropped; when that byte is
                        // 92 an escape follows, and readEscapeCharacter consumes it before the
                        // search resumes.
                        byte found = buffer.D(index);
                        buffer.skip(index + 1L);
                        if (found != 92) {
                            break;
                        }
                        reader.readEscapeCharacter();
                    }
                }
                // Clearing the cache on each pass makes doPeek read the next token on the
                // following iteration.
                reader.peeked = 0;
            } while (depth != 0);
            // Counts the skipped value as one element of the enclosing level and sets that level's
            // path name to "null".
            int size = reader.stackSize;
            reader.pathIndices[size - 1]++;
            reader.pathNames[size - 1] = "null";
        } catch (Throwable e) {
            // Any throwable, IOException from the reader included, passes out unchanged without
            // being declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Reads a property name in double-quoted, single-quoted or unquoted form and records it as the
     * current path name; unlike the value reads, it does not advance pathIndices.
     */
    public final String nextName() {
        String str;
        JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
        Integer peeked = reader.peeked;
        if (peeked.intValue() == 0) {
            peeked = null;
        }
        int token;
        if (peeked == null) {
            token = reader.doPeek();
        } else {
            token = peeked.intValue();
        }
        switch (token) {
            case 12:
                str = reader.nextQuotedValue(JsonUtf8Reader.DOUBLE_QUOTE_OR_SLASH);
                break;
            case 13:
                str = reader.nextQuotedValue(JsonUtf8Reader.SINGLE_QUOTE_OR_SLASH);
                break;
            case 14: {
                long l = reader.source.Q(JsonUtf8Reader.UNQUOTED_STRING_TERMINALS);
                Buffer buffer = reader.buffer;
                if (l != -1) {
                    str = buffer.r0(l);
                } else {
                    str = buffer.n0();
                }
                break;
            }
            default:
                throw new z_2("Expected a name but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
        }
        reader.peeked = 0;
        reader.pathNames[reader.stackSize - 1] = str;
        return str;
    }

    /**
     * Returns the next value's text for quoted, unquoted, buffered and numeric tokens, advancing
     * the path index each time; a null value throws NullPointerException through checkNonNullBody.
     */
    public final String nextString() {
        String str;
        int token;
        this.checkNonNullBody(false);
        switch (((JsonUtf8Reader) (JsonSource) this.target).peek()) {
            case 10:
                ((JsonUtf8Reader) (JsonSource) this.target).skipNull();
                return null;
        }
        JsonUtf8Reader reader = (JsonUtf8Reader) (JsonSource) this.target;
        Integer peeked = reader.peeked;
        if (peeked.intValue() == 0) {
            peeked = null;
        }
        if (peeked == null) {
            token = reader.doPeek();
        } else {
            token = peeked.intValue();
        }
        switch (token) {
            case 9:
            case 8:
                switch (token) {
                    case 9:
                        str = reader.nextQuotedValue(JsonUtf8Reader.SINGLE_QUOTE_OR_SLASH);
                        break;
                    default:
                        str = reader.nextQuotedValue(JsonUtf8Reader.DOUBLE_QUOTE_OR_SLASH);
                        break;
                }
                reader.peeked = 0;
                reader.pathIndices[reader.stackSize - 1]++;
                return str;

            case 10:
                long l1 = reader.source.Q(JsonUtf8Reader.UNQUOTED_STRING_TERMINALS);
                Buffer buffer = reader.buffer;
                if (l1 != -1) {
                    str = buffer.r0(l1);
                } else {
                    str = buffer.n0();
                }

                reader.peeked = 0;
                reader.pathIndices[reader.stackSize - 1]++;
                return str;

            case 11:
                // Code 11 returns text buffered by an earlier step, such as the number fallback in
                // readAny, and clears it; when nothing is buffered the result is null.
                str = reader.peekedString;
                if (str != null) {
                    reader.peekedString = null;
                    reader.peeked = 0;
                    reader.pathIndices[reader.stackSize - 1]++;
                    return str;
                }
                str = null;
                reader.peeked = 0;
                reader.pathIndices[reader.stackSize - 1]++;
                return str;
            case 15:

                // A long cached by the reader is formatted back, so a value read as 42 returns
                // "42".
                str = String.valueOf(reader.peekedLong);
                reader.peeked = 0;
                reader.pathIndices[reader.stackSize - 1]++;
                return str;

            case 16:

                // Returns peekedNumberLength bytes of number text exactly as they appear in the
                // input.
                str = reader.buffer.r0(reader.peekedNumberLength);
                reader.peeked = 0;
                reader.pathIndices[reader.stackSize - 1]++;
                return str;

            default:
                throw new z_2("Expected a string but was " + EnumNames.jsonTokenName(reader.peek()) + " at path " + reader.getPath());
        }
    }

    /**
     * Fails fast with NullPointerException when a value is required but the next token is null;
     * with optional true nothing is checked.
     */
    public final void checkNonNullBody(boolean optional) {
        if (!optional && ((JsonUtf8Reader) (JsonSource) this.target).peek() == 10) {
            throw new NullPointerException("corrupted response reader, expected non null value");
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
