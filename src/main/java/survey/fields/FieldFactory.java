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

import app.tasks.Checks;

import org.json.JSONException;
import org.json.JSONObject;

import runtime.collections.EmptyHolder;

public abstract class FieldFactory {

	public static final CharMask defaultFilter = new CharMask(EmptyHolder.INSTANCE, 'X');

	/**
	 * Type strings are matched exactly. Some types share one item class: paragraph with
	 * titleParagraph, text with textArea, nps with rating.
	 */
	public static final FormField createField(JSONObject object) throws JSONException {
		final String objectType = object.getString("type");

		if (Checks.isEqual(objectType, "checkbox")) {
			return new BasicItem(object);
		}
		if (Checks.isEqual(objectType, "choice")) {
			return new ChoiceItem(object);
		}
		if (Checks.isEqual(objectType, "email")) {
			return new EmailItem(object);
		}
		if (Checks.isEqual(objectType, "header")) {
			return new TextItem(object);
		}
		if (Checks.isEqual(objectType, "mood")) {
			// "mode" is optional. Only the exact value "star" selects the star item, and anything
			// else falls back to the simple item.
			if (object.has("mode") && Checks.isEqual("star", object.getString("mode"))) {
				return new StarItem(object);
			}
			return new SimpleItem(object);
		}
		if (Checks.isEqual(objectType, "paragraph")
				|| Checks.isEqual(objectType, "titleParagraph")
				) {

			return new HtmlTextItem(object);
		}
		if (Checks.isEqual(objectType, "radio")) {
			return new SingleStringItem(object);
		}
		if (Checks.isEqual(objectType, "nps")) {
			return new ScaleItem(object, true);
		}
		if (Checks.isEqual(objectType, "rating")) {
			return new ScaleItem(object, false);
		}
		if (Checks.isEqual(objectType, "text")
				|| Checks.isEqual(objectType, "textArea")
				) {

			return new TextInputItem(object, defaultFilter);
		}
		if (Checks.isEqual(objectType, "screenshot")) {
			return new ScreenshotItem(object);
		}
		if (Checks.isEqual(objectType, "continue")) {
			return new TitledPrompt(object);
		}

		// Unknown types throw a JSONException, so callers can handle them like any other malformed
		// field JSON.
		throw new JSONException("Unknown field type: " + object.getString("type"));
	}
}
