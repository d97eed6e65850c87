/*
 * Builds the concrete survey field for one JSON object by matching its type string against a fixed
 * set of names, each mapped to one item class. Every text and textArea item shares a single
 * CharMask instance. Both a missing type key and an unrecognised type raise JSONException, so
 * callers see one failure type.
 */
package survey.fields;

import app.survey.BasicItem;
import app.survey.ChoiceItem;
import app.survey.EmailItem;
import app.survey.HtmlTextItem;
import app.survey.ScaleItem;
import app.survey.ScreenshotItem;
import app.survey.SimpleItem;
import app.survey.SingleStringItem;
import app.survey.StarItem;
import app.survey.TextInputItem;
import app.survey.TextItem;
import app.survey.TitledPrompt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.collections.EmptyHolder;

public abstract class FieldFactory {

	/**
	 * One shared filter, passed to every text and textArea item rather than built per field.
	 */
	public static final CharMask defaultFilter = new CharMask(EmptyHolder.INSTANCE, 'X');

	public static final FormField createField(JSONObject object) throws JSONException {
		final String objectType = object.getString("type");

		if (Intrinsics.areEqual(objectType, "checkbox")) {
			return new BasicItem(object);
		}
		if (Intrinsics.areEqual(objectType, "choice")) {
			return new ChoiceItem(object);
		}
		if (Intrinsics.areEqual(objectType, "email")) {
			return new EmailItem(object);
		}
		if (Intrinsics.areEqual(objectType, "header")) {
			return new TextItem(object);
		}
		if (Intrinsics.areEqual(objectType, "mood")) {
			// A mood item becomes a star item only when mode is present and equals star; a missing
			// or different mode gives the simple item.
			if (object.has("mode") && Intrinsics.areEqual("star", object.getString("mode"))) {
				return new StarItem(object);
			}
			return new SimpleItem(object);
		}
		if (Intrinsics.areEqual(objectType, "paragraph")
				|| Intrinsics.areEqual(objectType, "titleParagraph")
				) {

			return new HtmlTextItem(object);
		}
		if (Intrinsics.areEqual(objectType, "radio")) {
			return new SingleStringItem(object);
		}
		// nps and rating both become ScaleItem and differ only in the boolean flag, which is true
		// for nps.
		if (Intrinsics.areEqual(objectType, "nps")) {
			return new ScaleItem(object, true);
		}
		if (Intrinsics.areEqual(objectType, "rating")) {
			return new ScaleItem(object, false);
		}
		if (Intrinsics.areEqual(objectType, "text")
				|| Intrinsics.areEqual(objectType, "textArea")
				) {

			return new TextInputItem(object, defaultFilter);
		}
		if (Intrinsics.areEqual(objectType, "screenshot")) {
			return new ScreenshotItem(object);
		}
		if (Intrinsics.areEqual(objectType, "continue")) {
			return new TitledPrompt(object);
		}

		throw new JSONException("Unknown field type: " + object.getString("type"));
	}
}
