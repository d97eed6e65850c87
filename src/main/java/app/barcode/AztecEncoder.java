/*
 * Bundles unrelated callbacks behind one class: an Aztec symbol writer, a segment encoder that
 * packs characters into codewords, tab-indicator geometry, notification badge naming, cover-item
 * persistence, service version comparison and consent handling. The Aztec path runs from encode
 * through a state search over the input bytes, then bit stuffing and check words, then placement
 * into a matrix with an alignment map, and finally scaling into the caller's size. decodeSegment
 * relies on decodeGroup to turn each group of up to four 6-bit values into three 8-bit characters.
 * The type field, fixed at construction, only selects the branch taken in onConsentChanged.
 * storeCoverItems and isBadgingEnabled read or rewrite persisted settings directly through the
 * Context.
 */
package app.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import app.anim.Interpolation;
import app.codes.CodeUtils;
import app.companyprofile.args.ReportCallback;
import app.companyprofile.args.SdkRuntimeHelper;
import app.dice.ui.ItblParser;
import app.events.EventSink;
import app.imagezoom.CacheSizes;
import app.inject.ValueProvider;
import app.json.JsonArrayNode;
import com.google.gson.JsonParser;
import app.logging.NotificationLogger;
import app.providers.LorroviaComponent;
import app.receiver.FeatureRegistry;
import app.receiver.FirstRecord;
import app.receiver.JsonRequestCallback;
import app.receiver.SecondRecord;
import app.reports.ReportFlags;
import app.safety.CrashReporter;
import app.services.ServiceAvailability;
import app.services.ServiceStatusUtil;
import app.services.ServiceVersionProvider;
import app.tabs.ContentAwareView;
import kotlin.text.StringsKt;
import app.ui.DisplayUnits;
import app.util.ComparatorWrapper;

import codec.api.BarcodeFormat;
import codec.api.BarcodeWriter;
import codec.api.EncodeHintType;
import codec.aztec.AztecUtil;
import codec.bits.EncoderNode;
import codec.bits.EncoderState;
import codec.bits.HighLevelEncoder;
import codec.common.BitArray;
import codec.common.BitMatrix;
import codec.datamatrix.EncoderContext;
import codec.datamatrix.SegmentEncoder;

import com.telrorix.app.jobs.activities.feedback.LorroviaActivity;
import com.facebook.a0_2;
import com.facebook.b0_2;
import com.facebook.e0_2;
import com.facebook.h_2;
import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.z_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One instance serves every implemented interface, so a caller's choice of interface decides which
 * of the unrelated methods below it reaches.
 */
public class AztecEncoder implements FirstRecord, JsonRequestCallback, EventSink, ServiceAvailability, ServiceVersionProvider, ValueProvider, z_2, BarcodeWriter, SegmentEncoder {

    /**
     * Only onConsentChanged reads this: 12 selects the first branch and any other value, such as
     * the default 23, selects the second.
     */
    public int type;

    public AztecEncoder() {
        this(23);
    }

    public AztecEncoder(int i) {
        type = i;
    }

    // The second argument only tells this constructor apart from AztecEncoder(int).
    public AztecEncoder(int i, int unused) {
        this(i);
    }

