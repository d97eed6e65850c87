/*
 * Bundles many helpers behind one class whose integer kind picks the behavior. read sends a
 * RecordReader to one of many static parsers that build candidate-profile records, and
 * createModelLoader chooses between two loaders. The parsers read fields by position from each
 * model's FIELDS array and turn string labels into enum values or int codes with a linear scan.
 * Other static helpers launch profile-editing activities, write escaped JSON strings to an okio
 * sink, format relative times, and stamp and enqueue JSON posts. A constructor sets kind, either
 * directly or through initByKind, and read and createModelLoader both switch on it.
 */
package app.candidate2;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.manager.g_2;
import com.bumptech.glide.manager.h_2;
import com.telrorix.app.candidateProfile.ui.CandidateSkillsActivity;
import com.telrorix.app.candidateProfile.ui.EditAboutYouActivity;
import com.telrorix.app.candidateProfile.ui.IdealJobActivity;
import com.telrorix.app.jobs.R;

import app.candidate.AsBlockedCandidate;
import app.candidate.AsVisibility;
import app.candidate.AsVisibilityResponse;
import app.candidate.Classification;
import app.candidate.Compensation;
import app.candidate.Compensation2;
import app.candidate.EmploymentHistory;
import app.candidate.Factor;
import app.candidate.Factor2;
import app.candidate.LocalizedData;
import app.candidate.LocalizedData2;
import app.candidate.LocalizedData3;
import app.candidate.LocalizedDataOne;
import app.candidate.LocalizedDataTwo;
import app.candidate.LocalizedLocation;
import app.candidate.ProfileVisibility;
import app.candidate.Resume;
import app.candidate.ResumeRecord;
import app.candidate.Skill;
import app.candidate.SkillUpdate;
import app.candidate.UpdateCareerInfo;
import app.candidate.UpdateEmploymentHistory;
import app.core.FieldDescriptor;
import app.core.ObjectDescriptor;
import app.date.DateParser;
import app.json.reader.ReaderAdapter;
import app.json.record.RecordReader;
import app.json.writer.JsonEscapes;
import app.loader.Fetchable;
import app.loader.Loadable;
import app.loader.LoaderFactory;
import app.loader.ModelKey;
import com.bumptech.glide.load.model.ModelLoader;
import app.loader.SingleLoader;
import app.loader.StreamLoader;
import app.log.IterableLogger;
import app.profile.model.Candidate;
import app.search.filter.Visibility;
import app.search.filter.WorkAuthorization;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.ProtoEnums;
import app.text.Reader;
import app.util.BuilderUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Date;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

public class CandidateModelFactory implements DataFetcher, Fetchable, Loadable, g_2, Reader {

    /**
     * Cached reflective handle for View's mViewFlags, shared by all instances; stays null if the
     * lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt, even a failed one, so the reflective search runs at most
     * once per process.
     */
    public static boolean viewFlagsFetched;
    /**
     * Selects the branch taken by createModelLoader and read, for example 0 for readSearchRecord
     * or 22 for the SingleLoader path; values above 20 that are not 22 reach read's default
     * parser.
     */
    public int kind;

    public CandidateModelFactory() {
    }

    public CandidateModelFactory(int constId) {
        kind = constId;
    }

    /**
     * Unlike the single-int constructor, this routes through initByKind, which maps out-of-list
     * values to 5.
     */
    public CandidateModelFactory(int constId, int value) {
        initByKind(constId, value);
    }

    /**
     * Only the second argument is kept, as kind.
     */
    public CandidateModelFactory(long time, int value, androidx.emoji2.text.w_2 owner) {
        kind = value;
    }

    @Override
    public ModelLoader createModelLoader(LoaderFactory loaderFactory) {
        // Only kind 22 gets the SingleLoader; every other value, including 0, gets a StreamLoader
        // wrapping the factory's ModelKey-to-InputStream loader.
        switch (kind) {
            default:
                return new StreamLoader(loaderFactory.build(ModelKey.class, InputStream.class));

            case 22:
                // Passes this instance into the adapter, so the adapter can later reach this
                // object's read.
                return new SingleLoader(0, new ReaderAdapter(13, this));
        }
    }

