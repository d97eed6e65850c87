package app.companyprofile.args;

import android.content.Context;

import androidx.emoji2.text.p_2;

import com.facebook.e0_2;
import com.facebook.m_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import app.receiver.FirstRecord;
import app.receiver.ReceiverInfo;
import app.receiver.ReceiverLookup;
import app.common.ResultSupplier;
import app.barcode.AztecEncoder;
import app.media.EventQueue;
import app.media.MonitorRegistry;
import app.media.SampleRates;
import app.company.ListConverter;
import kotlin.jvm.internal.Intrinsics;
import app.location2.LocationRepository;
import app.imagezoom.CacheSizes;
import app.services.ServiceAvailability;
import app.services.ServiceVersionProvider;
import app.services.SdkInitializer;
import app.encoding.BarcodeFormat;
import app.encoding.BarcodeWriter;
import app.encoding.WriterException;
import app.matrix.BitMatrix;
import app.codeutil.CodeUtils;
import app.datamatrix.EncoderContext;
import app.datamatrix.HighLevelEncoder;
import app.options.Options;
import app.lifecycle.ActivityStateListener;
import app.tagging.Tagged;
import barcode.DataMatrixWriter;
import barcode.Code39Writer;
import barcode.Code128Writer;
import barcode.PDF417Writer;
import app.writers.EanWriter;
import app.executors.ExecutorHolder;
import app.factories.Factory;
import app.streams.StreamUtils;
import app.tracking.TrackingRegistry;
import app.crash.CrashReporter;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class FormatEncoderHub implements FirstRecord, Tagged, ResultSupplier, ServiceVersionProvider, BarcodeWriter, HighLevelEncoder, ActivityStateListener {
    public static FormatEncoderHub instance;
    public int kind;

    public FormatEncoderHub() {
        this(21);
    }

    public FormatEncoderHub(int kind) {
        this.kind = kind;
    }

    public FormatEncoderHub(int kind, int ignored) {
        this(kind == 29 ? 29 : (1 <= kind && kind <= 10 ? kind : 0));
    }

    // Packs three buffered values into two codewords.
    public static void encodeTriple(EncoderContext context, StringBuilder buffer) {
        char first = buffer.charAt(0);
        char second = buffer.charAt(1);
        int value = (buffer.charAt(2) + 1) + (second * 40) + (first * 1600);
        char[] chars = new char[2];
        chars[0] = (char) (value / 256);
        chars[1] = (char) (value % 256);
        String encoded = String.valueOf(chars);
        context.codewords.append(encoded);
        buffer.delete(0, 3);
    }

    public final int backtrackEncode(EncoderContext context, StringBuilder buffer, StringBuilder removed, int encodedChars) {
        int length = buffer.length();
        buffer.delete(length - encodedChars, length);
        context.pos--;
        char currentChar = context.getCurrentChar();
        int charSize = encodeAsciiChar(currentChar, removed);
        context.symbolInfo = null;
        return charSize;
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat barcodeFormat, int width, int height, Map hints) throws WriterException {
        int ordinal = barcodeFormat.ordinal();
        BarcodeWriter barcodeWriter = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? ordinal != 6 ? ordinal != 7 ? ordinal != 8 ? ordinal != 10 ? ordinal != 11 ? ordinal != 14 ? ordinal != 15 ? null : new Code128Writer(2) : new EanWriter(11, 0) : new LegacyWriter(27) : new ListConverter(27) : new PDF417Writer() : new Code128Writer(0) : new Code128Writer(1) : new ListConverter(26) : new Code39Writer(0) : new Code39Writer(2) : new Code39Writer(1) : new DataMatrixWriter() : new AztecEncoder(26);
        if (barcodeWriter != null) {
            return barcodeWriter.encode(contents, barcodeFormat, width, height, hints);
        }
        throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
    }

    public float getScale(float currentWidth, float currentHeight) {
        return 1.0f;
    }

    public int encodeAsciiChar(char current, StringBuilder buffer) {
        char value = current;
        if (value == ' ') {
            buffer.append('\u0003');
        } else {
            if (value >= '0' && value <= '9') {
                buffer.append((char) (value - '0' + 4));
            } else if (value < 'A' || value > 'Z') {
                if (value < ' ') {
                    buffer.append('\u0000');
                } else {
                    if (value >= '!' && value <= '/') {
                        buffer.append('\u0001');
                        value = (char) (value - '!');
                    } else if (value >= ':' && value <= '@') {
                        buffer.append('\u0001');
                        value = (char) (value - ':' + 15);
                    } else if (value >= '[' && value <= '_') {
                        buffer.append('\u0001');
                        value = (char) (value - '[' + 22);
                    } else if (value < '`' || value > 127) {
                        buffer.append("\u0001\u001e");
                        return encodeAsciiChar((char) (value - 128), buffer) + 2;
                    } else {
                        buffer.append('\u0002');
                        value = (char) (value - '`');
                    }
                }
                buffer.append(value);
                return 2;
            } else {
                buffer.append((char) ((value - 'A') + 14));
            }
        }
        return 1;
    }

    public int getEncodingMode() {
        return 1;
    }

    @Override
    public void encodeAscii(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char currentChar = context.getCurrentChar();
            context.pos++;
            int charSize = encodeAsciiChar(currentChar, buffer);
            int length = (buffer.length() / 3) * 2;
            int codewordCount = context.getCodewordCount() + length;
            context.updateSymbolInfo(codewordCount);
            int available = context.symbolInfo.dataCapacity - codewordCount;
            if (!context.hasMoreCharacters()) {
                StringBuilder removed = new StringBuilder();
                if (buffer.length() % 3 == 2 && (available < 2 || available > 2)) {
                    charSize = backtrackEncode(context, buffer, removed, charSize);
                }
                while (buffer.length() % 3 == 1 && ((charSize <= 3 && available != 1) || charSize > 3)) {
                    charSize = backtrackEncode(context, buffer, removed, charSize);
                }
                break;
            } else if (buffer.length() % 3 == 0 && CodeUtils.lookAhead(context.pos, getEncodingMode(), context.message) != getEncodingMode()) {
                context.newEncoding = 0;
                break;
            }
        }
        flushRemaining(context, buffer);
    }

    public final LocationRepository getPlacesClient(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "context");
        LocationRepository locationRepository;
        synchronized (this) {
            if (LocationRepository.instance == null) {
                Places.initialize(appContext, h3_2.k);
                PlacesClient createClient = Places.createClient(appContext);
                Intrinsics.checkNotNullExpressionValue(createClient, "placesClient");
                LocationRepository.instance = new LocationRepository(createClient, appContext);
            }
            locationRepository = LocationRepository.instance;
            if (locationRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("instance");
                throw null;
            }
        }
        return locationRepository;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 15:
                return new ExecutorHolder(Executors.newSingleThreadExecutor());
            default:
                return new Factory(0);
        }
    }

    @Override // app.services.ServiceVersionProvider
    public final CacheSizes compareVersions(Context activity, String action, ServiceAvailability serviceAvailability) {
        CacheSizes cacheSizes = new CacheSizes();
        int localVersion = serviceAvailability.getLocalVersion(activity, action);
        cacheSizes.memoryCacheSize = localVersion;
        int remoteVersion = serviceAvailability.getRemoteVersion(activity, action, true);
        cacheSizes.bitmapPoolSize = remoteVersion;
        if (localVersion == 0 && remoteVersion == 0) {
            cacheSizes.reservedSize = 0;
        } else if (localVersion >= remoteVersion) {
            cacheSizes.reservedSize = -1;
        } else {
            cacheSizes.reservedSize = 1;
        }
        return cacheSizes;
    }

    @Override
    public final Object getNullResult(Options options) {
        return null;
    }

    @Override
    public void flushRemaining(EncoderContext context, StringBuilder buffer) {
        int codewordCount = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;
        int totalCodewords = context.getCodewordCount() + codewordCount;
        context.updateSymbolInfo(totalCodewords);
        int dataCapacity = context.symbolInfo.dataCapacity - totalCodewords;
        if (rest == 2) {
            buffer.append('\u0000');
            while (buffer.length() >= 3) {
                encodeTriple(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else if (dataCapacity == 1 && rest == 1) {
            while (buffer.length() >= 3) {
                encodeTriple(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
            context.pos--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                encodeTriple(context, buffer);
            }
            if (dataCapacity > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe');
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.newEncoding = 0;
    }

    @Override
    public final void onActivityStateChanged(boolean enabled) {
        switch (this.kind) {
            case 12:
                if (enabled) {
                    HashSet behaviors = m_2.a;
                    e0_2.c();
                    if (e0_2.g.a()) {
                        SdkInitializer.ensureInitialized();
                        ReceiverInfo find = ReceiverLookup.find(m_2.c);
                        if (find != null && find.enabled && !SampleRates.enabled) {
                            SampleRates.enabled = true;
                            m_2.a().execute(new p_2(11));
                            MonitorRegistry monitorRegistry = SampleRates.monitor;
                            // fails fast when the log store is missing
                            monitorRegistry.store.getClass();
                            Collection persisted = new ArrayList<>();
                            SdkInitializer.ensureInitialized();
                            Context context = m_2.h;
                            ObjectInputStream stream = null;
                            FileInputStream fileStream = null;
                            try {
                                fileStream = context.openFileInput("facebooksdk.monitoring.persistedlogs");
                                stream = new ObjectInputStream(new BufferedInputStream(fileStream));
                                persisted = (Collection) stream.readObject();
                            } catch (Exception ignored) {
                                // an unreadable log file is dropped below
                            } finally {
                                StreamUtils.closeQuietly(stream);
                                StreamUtils.closeQuietly(fileStream);
                                try {
                                    context.getFileStreamPath("facebooksdk.monitoring.persistedlogs").delete();
                                } catch (Exception ignored) {
                                }
                            }
                            EventQueue eventQueue = (EventQueue) monitorRegistry.eventQueue;
                            LinkedList linkedList = eventQueue.queue;
                            if (persisted != null) {
                                linkedList.addAll(persisted);
                            }
                            linkedList.size();
                            EventQueue.MAX_SIZE.intValue();
                            monitorRegistry.flush();
                        }
                    }
                }
                return;
            default:
                if (enabled) {
                    ConcurrentHashMap concurrentHashMap = TrackingRegistry.entries;
                    if (!CrashReporter.isCrashing(TrackingRegistry.class)) {
                        try {
                            p_2 task = new p_2(7);
                            try {
                                m_2.a().execute(task);
                                return;
                            } catch (Exception ignored) {
                                return;
                            }
                        } catch (Throwable throwable) {
                            CrashReporter.report(TrackingRegistry.class, throwable);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
