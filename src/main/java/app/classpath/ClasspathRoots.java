/*
 * Bundles several unrelated zero-argument actions into one Function0 whose invoke() picks a branch
 * by the kind integer and casts the payload to the type that branch expects. Kinds 0 and 5 go to
 * getIconSize, kinds 6 and 7 to getClasspathRoots, kinds 8 and 9 to invokeAction, and the rest are
 * handled inline. The largest path, getClasspathRoots for any kind other than 6, lists a class
 * loader's file directories and jar files and opens each jar as a ZipFileSystem by reading its
 * end-of-central-directory and central directory records. The payload type must match the kind,
 * otherwise the cast throws ClassCastException.
 */
package app.classpath;

import com.telrorix.app.jobs.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.Checks;
import checks.NullChecks;

import closing.ScopeResolver;

import collections.CollectionsKt;

import config.ConfigHolder;

import contexts.ScopeContext;

import core.EventParam;
import core.NoResult;

import serial.impl.SerialDescriptorImpl;

import dialogs.DialogButtonListener;

import app.feedback.LambdaDispatch;

import encoding.Encoder;
import encoding.Encoders;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.o0_2;
import kotlinx.coroutines.scheduling.d_2;

import kotlin.jvm.internal.Lambda;

import lazyinit.Lazy;

import logger.Logger;

import logging.IterableLogger;

import okio.FileHandle;
import okio.FileSystem;
import okio.JvmSystemFileSystem;
import okio.Okio;
import okio.Path;
import okio.RealBufferedSource;
import okio.ZipFileSystem;

import app.parameters.ParametersHolder;

import com.bumptech.glide.Registry;

import scopes.Scope;

import session.Session;

import kotlin.text.StringsKt;

import trust.TrustHolder;

import utils.MapUtils;

import validation.SessionValidator;

import zip.CentralDirectory;

import zipindex.LocalHeader;
import zipindex.PathConstants;

import ziputil.ZipEntries;

public final class ClasspathRoots extends Lambda implements Function0 {

    /**
     * Selects the branch in invoke, invokeAction, getIconSize and getClasspathRoots; it is fixed
     * at construction, so one instance always runs the same branch.
     */
    public final int kind;
    /**
     * Untyped argument for the chosen branch; each branch casts it, for example to ConfigHolder
     * for kind 2 or to ClassLoader for kind 7.
     */
    public final Object payload;

    public ClasspathRoots(int kind, Object obj) {
        // Arity 0 matches the Function0 contract implemented by invoke.
        super(0);
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // Shared return value for kinds 8 and 9, whose work returns nothing.
        final NoResult result = NoResult.INSTANCE;
        final int kind = this.kind;
        final Object obj = this.payload;
        switch (kind) {
            case 0:
                return this.getIconSize();
            case 1: {
                final d_2 scheduler = o0_2.a;
                ((SessionValidator) obj).guard.getClass();
                // Reached only after the guard dereference on the previous line succeeds; a null
                // guard throws NullPointerException instead of returning a Session.
                return new Session();
            }
            case 2:
                return ((ConfigHolder) obj).config;
            case 3: {
                final byte[] bytes = (byte[]) obj;
                // Encoder built with argument 0; the bytes are written into it and finish()
                // supplies the result.
                Encoder encoder = Encoders.create(0);
                try {
                    MapUtils.writeBytes(encoder, bytes);
                    return encoder.finish();
                } catch (Throwable th) {
                    // On any failure while writing or finishing, the encoder is closed and the
                    // original throwable propagates; on success finish() returns without this
                    // close.
                    encoder.close();
                    throw th;
                }
            }
            case 4:
                // The payload must be an Object[] or a subtype such as String[]; a primitive array
                // such as byte[] fails the cast.
                return IterableLogger.logAll((Object[]) obj);
            case 5:
                return this.getIconSize();
            case 6:
                return this.getClasspathRoots();
            case 7:
                return this.getClasspathRoots();
            case 8:
                this.invokeAction();
                return result;
            case 9:
                this.invokeAction();
                return result;
            default:
                // Any kind above 9 or below 0 ends here and yields a descriptive string built from
                // the holder's toString rather than performing work.
                ParametersHolder parametersHolder = (ParametersHolder) obj;
                return "| put parameters on stack " + parametersHolder + " ";
        }
    }