    /**
     * A null label yields a null visibility, while a non-null label with no matching enum label
     * yields Visibility.$UNKNOWN, so callers can tell a missing value from an unrecognized one.
     */
    public static ProfileVisibility readOptionRecord(RecordReader recordReader) {
        FieldDescriptor[] fields = ProfileVisibility.FIELDS;
        int index = 0;
        String typename = recordReader.readString(fields[0]);
        String label = recordReader.readString(fields[1]);
        Visibility visibility;
        if (label != null) {
            // Linear scan over all enum constants comparing each label with equals; the first
            // match wins.
            Visibility[] values = Visibility.values();
            int count = values.length;
            while (true) {
                if (index >= count) {
                    visibility = Visibility.$UNKNOWN;
                    break;
                }
                visibility = values[index];
                if (visibility.label.equals(label)) {
                    break;
                }
                index++;
            }
        } else {
            visibility = null;
        }
        return new ProfileVisibility(typename, visibility);
    }

    /**
     * Label mapping follows the same null-versus-$UNKNOWN rule as readOptionRecord. The Integer
     * amount may stay null, but field 3 must be present because the Boolean is unboxed, and a null
     * there throws NullPointerException.
     */
    public static UpdateCareerInfo readLevelRecord(RecordReader recordReader) {
        FieldDescriptor[] fields = UpdateCareerInfo.FIELDS;
        int index = 0;
        String typename = recordReader.readString(fields[0]);
        Integer amount = recordReader.readInteger(fields[1]);
        String label = recordReader.readString(fields[2]);
        WorkAuthorization workAuthorization;
        if (label != null) {
            WorkAuthorization[] values = WorkAuthorization.values();
            int count = values.length;
            while (true) {
                if (index >= count) {
                    workAuthorization = WorkAuthorization.$UNKNOWN;
                    break;
                }
                workAuthorization = values[index];
                if (workAuthorization.label.equals(label)) {
                    break;
                }
                index++;
            }
        } else {
            workAuthorization = null;
        }
        boolean flag = recordReader.readBoolean(fields[3]).booleanValue();
        return new UpdateCareerInfo(typename, amount, workAuthorization, flag);
    }

    /**
     * Reads four string fields in FIELDS order; each may be null if the reader returns null.
     */
    public static LocalizedData3 readContactRecord(RecordReader recordReader) {
        return new LocalizedData3(recordReader.readString(LocalizedData3.FIELDS[0]), recordReader.readString(LocalizedData3.FIELDS[1]), recordReader.readString(LocalizedData3.FIELDS[2]), recordReader.readString(LocalizedData3.FIELDS[3]));
    }

    public static LocalizedData readAddressRecord(RecordReader recordReader) {
        return new LocalizedData(recordReader.readString(LocalizedData.FIELDS[0]), recordReader.readString(LocalizedData.FIELDS[1]), recordReader.readString(LocalizedData.FIELDS[2]), recordReader.readString(LocalizedData.FIELDS[3]));
    }

    public static SkillUpdate readEducationRecord(RecordReader recordReader) {
        return new SkillUpdate(recordReader.readString(SkillUpdate.FIELDS[0]), recordReader.readString(SkillUpdate.FIELDS[1]), recordReader.readInteger(SkillUpdate.FIELDS[2]), recordReader.readInteger(SkillUpdate.FIELDS[3]));
    }

    /**
     * Same label-to-Visibility mapping as readOptionRecord, building an AsVisibility instead.
     */
    public static AsVisibility readStatusRecord(RecordReader recordReader) {
        FieldDescriptor[] fields = AsVisibility.FIELDS;
        int index = 0;
        String typename = recordReader.readString(fields[0]);
        String label = recordReader.readString(fields[1]);
        Visibility visibility;
        if (label != null) {
            Visibility[] values = Visibility.values();
            int count = values.length;
            while (true) {
                if (index >= count) {
                    visibility = Visibility.$UNKNOWN;
                    break;
                }
                visibility = values[index];
                if (visibility.label.equals(label)) {
                    break;
                }
                index++;
            }
        } else {
            visibility = null;
        }
        return new AsVisibility(typename, visibility);
    }