    /**
     * With the indicator not in full-width mode (tabLayout.e0 false) and a ContentAwareView,
     * returns a box of the content size centred on the view, at least 24dp wide. Example: left
     * 100, right 300, top 0, bottom 48, content 60x20 gives a centre of (200, 24) and the rect
     * (170, 14, 230, 34). A null view yields an empty rect.
     */
    public static RectF getViewRect(TabLayout tabLayout, View view) {
        if (view == null) {
            return new RectF();
        }
        if (!tabLayout.e0 && (view instanceof ContentAwareView)) {
            ContentAwareView contentAwareView = (ContentAwareView) view;
            int contentWidth = contentAwareView.getContentWidth();
            int contentHeight = contentAwareView.getContentHeight();
            int minWidth = (int) DisplayUnits.dpToPx(contentAwareView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            int left = contentAwareView.getLeft();
            // Despite its name, right holds the horizontal centre of the view, and top is reused
            // on the next line for the vertical centre.
            int right = (contentAwareView.getRight() + left) / 2;
            int top = contentAwareView.getTop();
            top = (contentAwareView.getBottom() + top) / 2;
            return new RectF(right - contentWidth / 2, top - contentHeight / 2, right + contentWidth / 2, top + (contentHeight / 2));
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /**
     * Packs up to four 6-bit values, first value highest, into 24 bits and returns them as one to
     * three 8-bit characters, one fewer than the input count but at least one. Example: values
     * 1,2,3,4 give 262144 + 8192 + 192 + 4 = 270532, split into 0x04, 0x20, 0xC4. Only the first
     * four characters are read, and empty input throws IllegalStateException.
     */
    public static String decodeGroup(StringBuilder sb) {
        int i = 0;
        int count = sb.length() - 0;
        if (count != 0) {
            char charAt = sb.charAt(0);
            char charAt2 = count >= 2 ? sb.charAt(1) : 0;
            char charAt3 = count >= 3 ? sb.charAt(2) : 0;
            if (count >= 4) {
                i = sb.charAt(3);
            }
            i += (charAt3 << 6) + (charAt2 << 12) + (charAt << 18);
            charAt = (char) ((i >> 16) & 255);
            charAt2 = (char) ((i >> 8) & 255);
            char c = (char) (i & 255);
            sb = new StringBuilder(3);
            sb.append(charAt);
            if (count >= 2) {
                sb.append(charAt2);
            }
            if (count >= 3) {
                sb.append(c);
            }
            return sb.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }

    /**
     * Returns the plain package name when the requested badged flag matches the manifest badging
     * setting, and the name with "_noBadge" otherwise. So badged with badging off, or unbadged
     * with badging on, both get the suffix.
     */
    public static String getBadgePackageName(Context context, boolean badged) {
        String packageName = context.getPackageName();
        boolean isBadgingEnabled = isBadgingEnabled(context);

        if (badged) {
            if (isBadgingEnabled) return packageName;
            packageName = packageName + "_noBadge";
            return packageName;
        } else if (!isBadgingEnabled) {
            return packageName;
        } else {
            packageName = packageName + "_noBadge";
            return packageName;
        }
    }


    /**
     * Creates the shared LorroviaComponent on first use and stores it in the static field, so
     * later calls return the same instance.
     */
    public static LorroviaComponent getLorroviaComponent() {
        LorroviaComponent.instance = LorroviaComponent.instance != null ? LorroviaComponent.instance : new LorroviaComponent();
        LorroviaComponent component = LorroviaComponent.instance;
        return component;
    }

    /**
     * True only when the bundle carries an "itbl" string and ItblParser reports its flag as set; a
     * bundle without that key gives false.
     */
    public static boolean isItblMessage(Bundle bundle) {
        if (bundle.containsKey("itbl")) {
            return new ItblParser(bundle.getString("itbl")).flag;
        }
        return false;
    }

    /**
     * Reads the boolean meta-data "iterable_notification_badging" from the app's own manifest. A
     * missing meta-data bundle, a missing key, or a NameNotFoundException all yield true, and the
     * exception case is also logged.
     */
    public static boolean isBadgingEnabled(Context context) {
        boolean enabled = true;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null) {
                return metaData.getBoolean("iterable_notification_badging", true);
            }
        } catch (PackageManager.NameNotFoundException e) {
            NotificationLogger.log("IterableNotification", e.getLocalizedMessage() + " Failed to read notification badge settings. Setting to defaults - " + enabled);
        }
        return enabled;
    }

    /**
     * Builds an explicit intent for LorroviaActivity with the form id stored under the
     * EXTRA_FORM_ID key.
     */
    public static Intent createFormIntent(Activity activity, String formId) {
        Intent intent = new Intent(activity, LorroviaActivity.class);
        intent.putExtra("com.telrorix.app.jobs.EXTRA_FORM_ID", formId);
        return intent;
    }

    /**
     * Replaces the stored cover list in the "UserFile" preferences: it first removes every
     * consecutive index starting at 0, then writes four keys per element of the JSON "items"
     * array. Each edit is applied on its own, so a failure partway leaves some covers written and
     * others not.
     */
    public static void storeCoverItems(Context context, String str) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserFile", 0);
        StringBuilder stringBuilder1 = new StringBuilder("Cover");
        stringBuilder1.append("0ID");
        StringBuilder stringBuilder2 = new StringBuilder("Cover");
        stringBuilder2.append("0Letter");
        StringBuilder stringBuilder3 = new StringBuilder("Cover");
        stringBuilder3.append("0Title");
        StringBuilder stringBuilder4 = new StringBuilder("Cover");
        stringBuilder4.append("0dateModified");
        // Remove every cover stored so far, stopping at the first missing id.
        int index = 0;
        while (!"".equals(sharedPreferences.getString("Cover" + index + "ID", ""))) {
            sharedPreferences.edit().remove(stringBuilder1.toString()).apply();
            sharedPreferences.edit().remove(stringBuilder2.toString()).apply();
            sharedPreferences.edit().remove(stringBuilder3.toString()).apply();
            sharedPreferences.edit().remove(stringBuilder4.toString()).apply();
            index++;
            stringBuilder1 = android.support.v4.media.d_2.w("Cover", index, "ID");
            stringBuilder2 = android.support.v4.media.d_2.w("Cover", index, "Letter");
            stringBuilder3 = android.support.v4.media.d_2.w("Cover", index, "Title");
            stringBuilder4 = android.support.v4.media.d_2.w("Cover", index, "dateModified");
        }
        // Stored indices follow the array order, so cover i always corresponds to items element i.
        JsonArrayNode items = new JsonParser().readTree(str).path("items");
        int size = items.size();
        for (int i = 0; i < size; i++) {
            StringBuilder stringBuilder5 = android.support.v4.media.d_2.w("Cover", i, "ID");
            StringBuilder stringBuilder6 = android.support.v4.media.d_2.w("Cover", i, "Title");
            StringBuilder stringBuilder7 = android.support.v4.media.d_2.w("Cover", i, "Letter");
            StringBuilder stringBuilder8 = android.support.v4.media.d_2.w("Cover", i, "dateModified");
            sharedPreferences.edit().putString(stringBuilder5.toString(), items.element(i).field("id").asText()).apply();
            sharedPreferences.edit().putString(stringBuilder6.toString(), items.element(i).field("name").asText()).apply();
            sharedPreferences.edit().putString(stringBuilder7.toString(), items.element(i).field("letter").asText()).apply();
            // dateModified is kept as MM/dd/yyyy: the raw text is trimmed, cut at the first 'T',
            // parsed as yyyy-MM-dd and reformatted, with an empty string stored when parsing
            // fails.
            String dateModified = items.element(i).field("dateModified").asText();
            // Trim characters up to ' ' from both ends.
            int end = dateModified.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean whitespace = dateModified.charAt(!startFound ? start : end) <= ' ';
                if (!startFound) {
                    if (!whitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!whitespace) {
                    break;
                } else {
                    end--;
                }
            }

            String trimmed = dateModified.subSequence(start, end + 1).toString();
            String substring = trimmed.substring(0, StringsKt.indexOf(trimmed, "T", 0, false));
            com.facebook.e_2.u();
            String d = "";
            try {
                Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(substring);
                d = new SimpleDateFormat("MM").format(parse) + '/' + new SimpleDateFormat("dd").format(parse) + '/' + new SimpleDateFormat("yyyy").format(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sharedPreferences.edit().putString(stringBuilder8.toString(), d).apply();
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) {
        // Defaults: ISO-8859-1 text, 33 percent extra bits for error correction, and 0 layers
        // meaning the size is chosen automatically below.
        Charset charset = StandardCharsets.ISO_8859_1;
        int errorCorrection = 33;
        int userSpecifiedLayers = 0;
        if (hints != null) {
            EncodeHintType charsetKey = EncodeHintType.CHARACTER_SET;
            if (hints.containsKey(charsetKey)) {
                charset = Charset.forName(hints.get(charsetKey).toString());
            }
            EncodeHintType errorKey = EncodeHintType.ERROR_CORRECTION;
            if (hints.containsKey(errorKey)) {
                errorCorrection = Integer.parseInt(hints.get(errorKey).toString());
            }
            EncodeHintType layersKey = EncodeHintType.AZTEC_LAYERS;
            if (hints.containsKey(layersKey)) {
                // A negative layer hint asks for a compact symbol with that many layers, a
                // positive one for a full-size symbol.
                userSpecifiedLayers = Integer.parseInt(hints.get(layersKey).toString());
            }
        }
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
        }
        byte[] bytes = contents.getBytes(charset);
        HighLevelEncoder highLevelEncoder = new HighLevelEncoder(bytes);
        // Candidate encodings start from the single empty state; each input byte expands every
        // candidate in all allowed ways and simplifyStates then prunes the list.
        List states = Collections.singletonList(EncoderState.EMPTY);
        int i = 0;
        byte[] text;
        while (true) {
            text = highLevelEncoder.text;
            if (i >= text.length) {
                break;
            }
            // At the last byte nextChar becomes 0, which matches none of the second characters
            // tested below, so no pair can reach past the end.
            int next = i + 1;
            byte nextChar;
            if (next < text.length) {
                nextChar = text[next];
            } else {
                nextChar = 0;
            }
            byte b = text[i];
            // Pairs such as CR LF, ". ", ", " and ": " have their own punctuation codes.
            int pairCode;
            // Byte values tested: 13 then 10 gives code 2, 46 then 32 gives 3, 44 then 32 gives 4,
            // 58 then 32 gives 5, and anything else 0.
            if (b != 13) {
                if (b != 44) {
                    if (b != 46) {
                        if (b == 58 && nextChar == 32) {
                            pairCode = 5;
                        } else {
                            pairCode = 0;
                        }
                    } else if (nextChar == 32) {
                        pairCode = 3;
                    } else {
                        pairCode = 0;
                    }
                } else if (nextChar == 32) {
                    pairCode = 4;
                } else {
                    pairCode = 0;
                }
            } else if (nextChar == 10) {
                pairCode = 2;
            } else {
                pairCode = 0;
            }

            // For a pair, each state may emit the code in mode 4, take the addDistance route to
            // mode 4 unless already in mode 4, emit codes 16-pairCode and 1 in mode 2 for codes 3
            // and 4, or extend an open byte run with both bytes. Setting i to next plus the i++ at
            // the end of the loop consumes both bytes.
            if (pairCode > 0) {
                LinkedList linkedList = new LinkedList();
                Iterator it2 = states.iterator();
                while (it2.hasNext()) {
                    EncoderState encoderState = (EncoderState) it2.next();
                    EncoderState closeRun = encoderState.closeRun(i);
                    linkedList.add(closeRun.addCode(4, pairCode));
                    if (encoderState.mode != 4) {
                        linkedList.add(closeRun.addDistance(4, pairCode));
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        linkedList.add(closeRun.addCode(2, 16 - pairCode).addCode(2, 1));
                    }
                    if (encoderState.bytes > 0) {
                        linkedList.add(encoderState.addLiteral(i).addLiteral(next));
                    }
                }
                states = HighLevelEncoder.simplifyStates(linkedList);
                i = next;
            } else {
                LinkedList linkedList2 = new LinkedList();
                Iterator it3 = states.iterator();
                while (it3.hasNext()) {
                    EncoderState encoderState2 = (EncoderState) it3.next();
                    // For a single byte, every mode whose CHAR_MAP entry is nonzero yields
                    // candidates, with any open byte run closed once and shared. A byte already in
                    // the current table is only re-emitted in the current mode or mode 2; the
                    // addDistance route is added only when the byte is missing from the current
                    // table and SHIFT_TABLE allows it.
                    char ch = (char) (text[i] & 255);
                    int[][] charMap = HighLevelEncoder.CHAR_MAP;
                    boolean charInCurrentTable = charMap[encoderState2.mode][ch] > 0;
                    EncoderState end = null;
                    for (int newMode = 0; newMode <= 4; newMode++) {
                        int charInMode = charMap[newMode][ch];
                        if (charInMode > 0) {
                            if (end == null) {
                                end = encoderState2.closeRun(i);
                            }
                            if (!charInCurrentTable || newMode == encoderState2.mode || newMode == 2) {
                                linkedList2.add(end.addCode(newMode, charInMode));
                            }
                            if (!charInCurrentTable && HighLevelEncoder.SHIFT_TABLE[encoderState2.mode][newMode] >= 0) {
                                linkedList2.add(end.addDistance(newMode, charInMode));
                            }
                        }
                    }
                    // A byte literal is added when a byte run is already open or the byte has no
                    // code in the current mode.
                    if (encoderState2.bytes > 0 || charMap[encoderState2.mode][ch] == 0) {
                        linkedList2.add(encoderState2.addLiteral(i));
                    }
                }
                states = HighLevelEncoder.simplifyStates(linkedList2);
            }
            i++;
        }

        // closeRun(text.length) flushes any open byte run before the parent chain is walked;
        // addFirst reverses the chain into input order so each node writes its bits in sequence.
        EncoderState minState = (EncoderState) Collections.min(states, new ComparatorWrapper(3, highLevelEncoder));
        LinkedList nodes = new LinkedList();
        for (EncoderNode encoderNode = minState.closeRun(text.length).node; encoderNode != null; encoderNode = encoderNode.parent) {
            nodes.addFirst(encoderNode);
        }
        BitArray bitArray = new BitArray();
        Iterator it4 = nodes.iterator();
        while (it4.hasNext()) {
            ((EncoderNode) it4.next()).write(bitArray, text);
        }

        int size = bitArray.size;
        // Example: 100 data bits at 33 percent give 33 + 11 = 44 check bits, so 144 bits must fit.
        int eccBits = errorCorrection * size / 100 + 11;
        int totalBits = size + eccBits;
        int[] wordSizes = AztecUtil.WORD_SIZE;
        boolean compact;
        int layers;
        int totalBitsInLayer;
        int wordSize;
        BitArray stuffedBits;
        found:
        {
            if (userSpecifiedLayers == 0) {
                wordSize = 0;
                stuffedBits = null;
                // Candidates 0 to 3 are compact symbols with 1 to 4 layers, and 4 to 32 are
                // full-size with 4 to 32 layers. Capacity is ((88 or 112) + 16*layers) * layers
                // bits, so compact 1 holds 104 and compact 2 holds 240; with 144 bits needed,
                // compact 2 is the first size whose capacity check passes.
                for (int candidate = 0; candidate <= 32; candidate++) {
                    compact = candidate <= 3;
                    layers = compact ? candidate + 1 : candidate;
                    totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
                    if (totalBits <= totalBitsInLayer) {
                        // Stuffing depends only on the word size, so the stuffed bits are reused
                        // until a larger layer count changes it.
                        if (stuffedBits == null || wordSize != wordSizes[layers]) {
                            wordSize = wordSizes[layers];
                            stuffedBits = AztecUtil.stuffBits(wordSize, bitArray);
                        }
                        int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
                        // Compact symbols also cap the stuffed data at 64 words, because their
                        // mode message has only 6 bits for the word count.
                        if ((!compact || stuffedBits.size <= wordSize << 6) && stuffedBits.size + eccBits <= usableBits) {
                            break found;
                        }
                    }
                }
                throw new IllegalArgumentException("Data too large for an Aztec code");
            }
            // An explicit layer hint is checked once against the same rules, without trying larger
            // sizes, and throws when the data does not fit.
            compact = userSpecifiedLayers < 0;
            layers = Math.abs(userSpecifiedLayers);
            if (layers > (compact ? 4 : 32)) {
                throw new IllegalArgumentException(String.format("Illegal value %s for layers", Integer.valueOf(userSpecifiedLayers)));
            }
            totalBitsInLayer = ((compact ? 88 : 112) + (layers << 4)) * layers;
            wordSize = wordSizes[layers];
            int usableBits = totalBitsInLayer - totalBitsInLayer % wordSize;
            stuffedBits = AztecUtil.stuffBits(wordSize, bitArray);
            int stuffedSize = stuffedBits.size;
            if (eccBits + stuffedSize > usableBits) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
            if (compact && stuffedSize > wordSize << 6) {
                throw new IllegalArgumentException("Data to large for user specified layer");
            }
        }

        // Fills the layer capacity with the data words followed by check words, so messageBits has
        // exactly totalBitsInLayer bits to place.
        BitArray messageBits = AztecUtil.generateCheckWords(stuffedBits, totalBitsInLayer, wordSize);
        int messageSizeInWords = stuffedBits.size / wordSize;
        BitArray modeMessage = new BitArray();
        int modeBits;
        // The mode message stores layers-1 and words-1: 2+6 bits extended to 28 for compact
        // symbols, 5+11 bits extended to 40 for full-size ones, with 4-bit check words.
        if (compact) {
            modeMessage.appendBits(layers - 1, 2);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 6);
            modeBits = 28;
        } else {
            modeMessage.appendBits(layers - 1, 5);
            messageSizeInWords--;
            modeMessage.appendBits(messageSizeInWords, 11);
            modeBits = 40;
        }
        BitArray modeMessageBits = AztecUtil.generateCheckWords(modeMessage, modeBits, 4);

        // Data spans 11+4L (compact) or 14+4L (full) modules before grid lines; the alignment map
        // turns those logical positions into matrix positions.
        int baseMatrixSize = (compact ? 11 : 14) + (layers << 2);
        int[] alignmentMap = new int[baseMatrixSize];
        int matrixSize;
        if (compact) {
            for (int k = 0; k < baseMatrixSize; k++) {
                alignmentMap[k] = k;
            }
            matrixSize = baseMatrixSize;
        } else {
            // Full-size symbols leave room for a reference grid line every 15 modules.
            int half = baseMatrixSize / 2;
            // Example: 5 full-size layers give a base of 34 and half 17, so the matrix is 2 + 35 =
            // 37 with origin 18. From k = 15 the offset jumps by one, so logical index 1 lands on
            // module 1 and index 2 on module 3, leaving module 2 (18 - 16) free for a grid line.
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1);
            int origin = matrixSize / 2;
            for (int k = 0; k < half; k++) {
                int offset = k / 15 + k;
                alignmentMap[half - k - 1] = origin - offset - 1;
                alignmentMap[half + k] = offset + origin + 1;
            }
        }

        BitMatrix bitMatrix = new BitMatrix(matrixSize, matrixSize);
        int rowOffset = 0;
        // Layer 0 is the outermost ring and each ring is two modules thick. Its four sides take
        // rowSize*2 bits each, so rowOffset advances by rowSize*8; compact with 1 layer gives
        // rowSize 13 and exactly 104 bits.
        for (int layer = 0; layer < layers; layer++) {
            int rowSize = ((layers - layer) << 2) + (compact ? 9 : 12);
            for (int column = 0; column < rowSize; column++) {
                int columnOffset = column << 1;
                for (int k = 0; k < 2; k++) {
                    if (messageBits.get(rowOffset + columnOffset + k)) {
                        int base = layer << 1;
                        bitMatrix.set(alignmentMap[base + k], alignmentMap[base + column]);
                    }
                    if (messageBits.get((rowSize << 1) + rowOffset + columnOffset + k)) {
                        int base = layer << 1;
                        bitMatrix.set(alignmentMap[base + column], alignmentMap[baseMatrixSize - 1 - base - k]);
                    }
                    if (messageBits.get((rowSize << 2) + rowOffset + columnOffset + k)) {
                        int base = baseMatrixSize - 1 - (layer << 1);
                        bitMatrix.set(alignmentMap[base - k], alignmentMap[base - column]);
                    }
                    if (messageBits.get(rowSize * 6 + rowOffset + columnOffset + k)) {
                        int base = layer << 1;
                        bitMatrix.set(alignmentMap[baseMatrixSize - 1 - base - column], alignmentMap[base + k]);
                    }
                }
            }
            rowOffset += rowSize << 3;
        }

        // Mode bits surround the centre at distance 5 (compact, 7 per side) or 7 (full, 10 per
        // side). Indices run backwards on the last two sides so the sequence continues around the
        // ring, and k/5 skips the centre module of each full-size side.
        int center = matrixSize / 2;
        if (compact) {
            for (int k = 0; k < 7; k++) {
                int offset = center - 3 + k;
                if (modeMessageBits.get(k)) {
                    bitMatrix.set(offset, center - 5);
                }
                if (modeMessageBits.get(k + 7)) {
                    bitMatrix.set(center + 5, offset);
                }
                if (modeMessageBits.get(20 - k)) {
                    bitMatrix.set(offset, center + 5);
                }
                if (modeMessageBits.get(27 - k)) {
                    bitMatrix.set(center - 5, offset);
                }
            }
        } else {
            for (int k = 0; k < 10; k++) {
                int offset = k / 5 + (center - 5 + k);
                if (modeMessageBits.get(k)) {
                    bitMatrix.set(offset, center - 7);
                }
                if (modeMessageBits.get(k + 10)) {
                    bitMatrix.set(center + 7, offset);
                }
                if (modeMessageBits.get(29 - k)) {
                    bitMatrix.set(offset, center + 7);
                }
                if (modeMessageBits.get(39 - k)) {
                    bitMatrix.set(center - 7, offset);
                }
            }
        }
        // Full-size symbols also draw reference grid lines at the centre and every 16 modules out,
        // with alternating modules whose parity follows the centre, filling the spaces the
        // alignment map skipped.
        if (compact) {
            AztecUtil.drawBullsEye(bitMatrix, center, 5);
        } else {
            AztecUtil.drawBullsEye(bitMatrix, center, 7);
            int k = 0;
            int gridOffset = 0;
            while (k < baseMatrixSize / 2 - 1) {
                for (int position = center & 1; position < matrixSize; position += 2) {
                    int low = center - gridOffset;
                    bitMatrix.set(low, position);
                    int high = center + gridOffset;
                    bitMatrix.set(high, position);
                    bitMatrix.set(position, low);
                    bitMatrix.set(position, high);
                }
                k += 15;
                gridOffset += 16;
            }
        }

        // The output is at least the symbol size and uses the largest whole scale that fits both
        // dimensions, centred. Example: a 19-module symbol in 100x80 gives scale min(5, 4) = 4, a
        // 76-module square, 12 left and 2 top padding.
        int inputWidth = bitMatrix.width;
        int outputWidth = Math.max(width, inputWidth);
        int inputHeight = bitMatrix.height;
        int outputHeight = Math.max(height, inputHeight);
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int outputY = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix bitMatrix2 = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        while (inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < inputWidth) {
                if (bitMatrix.get(inputX, inputY)) {
                    bitMatrix2.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return bitMatrix2;
    }

    @Override
    public final String getDefaultText() {
        return null;
    }

    @Override
    public final void onError(h_2 error) {
        Parcelable.Creator<a0_2> creator = a0_2.CREATOR;
        Log.e("a0", "Got unexpected exception: " + error);
    }

    @Override
    public final int getServiceStatus(Context context, String str) {
        return ServiceStatusUtil.getStatus(context, str);
    }

    @Override
    public final void decodeSegment(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        String message = context.message;
        StringBuilder codewords = context.codewords;
        boolean endOfSymbolReached = true;
        while (context.hasMoreCharacters()) {
            int c = context.currentChar();
            if (c < 32 || c > 63) {
                if (c < 64 || c > 94) {
                    CodeUtils.illegalCharacter((char) c);
                    throw null;
                }
                c -= 64;
                c = (char) c;
            }
            buffer.append((char) c);
            context.pos++;
            if (buffer.length() >= 4) {
                codewords.append(decodeGroup(buffer));
                buffer.delete(0, 4);
                if (CodeUtils.lookAheadTest(context.pos, 4, message) != 4) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        // Value 31 is appended after the leftover values so the remainder ends with it; count
        // therefore includes this terminator.
        buffer.append('\u001f');
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            // With nothing but the terminator left, nothing is written when the remaining input
            // fits in at most two free codewords; the symbol is resized once if it does not fit.
            if (count == 1) {
                context.updateSymbolInfo(context.codewordCount());
                int available = context.symbolInfo.dataCapacity - context.codewordCount();
                int remaining = message.length() - context.skipAtEnd - context.pos;
                if (remaining > available) {
                    context.updateSymbolInfo(context.codewordCount() + 1);
                    available = context.symbolInfo.dataCapacity - context.codewordCount();
                }
                if (remaining <= available && available <= 2) {
                    return;
                }
            }

            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            // Example: leftover values 1 and 2 plus 31 give count 3 and restChars 2, and
            // decodeGroup returns three characters.
            int restChars = count - 1;
            String encoded = decodeGroup(buffer);
            if (context.hasMoreCharacters() || restChars > 2) {
                endOfSymbolReached = false;
            }
            // Up to two leftover values are written only when the resized symbol still has at
            // least three free codewords; otherwise the end-of-symbol branch may apply.
            if (restChars <= 2) {
                context.updateSymbolInfo(context.codewordCount() + restChars);
                if ((context.symbolInfo.dataCapacity - context.codewordCount()) >= 3) {
                    context.updateSymbolInfo(context.codewordCount() + encoded.length());
                    endOfSymbolReached = false;
                }
            }

            // At the end of the symbol the leftover values are not written; pos moves back by
            // restChars so the following encoder handles those characters again, and symbolInfo is
            // cleared for recomputation.
            if (endOfSymbolReached) {
                context.symbolInfo = null;
                context.pos -= restChars;
            } else {
                codewords.append(encoded);
            }
        } finally {
            // Runs on every exit path, including the early returns, so the next encoding is always
            // 0 after this segment.
            context.newEncoding = 0;
        }
    }

    @Override
    public final void parseUserProfile(JSONObject jSONObject) {
        String id = jSONObject.optString("id");
        if (id == null) {
            return;
        }
        String link = jSONObject.optString("link");
        a0_2 profile = new a0_2(id, jSONObject.optString("first_name"), jSONObject.optString("middle_name"), jSONObject.optString("last_name"), jSONObject.optString("name"), link != null ? Uri.parse(link) : null);
        b0_2.v().A(profile, true);
    }

    @Override
    public final Object get() {
        return "com.google.android.datatransport.events";
    }

    @Override
    public final CacheSizes compareServiceVersions(Context context, String str, ServiceAvailability serviceAvailability) {
        int first;
        int second;
        CacheSizes cacheSizes = new CacheSizes();
        cacheSizes.memoryCacheSize = serviceAvailability.getServiceStatus(context, str);
        if (cacheSizes.memoryCacheSize != 0) {
            first = cacheSizes.memoryCacheSize;
            second = serviceAvailability.getServiceVersion(context, str, false);
        } else {
            second = serviceAvailability.getServiceVersion(context, str, true);
            first = 0;
        }
        cacheSizes.bitmapPoolSize = second;
        if (cacheSizes.memoryCacheSize == 0 && cacheSizes.bitmapPoolSize == 0) {
            cacheSizes.reservedSize = 0;
        } else if (first >= second) {
            cacheSizes.reservedSize = -1;
        } else {
            cacheSizes.reservedSize = 1;
        }
        return cacheSizes;
    }

    @Override
    public final void onEventLogged(long j, String str) {
    }

    @Override
    public final int getServiceVersion(Context context, String str, boolean z) {
        return ServiceStatusUtil.getVersion(context, str, z);
    }

    @Override
    public final void onConsentChanged(boolean z) {
        switch (type) {
            case 12:
                if (z) {
                    HashSet ignored = com.facebook.m_2.a;
                    if (e0_2.a()) {
                        FeatureRegistry.check(new ReportCallback(14), SecondRecord.CrashReport);
                        FeatureRegistry.check(new SdkRuntimeHelper(14), SecondRecord.ErrorReport);
                    }
                }
                return;
            default:
                if (z) {
                    boolean wasEnabled = ReportFlags.enabled;
                    if (!CrashReporter.isDisabled(ReportFlags.class)) {
                        try {
                            ReportFlags.enabled = true;
                            ReportFlags.start();
                        } catch (Throwable e) {
                            CrashReporter.handle(ReportFlags.class, e);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Interpolates the indicator's left and right edges between the two tabs' rects by fraction f,
     * using the same getViewRect rules for both tabs; the drawable's top and bottom stay
     * unchanged.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        RectF viewRect = getViewRect(tabLayout, view);
        RectF viewRect2 = getViewRect(tabLayout, view2);
        drawable.setBounds(Interpolation.lerp((int) viewRect.left, f, (int) viewRect2.left), drawable.getBounds().top,
                Interpolation.lerp((int) viewRect.right, f, (int) viewRect2.right), drawable.getBounds().bottom);
    }
}