    /**
     * Runs the side-effecting kinds: 8 dismisses the dialog listener held by a ScopeContext, and
     * any other kind, which invoke only passes as 9, closes a Scope.
     */
    public final void invokeAction() {
        final int kind = this.kind;
        Object obj = this.payload;
        switch (kind) {
            case 8:
                ((DialogButtonListener) ((ScopeContext) obj).listener).dismiss();
                return;
            default:
                final Scope scope = (Scope) obj;
                // The scope is marked closed before logging and before its children and registry
                // entry are cleared.
                scope.closed = true;
                final ScopeContext scopeContext = scope.context;
                final String name = scope.name;
                // Logging is gated on isEnabled(1), so the message string is only built when that
                // level is on.
                if (((Logger) scopeContext.logger).isEnabled(1)) {
                    ((Logger) scopeContext.logger).log("closing scope:'" + name + "'");
                }
                final ArrayList children = scope.children;
                final Iterator it = children.iterator();
                if (it.hasNext()) {
                    NullChecks.checkNull(it.next());
                    throw null;
                }
                children.clear();
                // The registry and its instance holder come from the scope's context; the getClass
                // calls fail with NullPointerException when either is null.
                final Registry registry = (Registry) scopeContext.registry;
                registry.getClass();
                final DialogButtonListener instanceHolder = (DialogButtonListener) registry.context.listener;
                instanceHolder.getClass();
                final Iterable values = (Iterable) ((Map) instanceHolder.instances).values();
                final ArrayList arrayList = new ArrayList();
                for (final Object next : values) {
                    // nothing is collected from the values
                }
                final Iterator iterator2 = arrayList.iterator();
                if (iterator2.hasNext()) {
                    NullChecks.checkNull(iterator2.next());
                    throw null;
                }
                // Removing the scope's name from registry.scopes is the last step, so a later
                // lookup by that name no longer finds this scope in that map.
                registry.scopes.remove(name);
                return;
        }
    }

    /**
     * Returns an int whose source depends on kind: kind 0 reads the radio icon size dimension in
     * pixels from an SdkInitializer's resources, and any other kind passes a SerialDescriptorImpl
     * and its parameters to f0_2.k; invoke returns the value boxed as an Integer.
     */
    public final int getIconSize() {
        final int kind = this.kind;
        final Object payload = this.payload;
        switch (kind) {
            case 0:
                return ((SdkInitializer) payload).getResources().getDimensionPixelSize(R.dimen.ub_element_radio_icon_size);
            default:
                final SerialDescriptorImpl serialDescriptorImpl = (SerialDescriptorImpl) payload;
                return f0_2.k(serialDescriptorImpl, serialDescriptorImpl.parameters);
        }
    }