    public static UpdateEmploymentHistory readNameRecord(RecordReader recordReader) {
        return new UpdateEmploymentHistory(recordReader.readString(UpdateEmploymentHistory.FIELDS[0]), recordReader.readString(UpdateEmploymentHistory.FIELDS[1]), recordReader.readString(UpdateEmploymentHistory.FIELDS[2]), recordReader.readString(UpdateEmploymentHistory.FIELDS[3]), recordReader.readString(UpdateEmploymentHistory.FIELDS[4]));
    }

    /**
     * Field 1 is read as an Integer and field 2 as a Double, both kept boxed, so either may be
     * null.
     */
    public static Compensation2 readRatingRecord(RecordReader recordReader) {
        return new Compensation2(recordReader.readString(Compensation2.FIELDS[0]), recordReader.readInteger(Compensation2.FIELDS[1]), recordReader.readDouble(Compensation2.FIELDS[2]));
    }

    public static LocalizedLocation readDocumentRecord(RecordReader recordReader) {
        return new LocalizedLocation(recordReader.readString(LocalizedLocation.FIELDS[0]), recordReader.readString(LocalizedLocation.FIELDS[1]), recordReader.readString(LocalizedLocation.FIELDS[2]), recordReader.readString(LocalizedLocation.FIELDS[3]));
    }

    /**
     * A null candidate shows a short error toast (duration 0) instead of starting the screen. The
     * extra key is the literal "candidate", which the receiving activity must read back under the
     * same key.
     */
    public static void startEditAboutYouActivity(Context context, Candidate candidate) {
        if (candidate != null) {
            Intent intent = new Intent(context, EditAboutYouActivity.class);
            intent.putExtra("candidate", candidate);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.error_occured), 0).show();
        }
    }

    public static void startIdealJobActivity(Context context, Candidate candidate) {
        if (candidate != null) {
            Intent intent = new Intent(context, IdealJobActivity.class);
            intent.putExtra("candidate", candidate);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.error_occured), 0).show();
        }
    }

    /**
     * Unlike the other two launchers, the extra key comes from the R.string.candidate resource, so
     * the receiving activity must look it up with that same resource string.
     */
    public static void startCandidateSkillsActivity(Context context, Candidate candidate) {
        if (candidate != null) {
            Intent intent = new Intent(context, CandidateSkillsActivity.class);
            intent.putExtra(context.getString(R.string.candidate), candidate);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, context.getString(R.string.error_occured), 0).show();
        }
    }

    // Writes value as a quoted JSON string, escaping characters from the table and U+2028/U+2029.
    public static void writeJsonString(BufferedSink sink, String value) {
        // Both arguments go through Kotlin's null checks, which throw before anything is written
        // to the sink.
        Intrinsics.checkNotNullParameter(sink, "sink");
        Intrinsics.checkNotNullParameter(value, "value");
        String[] replacements = JsonEscapes.ESCAPE_TABLE;
        // 34 is the ASCII double quote, opening the JSON string literal; the matching close is
        // written at the end.
        sink.J(34);
        int length = value.length();
        int index = 0;
        if (length > 0) {
            // last marks the start of the run of characters not yet written; unescaped characters
            // are not copied one by one but flushed in one slice when an escape is met or the
            // input ends.
            int last = 0;
            while (true) {
                int next = index + 1;
                char c = value.charAt(index);
                escape: {
                    String replacement;
                    // ASCII characters look up their replacement in the table by char code, and a
                    // null entry means the character is copied as is. Above ASCII, only U+2028 and
                    // U+2029 are escaped, because JavaScript treats them as line terminators.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            break escape;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            break escape;
                        }
                        replacement = "\\u2029";
                    }
                    // Flush the pending run before the escape so output order matches input order;
                    // then last skips past the escaped character.
                    if (last < index) {
                        sink.r(last, index, value);
                    }
                    sink.writeUtf8(replacement);
                    last = next;
                }
                if (next >= length) {
                    index = last;
                    break;
                }
                index = next;
            }
        }
        // For an empty value the loop is skipped, index stays 0, and only the two quotes are
        // written, giving "".
        if (index < length) {
            sink.r(index, length, value);
        }
        sink.J(34);
    }

    /**
     * Returns an empty string when DateParser.parse gives null. Otherwise it formats the gap to
     * the current clock with minimum resolution 0, producing text such as a count of minutes ago
     * or in the future.
     */
    public static String getRelativeTime(String str) {
        Intrinsics.checkNotNullExpressionValue(str, "date");
        Date date = DateParser.parse(str);
        if (date != null) {
            CharSequence span = DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), 0L);
            String text = span.toString();
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    /**
     * A null label gives section 0, a label matching no ProtoEnums section name gives 11, and
     * otherwise the matching code. Fields 2 and 3 are unboxed, so a null Integer or Boolean throws
     * NullPointerException.
     */
    public static Factor readSearchRecord(RecordReader recordReader) {
        int section;
        String width = recordReader.readString(Factor.FIELDS[0]);
        String label = recordReader.readString(Factor.FIELDS[1]);
        if (label == null) {
            section = 0;
        } else {
            int[] values = ProtoEnums.allValues();
            int type = values.length;
            int index = 0;
            while (true) {
                if (index >= type) {
                    section = 11;
                    break;
                }
                int value = values[index];
                if (ProtoEnums.profileSectionNameOrUnknown(value).equals(label)) {
                    section = value;
                    break;
                }
                index++;
            }
        }
        int type1 = recordReader.readInteger(Factor.FIELDS[2]).intValue();
        boolean action = recordReader.readBoolean(Factor.FIELDS[3]).booleanValue();
        return new Factor(width, section, type1, action);
    }

    /**
     * Fields 2 and 3 must be ObjectDescriptor instances, or the cast throws ClassCastException;
     * the nested objects are kept as untyped Object values.
     */
    public static ResumeRecord readMapRecord(RecordReader recordReader) {
        String typename = recordReader.readString(ResumeRecord.FIELDS[0]);
        String id = recordReader.readString(ResumeRecord.FIELDS[1]);
        Object first = recordReader.readObject((ObjectDescriptor) ResumeRecord.FIELDS[2]);
        Object second = recordReader.readObject((ObjectDescriptor) ResumeRecord.FIELDS[3]);
        return new ResumeRecord(typename, id, first, second);
    }

    /**
     * Same scan as readSearchRecord but over BuilderUtils.getValues(4) with party-type names: a
     * null label gives 0 and no match gives 4.
     */
    public static Classification readPreferenceRecord(RecordReader recordReader) {
        int partyType;
        String height = recordReader.readString(Classification.FIELDS[0]);
        String label = recordReader.readString(Classification.FIELDS[1]);
        if (label == null) {
            partyType = 0;
        } else {
            int[] values = BuilderUtils.getValues(4);
            int initValue = values.length;
            int index = 0;
            while (true) {
                if (index >= initValue) {
                    partyType = 4;
                    break;
                }
                int value = values[index];
                if (ProtoEnums.partyTypeNameOrUnknown(value).equals(label)) {
                    partyType = value;
                    break;
                }
                index++;
            }
        }
        return new Classification(height, partyType);
    }

    public static Compensation readSalaryRecord(RecordReader recordReader) {
        return new Compensation(recordReader.readString(Compensation.FIELDS[0]), recordReader.readInteger(Compensation.FIELDS[1]), recordReader.readDouble(Compensation.FIELDS[2]));
    }

    public static EmploymentHistory readProfileRecord(RecordReader recordReader) {
        return new EmploymentHistory(recordReader.readString(EmploymentHistory.FIELDS[0]), recordReader.readString(EmploymentHistory.FIELDS[1]), recordReader.readString(EmploymentHistory.FIELDS[2]), recordReader.readString(EmploymentHistory.FIELDS[3]), recordReader.readString(EmploymentHistory.FIELDS[4]));
    }

    /**
     * Identical mapping to readSearchRecord, building a Factor2 from the same field layout.
     */
    public static Factor2 readJobRecord(RecordReader recordReader) {
        int section;
        String width = recordReader.readString(Factor2.FIELDS[0]);
        String label = recordReader.readString(Factor2.FIELDS[1]);
        if (label == null) {
            section = 0;
        } else {
            int[] values = ProtoEnums.allValues();
            int type = values.length;
            int index = 0;
            while (true) {
                if (index >= type) {
                    section = 11;
                    break;
                }
                int value = values[index];
                if (ProtoEnums.profileSectionNameOrUnknown(value).equals(label)) {
                    section = value;
                    break;
                }
                index++;
            }
        }
        int type1 = recordReader.readInteger(Factor2.FIELDS[2]).intValue();
        boolean action = recordReader.readBoolean(Factor2.FIELDS[3]).booleanValue();
        return new Factor2(width, section, type1, action);
    }

    public static LocalizedDataOne readCompanyRecord(RecordReader recordReader) {
        return new LocalizedDataOne(recordReader.readString(LocalizedDataOne.FIELDS[0]), recordReader.readString(LocalizedDataOne.FIELDS[1]), recordReader.readString(LocalizedDataOne.FIELDS[2]), recordReader.readString(LocalizedDataOne.FIELDS[3]));
    }

    public static LocalizedDataTwo readSkillRecord(RecordReader recordReader) {
        return new LocalizedDataTwo(recordReader.readString(LocalizedDataTwo.FIELDS[0]), recordReader.readString(LocalizedDataTwo.FIELDS[1]), recordReader.readString(LocalizedDataTwo.FIELDS[2]), recordReader.readString(LocalizedDataTwo.FIELDS[3]));
    }

    public static LocalizedData2 readTagRecord(RecordReader recordReader) {
        return new LocalizedData2(recordReader.readString(LocalizedData2.FIELDS[0]), recordReader.readString(LocalizedData2.FIELDS[1]), recordReader.readString(LocalizedData2.FIELDS[2]), recordReader.readString(LocalizedData2.FIELDS[3]));
    }

    /**
     * Mirrors readMapRecord field for field, building a Resume instead of a ResumeRecord.
     */
    public static Resume readEventRecord(RecordReader recordReader) {
        String typename = recordReader.readString(Resume.FIELDS[0]);
        String id = recordReader.readString(Resume.FIELDS[1]);
        Object first = recordReader.readObject((ObjectDescriptor) Resume.FIELDS[2]);
        Object second = recordReader.readObject((ObjectDescriptor) Resume.FIELDS[3]);
        return new Resume(typename, id, first, second);
    }

    public static Skill readUnitRecord(RecordReader recordReader) {
        return new Skill(recordReader.readString(Skill.FIELDS[0]), recordReader.readString(Skill.FIELDS[1]), recordReader.readInteger(Skill.FIELDS[2]), recordReader.readInteger(Skill.FIELDS[3]));
    }

    /**
     * These four lifecycle callbacks are deliberately empty, so any state flag passed in has no
     * effect.
     */
    public void onResumeState(boolean state) {
    }

    public void onAttachState(boolean state) {
    }

    public void onDetachState(boolean state) {
    }

    public void onPauseState(boolean state) {
    }

    // Sets the visibility bits of the view's private mViewFlags through reflection.
    public void setViewVisibility(View view, int i2) {
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException noSuchFieldException) {
                // A missing field is only logged; viewFlagsField stays null, and this and every
                // later call leave the view untouched.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int i3 = field.getInt(view);
                // If access is refused, the exception is swallowed and the view keeps its old
                // flags.
                viewFlagsField.setInt(view, i2 | i3 & ~0xc);
            } catch (IllegalAccessException illegalAccessException) {
            }
        }
    }

    /**
     * Returns the method unchanged, applying no extra transformation.
     */
    public TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    @Override
    public Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void postJsonWithCallback(String endPoint, String callbackName, JSONObject postData, String callbackClazz, JsonCallback callback) {
        try {
            postData.put("createdAt", new Date().getTime() / 1000L);
        } catch (JSONException e2) {
            IterableLogger.logError("OnlineRequestProcessor", "Could not add createdAt timestamp to json object");
        }
        PostRequest request = new PostRequest(endPoint, callbackName, postData, callbackClazz, callback);
        new JsonPostTask().execute(new PostRequest[]{request});
    }

    @Override
    public Object read(RecordReader recordReader) {
        switch (kind) {
            case 0:
                return readSearchRecord(recordReader);

            case 1:
                return readMapRecord(recordReader);

            case 2:
                return readPreferenceRecord(recordReader);

            case 3:
                return readSalaryRecord(recordReader);

            case 4:
                return readProfileRecord(recordReader);

            case 5:
                return readJobRecord(recordReader);

            case 6:
                return readTagRecord(recordReader);

            case 7:
                return readCompanyRecord(recordReader);

            case 8:
                return readSkillRecord(recordReader);

            case 9:
                return readEventRecord(recordReader);

            case 10:
                return readUnitRecord(recordReader);

            case 11:
                return readOptionRecord(recordReader);

            case 12:
                return readLevelRecord(recordReader);

            case 13:
                return readContactRecord(recordReader);

            case 14:
                return readAddressRecord(recordReader);

            case 15:
                return readEducationRecord(recordReader);

            case 16: {
                // Two string fields, a typename and an id, taken positionally from
                // AsBlockedCandidate.FIELDS.
                FieldDescriptor[] fields = AsBlockedCandidate.FIELDS;
                String typename = recordReader.readString(fields[0]);
                String id = recordReader.readString(fields[1]);
                return new AsBlockedCandidate(typename, id);
            }

            case 17:
                return readStatusRecord(recordReader);

            case 18: {
                String typename = recordReader.readString(AsVisibilityResponse.FIELDS[0]);
                return new AsVisibilityResponse(typename);
            }

            case 19:
                return readNameRecord(recordReader);

            case 20:
                return readRatingRecord(recordReader);

            default:
                return readDocumentRecord(recordReader);
        }
    }

    @Override
    public void e(h_2 listener) {
        listener.j();
    }

    @Override
    public void postJson(String url, String callbackName, JSONObject postData, String key) {
        try {
            postData.put("createdAt", new Date().getTime() / 1000L);
        } catch (JSONException e2) {
            IterableLogger.logError("OnlineRequestProcessor", "Could not add createdAt timestamp to json object");
        }
        PostRequest request = new PostRequest(url, callbackName, postData, "POST", key);
        new JsonPostTask().execute(new PostRequest[]{request});
    }

    @Override
    public void g(h_2 listener) {
    }

    /**
     * Returns the caller's array itself, adding or removing no filters.
     */
    public InputFilter[] passInputFilters(InputFilter[] filters) {
        return filters;
    }

    /**
     * This and the next two predicates always answer false whatever the input.
     */
    public boolean isSupported() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean allowSpan(Spannable spanned) {
        return false;
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void closeStream(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    private void assignKind(int value) {
        kind = value;
    }

    /**
     * kind is first set to value, then replaced with the mapped value: 6 through 14 and 16 through
     * 19 map to themselves, while anything else, such as 3, 15 or 20, becomes 5. So this path can
     * never yield kinds 0 to 4, 15 or 20 and up, which the single-int constructor can.
     */
    private void initByKind(int value, int extra) {
        kind = value;
        switch (value) {
            default:
                assignKind(5);
                return;

            case 6:
                assignKind(6);
                return;

            case 7:
                assignKind(7);
                return;

            case 8:
                assignKind(8);
                return;

            case 9:
                assignKind(9);
                return;

            case 10:
                assignKind(10);
                return;

            case 11:
                assignKind(11);
                return;

            case 12:
                assignKind(12);
                return;

            case 13:
                assignKind(13);
                return;

            case 14:
                assignKind(14);
                return;

            case 16:
                assignKind(16);
                return;

            case 17:
                assignKind(17);
                return;

            case 18:
                assignKind(18);
                return;

            case 19:
                assignKind(19);
                return;
        }
    }
}