    /**
     * Kind 6 converts trusted certificates to an X509Certificate list; any other kind treats the
     * payload as a ClassLoader and returns one EventParam per classpath root, pairing a file
     * system with the root path inside it. Every throwable, including checked IOException and
     * URISyntaxException from URL and zip handling, is rethrown unchanged through sneakyThrow.
     */
    public final List getClasspathRoots() {
        try {
            switch (this.kind) {
                case 6: {
                    final Lazy lazy = ((TrustHolder) this.payload).certificates;
                    Intrinsics.checkNotNull(lazy);
                    final Iterable iterable = (Iterable) lazy.get();
                    // The list is presized from collectionSizeOrDefault, falling back to 10 when
                    // the iterable does not report a size; each element is cast, so a certificate
                    // that is not X509 throws ClassCastException.
                    final List arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (final Certificate certificate : (Iterable<Certificate>) iterable) {
                        arrayList.add((X509Certificate) certificate);
                    }
                    return arrayList;
                }
                default: {
                    final ClassLoader classLoader = (ClassLoader) this.payload;
                    Intrinsics.checkNotNullParameter(classLoader, "<this>");
                    // An empty resource name asks the loader for every root it knows; only file:
                    // URLs among them become roots here, since other protocols leave pair null and
                    // are skipped.
                    final Enumeration<URL> resources = classLoader.getResources("");
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(\"\")");
                    final Iterable fileUrls = Collections.list(resources);
                    Intrinsics.checkNotNullExpressionValue(fileUrls, "java.util.Collections.list(this)");
                    final List arrayList2 = new ArrayList();
                    final Iterator it = fileUrls.iterator();
                    while (it.hasNext()) {
                        final URL url = (URL) it.next();
                        Intrinsics.checkNotNullExpressionValue(url, "it");
                        EventParam pair = null;
                        if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                            final JvmSystemFileSystem system = FileSystem.a;
                            final Path.Companion companion = Path.y;
                            // toURI and new File(uri) convert the URL to a local path, e.g.
                            // file:/app/classes/ becomes /app/classes on Unix; the pair keeps the
                            // system file system and that path.
                            final URI uri = url.toURI();
                            final File file = new File(uri);
                            companion.getClass();
                            final String filePath = file.toString();
                            Intrinsics.checkNotNullExpressionValue(filePath, "toString()");
                            final Path path = Path.Companion.a(filePath, false);
                            pair = new EventParam(system, path);
                        }

                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // Each jar on the path is found through its manifest resource, so a jar
                    // without META-INF/MANIFEST.MF is not listed.
                    final Enumeration<URL> resources1 = classLoader.getResources("META-INF/MANIFEST.MF");
                    Intrinsics.checkNotNullExpressionValue(resources1, "getResources(\"META-INF/MANIFEST.MF\")");
                    final Iterable manifestUrls = Collections.list(resources1);
                    Intrinsics.checkNotNullExpressionValue(manifestUrls, "java.util.Collections.list(this)");
                    final List arrayList3 = new ArrayList();
                    final Iterator it2 = manifestUrls.iterator();
                    while (it2.hasNext()) {
                        final URL url2 = (URL) it2.next();
                        Intrinsics.checkNotNullExpressionValue(url2, "it");
                        final String urlText = url2.toString();
                        Intrinsics.checkNotNullExpressionValue(urlText, "toString()");
                        EventParam pair2 = null;
                        // Only jar:file: URLs are opened; for
                        // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, index points at the "!" and
                        // substring(4, index) drops the jar: prefix, giving file:/libs/a.jar. A
                        // URL with no "!" is skipped.
                        if (StringsKt.startsWith(urlText, "jar:file:", false)) {
                            final int index = StringsKt.indexOf(urlText, "!", 0, false);
                            if (index != -1) {
                                final Path.Companion companion2 = Path.y;
                                final String substring = urlText.substring(4, index);
                                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                final URI uri2 = URI.create(substring);
                                final File file2 = new File(uri2);
                                companion2.getClass();
                                final String zipFilePath = file2.toString();
                                Intrinsics.checkNotNullExpressionValue(zipFilePath, "toString()");
                                final Path zipPath = Path.Companion.a(zipFilePath, false);
                                final JvmSystemFileSystem system2 = FileSystem.a;
                                // ENTRY_FILTER decides which central directory entries enter the
                                // index built below.
                                final LambdaDispatch entryFilter = LambdaDispatch.ENTRY_FILTER;
                                Intrinsics.checkNotNullParameter(system2, "fileSystem");
                                // The handle is closed on every exit of the block below: with the
                                // pending throwable on failure and with null on success, before
                                // the ZipFileSystem is wrapped into a pair.
                                final FileHandle handle = system2.a(zipPath);
                                final ZipFileSystem zipFileSystem;
                                try {
                                    final RealBufferedSource headerSource = Okio.d(handle.e(0L));
                                    try {
                                        // The first four bytes must hold the local file header
                                        // signature; a file that starts with the
                                        // end-of-central-directory signature is rejected as empty
                                        // and any other value as not a zip, both reported in hex
                                        // through ZipEntries.hex.
                                        final int signature = headerSource.d();
                                        // local file header signature
                                        if (signature != 67324752) {
                                            // end of central directory signature at the start means an empty archive
                                            if (signature == 101010256) {
                                                throw new IOException("unsupported zip: empty");
                                            }
                                            throw new IOException("not a zip: expected " + ZipEntries.hex(67324752)
                                                    + " but was " + ZipEntries.hex(signature));
                                        }
                                    } catch (Throwable t) {
                                        ScopeResolver.closeSuppressed(headerSource, t);
                                        throw t;
                                    }
                                    ScopeResolver.closeSuppressed(headerSource, null);
                                    // Fails with IllegalStateException when the handle's x flag is
                                    // set, checked under the handle's own lock before its length
                                    // is read.
                                    synchronized (handle) {
                                        if (handle.x) {
                                            throw new IllegalStateException("closed".toString());
                                        }
                                    }
                                    final long size = handle.d();
                                    // Scanning starts 22 bytes before the end; a file shorter than
                                    // 22 bytes fails at once with its size in the message.
                                    long scanOffset = size - 22;
                                    if (scanOffset < 0L) {
                                        synchronized (handle) {
                                            if (handle.x) {
                                                throw new IllegalStateException("closed".toString());
                                            }
                                        }
                                        throw new IOException("not a zip: size=" + handle.d());
                                    }
                                    // The backward scan is limited to 65536 positions below the
                                    // start: for a 70000-byte file scanOffset starts at 69978 and
                                    // stops below 4442, while for a 100-byte file the lower bound
                                    // clamps to 0.
                                    final long max = Math.max(scanOffset - 65536L, 0L);
                                    CentralDirectory centralDirectory;
                                    // scan backwards for the end of central directory record
                                    while (true) {
                                        final RealBufferedSource eocdSource = Okio.d(handle.e(scanOffset));
                                        CentralDirectory found = null;
                                        try {
                                            // A match at the current offset is parsed; the &
                                            // 0xffff and & 0xffffffffL masks read the counts,
                                            // comment length and offset as unsigned values, so
                                            // 0xFFFF becomes 65535 rather than -1.
                                            if (eocdSource.d() == 101010256) {
                                                final int diskNumber = eocdSource.e() & 0xffff;
                                                final int centralDirectoryDisk = eocdSource.e() & 0xffff;
                                                final long entryCount = eocdSource.e() & 0xffff;
                                                final short totalEntryCount = eocdSource.e();
                                                // The entry count on this disk must equal the total,
                                                // and both disk numbers must be 0, otherwise the
                                                // archive is reported as spanned.
                                                if (entryCount != (totalEntryCount & 0xffff) || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                eocdSource.skip(4L);
                                                final long centralDirectoryOffset = eocdSource.d() & 0xffffffffL;
                                                final int commentLength = eocdSource.e() & 0xffff;
                                                found = new CentralDirectory(entryCount, commentLength, centralDirectoryOffset);
                                                eocdSource.j(found.size);
                                            }
                                        } catch (Throwable t) {
                                            eocdSource.close();
                                            throw t;
                                        }
                                        // Each probe opens a fresh source at scanOffset and closes
                                        // it before the next step, whether or not a record was
                                        // found.
                                        eocdSource.close();
                                        if (found != null) {
                                            centralDirectory = found;
                                            break;
                                        }
                                        // No match moves one byte back; passing below max ends the
                                        // search with an IOException.
                                        scanOffset--;
                                        if (scanOffset < max) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // The zip64 locator is looked for 20 bytes before the record
                                    // just found, and only when that offset is positive.
                                    final long locatorOffset = scanOffset - 20;
                                    if (locatorOffset > 0L) {
                                        final RealBufferedSource locatorSource = Okio.d(handle.e(locatorOffset));
                                        try {
                                            // zip64 end of central directory locator signature
                                            if (locatorSource.d() == 117853008) {
                                                final int zip64Disk = locatorSource.d();
                                                final long zip64RecordOffset = locatorSource.V();
                                                // The locator's disk value must be 0 and the field
                                                // after the offset must be 1, otherwise the zip64
                                                // archive is rejected as spanned.
                                                if (locatorSource.d() != 1 || zip64Disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                final RealBufferedSource zip64Source = Okio.d(handle.e(zip64RecordOffset));
                                                final CentralDirectory zip64Directory;
                                                try {
                                                    final int zip64Signature = zip64Source.d();
                                                    // zip64 end of central directory record signature
                                                    if (zip64Signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + ZipEntries.hex(101075792)
                                                                + " but was " + ZipEntries.hex(zip64Signature));
                                                    }
                                                    // After the zip64 record signature check, fixed
                                                    // skips of 12 and 8 bytes position the reads on the
                                                    // disk numbers, counts and directory offset; the two
                                                    // counts must match and both disks must be 0.
                                                    zip64Source.skip(12L);
                                                    final int diskNumber = zip64Source.d();
                                                    final int centralDirectoryDisk = zip64Source.d();
                                                    final long entryCount = zip64Source.V();
                                                    if (entryCount != zip64Source.V() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64Source.skip(8L);
                                                    final long centralDirectoryOffset = zip64Source.V();
                                                    // The zip64 directory replaces the earlier one but
                                                    // keeps the size value that record carried.
                                                    zip64Directory = new CentralDirectory(entryCount, centralDirectory.size, centralDirectoryOffset);
                                                } catch (Throwable t) {
                                                    ScopeResolver.closeSuppressed(zip64Source, t);
                                                    throw t;
                                                }
                                                ScopeResolver.closeSuppressed(zip64Source, null);
                                                centralDirectory = zip64Directory;
                                            }
                                        } catch (Throwable t) {
                                            ScopeResolver.closeSuppressed(locatorSource, t);
                                            throw t;
                                        }
                                        ScopeResolver.closeSuppressed(locatorSource, null);
                                    }
                                    final ArrayList list = new ArrayList();
                                    final RealBufferedSource directorySource = Okio.d(handle.e(centralDirectory.offset));
                                    try {
                                        final long entryCount = centralDirectory.entryCount;
                                        // Exactly entryCount entries are read from the central
                                        // directory start; each entry's local header offset must
                                        // lie before the central directory, and only entries
                                        // accepted by ENTRY_FILTER are kept.
                                        for (long entryIndex = 0L; entryIndex < entryCount; entryIndex++) {
                                            final LocalHeader header = ZipEntries.readEntry(directorySource);
                                            if (header.offset >= centralDirectory.offset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            if ((Boolean) entryFilter.invoke(header)) {
                                                list.add(header);
                                            }
                                        }
                                    } catch (Throwable t) {
                                        ScopeResolver.closeSuppressed(directorySource, t);
                                        throw t;
                                    }
                                    ScopeResolver.closeSuppressed(directorySource, null);
                                    // The kept headers are indexed by ZipEntries.buildIndex, and
                                    // the ZipFileSystem is built from the jar path, the system
                                    // file system and that index rather than the handle, which is
                                    // closed next.
                                    final LinkedHashMap entries = ZipEntries.buildIndex(list);
                                    zipFileSystem = new ZipFileSystem(zipPath, system2, entries);
                                } catch (Throwable t) {
                                    ScopeResolver.closeSuppressed(handle, t);
                                    throw t;
                                }
                                ScopeResolver.closeSuppressed(handle, null);
                                // Each jar contributes its ZipFileSystem paired with
                                // PathConstants.ROOT.
                                pair2 = new EventParam(zipFileSystem, PathConstants.ROOT);
                            }
                        }
                        if (pair2 != null) {
                            arrayList3.add(pair2);
                        }
                    }

                    // Jar roots and directory roots are combined with CollectionsKt.plus, the jar
                    // list passed first.
                    return CollectionsKt.plus(arrayList3, arrayList2);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable from either branch leaves through sneakyThrow unchanged rather than
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes the cast's check, so the original throwable, checked or not, is
        // thrown as is and the RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
