/*
 * Holds many unrelated zero-argument callbacks in one class: the kind fixed at construction picks
 * a branch of invoke, and first and second hold the two captured values, whose types differ for
 * each kind. Some branches build Android views for form fields (seek bar, trash icon, mood row,
 * dropdown picker, radio group, screenshot layout, star bar, text area, text views), some build
 * paging sources, one fills a Koin ParametersHolder, and one copies a map. invoke hands kinds 1
 * and 3 to createPagingSource, kinds 6 and 8 to createTextView, and kinds 2, 15 and every unlisted
 * kind to runAction. Each helper switches on kind again, so a new kind must agree between invoke
 * and the helper it reaches, or a cast fails with ClassCastException when the callback runs.
 */
package androidx.lifecycle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import analytics.AnalyticsHub;
import analytics.Tracker;
import callbacks.RetryAction;
import app.network.ApiClients;
import org.koin.core.instance.InstanceContext;
import common.ViewUtils;
import app.company.CompanyRepository;
import compat.Colors;
import compat.DrawableLoader;
import app.chat.data.ConversationPreviewDataItem;
import app.conversation.ConversationAdapter;
import app.conversation.ConversationConstants;
import app.conversation.ConversationDetailsNavAction;
import app.conversation.ConversationViewHolder;
import cursors.CursorTint;
import fieldmodels.FieldModel;
import survey.fields.FieldOption;
import survey.fields.OptionsField;
import fieldviews.CheckedChangeHandler;
import fieldviews.DropdownField;
import fieldviews.LinkField;
import fieldviews.MoodField;
import fieldviews.ScreenshotField;
import app.classpath.StarRatingField;
import fieldviews.TextField;
import formviews.TextAreaField;
import kotlin.jvm.internal.Lambda;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import app.jobdetails.storage.JobsLocalStorage;
import app.jobdetails.storage.JobsPostedPagingSource;
import app.jobdetails.storage.StatusFeedPagingSource;
import listbinding.ListBinding;
import barcode.MapBuilder;
import maps.MapConfig;
import maps.MutableStringMap;
import app.chat2.MessagingViewModel;
import app.events.FileHelper;
import navigation.ScopeResolver;
import pages.PageSource;
import org.koin.core.parameter.ParametersHolder;
import predraw.RatingPreDrawListener;
import presenters.OptionsPresenter;
import presenters.PickerPresenter;
import app.form.ReadOnlyField;
import kotlin.reflect.KProperty;
import services.CompanyDetails;
import app.survey.ChoiceItem;
import surveyitems.MoodItem;
import app.survey.TextItem;
import app.theme.InternalTheme;
import themeutils.ThemeUtils;
import kotlin.Unit;
import vectors.VectorIcon;
import widgets.DropdownPicker;
import app.ui.element.StarRatingBar;
import widgets.StyleHolder;

import com.telrorix.app.jobs.R;
import com.lorrovia.sdk.ubform.screenshot.annotation.view.UbAnnotationCanvasView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements RetryAction so an instance can be passed wherever that callback type is expected;
 * every field is final, so behavior is fixed by the constructor arguments.
 */
public final class n1_2 extends Lambda implements RetryAction {
    /**
     * First captured value; its type depends on kind, for example a ParametersHolder for kind 0
     * and the owning field object for the view-building kinds.
     */
    public final Object first;
    /**
     * Second captured value; for every view-building kind (4 to 13) it is the Context the new view
     * is created in.
     */
    public final Object second;
    /**
     * Selects the branch in invoke and in the helpers; any value outside 0 to 15 falls through to
     * the default branches and ends in runAction's SingleInstanceFactory path.
     */
    public final int kind;

    public n1_2(int kind, Object first, Object second) {
        // Arity 0: the callback takes no arguments and reads everything from the captured fields.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ParametersHolder parametersHolder = (ParametersHolder) this.first;
                h1_2 it = (h1_2) this.second;
                // getClass forces a NullPointerException if the holder is null, before anything is
                // added.
                parametersHolder.getClass();
                Intrinsics.checkNotNullParameter(it, "value");
                // Appends the h1_2 value to the end of the holder's values and returns that same
                // holder, so the caller gets the mutated object rather than a new one.
                parametersHolder.values.add(it);
                return parametersHolder;
            }
            case 1: {
                // Kind 1 builds a JobsPostedPagingSource from a CompanyRepository and a String
                // key.
                return createPagingSource();
            }
            case 2: {
                // Kind 2 handles a click on a conversation row; returning Unit only satisfies the
                // function's return type.
                runAction();
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 reaches createPagingSource's default branch, which builds a
                // StatusFeedPagingSource.
                return createPagingSource();
            }
            case 4: {
                Context context = (Context) this.second;
                int styleId = ((StyleHolder) this.first).styleRes;
                // Layering the StyleHolder's style resource over the context lets the SeekBar pick
                // up its themed attributes.
                Context themedContext = new ContextThemeWrapper(context, styleId);
                SeekBar seekBar = new SeekBar(themedContext);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and height of the
                // content.
                seekBar.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                Object lock = Colors.Companion;
                // The thumb drawable is loaded from the plain context, not from themedContext.
                Drawable drawable = DrawableLoader.load(context, R.drawable.ub_slider_view_thumb);
                seekBar.setThumb(drawable);
                seekBar.setThumbOffset(0);
                seekBar.setPadding(0, 0, 0, 0);
                seekBar.setFocusable(false);
                // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this bar;
                // with focus also turned off, it cannot be reached by keyboard either.
                seekBar.setImportantForAccessibility(2);
                return seekBar;
            }
            case 5: {
                ImageView imageView = new ImageView((Context) this.second);
                UbAnnotationCanvasView canvas = (UbAnnotationCanvasView) this.first;
                KProperty[] properties = UbAnnotationCanvasView.B;
                Resources openResources = canvas.getResources();
                Context context2 = canvas.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                // Both icons are resolved with the canvas's own resources and theme rather than
                // the Context held in second.
                VectorIcon openTrashIcon = VectorIcon.create(openResources, R.drawable.ub_ic_trash_open, context2.getTheme());
                Resources closeResources = canvas.getResources();
                Context context3 = canvas.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                VectorIcon closeTrashIcon = VectorIcon.create(closeResources, R.drawable.ub_ic_trash_close, context3.getTheme());
                StateListDrawable trashIcon = new StateListDrawable();
                // A state list uses the first entry whose states match: activated views show the
                // open trash icon, and the negated attribute makes every non-activated view show
                // the closed one.
                trashIcon.addState(new int[]{android.R.attr.state_activated}, openTrashIcon);
                trashIcon.addState(new int[]{-android.R.attr.state_activated}, closeTrashIcon);
                imageView.setImageDrawable(trashIcon);
                // 8 is View.GONE: the icon starts hidden and takes no layout space.
                imageView.setVisibility(8);
                return imageView;
            }
            case 6: {
                // Kind 6 builds a read-only TextView for a TextField.
                return createTextView();
            }
            case 7: {
                Context context = (Context) this.second;
                LinearLayout linearLayout = new LinearLayout(context);
                // Turning off both kinds of clipping lets children draw past the row's bounds and
                // its padding.
                linearLayout.setClipChildren(false);
                linearLayout.setClipToPadding(false);
                Object[] formatArgs = new Object[1];
                MoodField mood = (MoodField) this.first;
                KProperty[] properties = MoodField.delegatedProperties;
                OptionsField fieldModel = (MoodItem) ((OptionsPresenter) mood.getFieldPresenter()).fieldModel;
                Intrinsics.checkNotNullExpressionValue(fieldModel, "fieldModel");
                ArrayList options = fieldModel.options;
                Intrinsics.checkNotNullExpressionValue(options, "fieldModel.options");
                // The string resource receives the number of mood options, e.g. 5 when the field
                // model lists five options.
                formatArgs[0] = options.size();
                linearLayout.setContentDescription(context.getString(R.string.ub_element_mood_select_rating, formatArgs));
                // 17 is Gravity.CENTER, and the orientation 0 set below is
                // LinearLayout.HORIZONTAL, so the options sit centered in one row.
                linearLayout.setGravity(17);
                linearLayout.setId(R.id.ub_element_mood);
                linearLayout.setFocusable(true);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                linearLayout.setOrientation(0);
                int padding = linearLayout.getResources().getDimensionPixelSize(R.dimen.ub_element_padding);
                // An OnPreDrawListener is called after layout and before drawing, so the row's
                // measured size is known when the listener gets the row, the count from
                // MoodField.computeCount and the element padding.
                linearLayout.getViewTreeObserver().addOnPreDrawListener(new RatingPreDrawListener(linearLayout, MoodField.computeCount(mood), padding));
                return linearLayout;
            }
            case 8: {
                // Kind 8 builds a link-styled TextView for a LinkField through createTextView's
                // default branch.
                return createTextView();
            }
            case 9: {
                Context context4 = (Context) this.second;
                DropdownField dropdownField = (DropdownField) this.first;
                KProperty[] properties = DropdownField.delegatedProperties;
                // The picker shares the field's PickerPresenter, which is also where the model
                // read below comes from.
                DropdownPicker picker = new DropdownPicker(context4, (PickerPresenter) dropdownField.getFieldPresenter());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                int padding2 = picker.getResources().getDimensionPixelOffset(R.dimen.ub_element_picker_padding);
                picker.setPadding(padding2, padding2, padding2, padding2);
                picker.setLayoutParams(layoutParams);
                ChoiceItem fieldModel = (ChoiceItem) ((PickerPresenter) dropdownField.getFieldPresenter()).fieldModel;
                Intrinsics.checkNotNullExpressionValue(fieldModel, "fieldModel");
                String defaultValue = fieldModel.defaultValue;
                FieldOption selectedOption = null;
                // With a default value, the first option whose value equals it is chosen; without
                // one, or with no match, selectedOption stays null.
                if (defaultValue != null) {
                    Iterator iterator = fieldModel.options.iterator();
                    while (iterator.hasNext()) {
                        FieldOption option = (FieldOption) iterator.next();
                        Intrinsics.checkNotNullExpressionValue(option, "option");
                        if (Intrinsics.areEqual(option.value, defaultValue)) {
                            selectedOption = option;
                            break;
                        }
                    }
                }

                String hintText;
                String hintSource;
                // For example defaultValue "b" with options "a" and "b" gives the title of "b"; no
                // match and a null emptyValue gives the literal "Select".
                if (selectedOption != null) {
                    hintText = selectedOption.title;
                    hintSource = "option.title";
                } else {
                    hintText = fieldModel.emptyValue;
                    if (hintText == null) {
                        hintText = "Select";
                    }
                    hintSource = "fieldModel.emptyValue";
                }

                // hintSource only names the value in the failure message; an option with a null
                // title fails here, while the fallback branch can never be null.
                Intrinsics.checkNotNullExpressionValue(hintText, hintSource);
                picker.setHint(hintText);
                InternalTheme theme = dropdownField.getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "theme");
                picker.setBackground(ThemeUtils.backgroundFor(theme, context4));
                // The dropdown offset, background and colors come from dimensions and the field's
                // theme, so the open list matches the closed field.
                picker.setDropDownVerticalOffset(picker.getResources().getDimensionPixelOffset(R.dimen.ub_element_picker_dropdown_offset));
                picker.setTypeface(dropdownField.getTheme().typeface);
                int backgroundColor = dropdownField.getTheme().colors.background;
                picker.setDropDownBackgroundDrawable(new ColorDrawable(backgroundColor));
                picker.setTextColor(dropdownField.getTheme().colors.text);
                picker.setHintTextColor(dropdownField.getTheme().colors.hint);
                picker.setAdapter(DropdownField.createAdapter(dropdownField));
                return picker;
            }
            case 10: {
                // Kind 10 builds a full-width RadioGroup whose selection changes go to the
                // captured CheckedChangeHandler.
                RadioGroup radioGroup = new RadioGroup((Context) this.second);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                radioGroup.setLayoutParams(layoutParams);
                radioGroup.setOnCheckedChangeListener((CheckedChangeHandler) this.first);
                return radioGroup;
            }
            case 11: {
                // attachToRoot is false: the ScreenshotField supplies layout params for inflation,
                // but the returned view is not added to it.
                return LayoutInflater.from((Context) this.second).inflate(R.layout.ub_field_screenshot, (ScreenshotField) this.first, false);
            }
            case 12: {
                // Kind 12 returns a new StarRatingBar without attaching it; gravity 1,
                // Gravity.CENTER_HORIZONTAL, is set on the StarRatingField, not on the bar.
                StarRatingBar starBar = new StarRatingBar((Context) this.second);
                ((StarRatingField) this.first).setGravity(1);
                return starBar;
            }
            case 13: {
                Context context = (Context) this.second;
                EditText editText = new EditText(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                editText.setLayoutParams(layoutParams);
                // One dimension resource gives equal padding on all four sides.
                int paddingDimension = context.getResources().getDimensionPixelSize(R.dimen.ub_element_text_area_text_padding);
                editText.setPadding(paddingDimension, paddingDimension, paddingDimension, paddingDimension);
                editText.setHintTextColor(((TextAreaField) this.first).getTheme().colors.hint);
                editText.setTextColor(((TextAreaField) this.first).getTheme().colors.text);
                // The accent color is read once and reused for every cursor tint below.
                int accentColor = ((TextAreaField) this.first).getTheme().colors.accent;

                // Tints the cursor through TextView's hidden cursor fields
                try {
                    // Reads TextView's private cursor resource and editor object by reflection; if
                    // a field is missing or inaccessible on the running Android version, the catch
                    // below logs it and the remaining tint steps are skipped while the view setup
                    // continues.
                    Field ignore = TextView.class.getDeclaredField("mCursorDrawableRes");
                    ignore.setAccessible(true);
                    int cursorRes = ignore.getInt(editText);
                    Field editorField = TextView.class.getDeclaredField("mEditor");
                    editorField.setAccessible(true);
                    Object editor = editorField.get(editText);
                    Field curDrawableF = editor.getClass().getDeclaredField("mCursorDrawable");
                    curDrawableF.setAccessible(true);
                    // Two separately loaded copies of the cursor drawable replace the editor's
                    // cursor array; SRC_IN keeps each drawable's shape and alpha and replaces its
                    // color with the accent.
                    Drawable[] drawables = new Drawable[]{editText.getContext().getDrawable(cursorRes), editText.getContext().getDrawable(cursorRes)};
                    drawables[0].setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    drawables[1].setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
                    curDrawableF.set(editor, drawables);
                    CursorTint.tint(context, editText, accentColor);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                InternalTheme theme = ((TextAreaField) this.first).getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "theme");
                editText.setBackground(ThemeUtils.backgroundFor(theme, context));
                // 16 is Gravity.CENTER_VERTICAL; the text size is the theme's body font size.
                editText.setGravity(16);
                editText.setTextSize(((TextAreaField) this.first).getTheme().fonts.body);
                editText.setTypeface(((TextAreaField) this.first).getTheme().typeface);
                return editText;
            }
            case 14: {
                Map map;
                // A mutable config copies the entries into a new MutableStringMap; otherwise the
                // source map goes to MapBuilder.toImmutable.
                if (((MapConfig) this.first).mutable) {
                    MutableStringMap mutableMap = new MutableStringMap();
                    map = mutableMap;
                    mutableMap.putAll((Map) this.second);
                } else {
                    map = MapBuilder.toImmutable((Map) this.second);
                }

                return map;
            }
            case 15: {
                // Kind 15 has runAction dispatch a list to a ListBinding's adapter.
                this.runAction();
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind runs runAction's default branch, which creates a
                // SingleInstanceFactory instance if none exists yet.
                this.runAction();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 expects a CompanyRepository first and a key second; every other kind expects a key
     * first and a JobsLocalStorage second, so any other captured types fail with
     * ClassCastException.
     */
    public final PageSource createPagingSource() {
        switch (this.kind) {
            case 1: {
                CompanyDetails apiService = ((CompanyRepository) this.first).companyInfo;
                String key = (String) this.second;
                // The middle constructor argument is passed as null.
                return new JobsPostedPagingSource(apiService, null, key);
            }
            default: {
                // The status-feed API service is read from ApiClients' delegate on each call
                // rather than captured; a null value fails the check below.
                Object value = ApiClients.recruiterStatusFeedApiServiceDelegate.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "<get-recruiterStatusFeedApiService>(...)");
                CompanyDetails apiService = (CompanyDetails) value;
                String key = (String) this.first;
                // Only the storage's Context is passed on, not the storage itself.
                Context context = ((JobsLocalStorage) this.second).context;
                return new StatusFeedPagingSource(apiService, key, context);
            }
        }
    }

    /**
     * Runs the side effects for kinds 2 and 15; every other kind creates a SingleInstanceFactory
     * instance if it is still missing.
     */
    public final void runAction() {
        switch (this.kind) {
            case 2: {
                ConversationAdapter adapter = (ConversationAdapter) this.first;
                ConversationViewHolder holder = (ConversationViewHolder) this.second;
                // The item is looked up by the holder's absolute position at click time, not by a
                // position captured when the row was bound.
                ConversationPreviewDataItem conversation = (ConversationPreviewDataItem) adapter.getItem(holder.getAbsoluteAdapterPosition());
                ConversationDetailsNavAction navAction = null;
                String conversationSid = null;
                Object result = null;
                // In selection mode with an open ActionMode, only a click on the selected
                // conversation has an effect: it leaves selection mode and finishes the
                // ActionMode; clicks on other rows do nothing.
                if (adapter.selectionMode && adapter.actionMode != null) {
                    String sid = conversation.sid;
                    ConversationPreviewDataItem selected = adapter.selectedConversation;
                    if (Intrinsics.areEqual(sid, selected != null ? selected.sid : null)) {
                        adapter.selectionMode = false;
                        ActionMode actionMode = adapter.actionMode;
                        Intrinsics.checkNotNull(actionMode);
                        actionMode.finish();
                    }
                } else if (conversation.sid.length() > 0) {
                    MessagingViewModel viewModel = adapter.viewModel;
                    viewModel.getClass();
                    String sid = conversation.sid;
                    Intrinsics.checkNotNullParameter(sid, "<set-?>");
                    // The sid is stored on the view model before navigation is tried, so it is set
                    // even when the snackbar path is taken.
                    viewModel.searchQuery = sid;
                    View itemView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "conversationsListViewHolder.itemView");
                    // Leaving this block with break keeps result null, which the check after it
                    // turns into the error snackbar.
                    buildAction: {
                        // Bit flags mark the navigation arguments that fall back to their defaults
                        int defaultsMask = 1;
                        String recipientId;
                        // Deleted recipient: navigation uses the first participant id and bit 1
                        // empties conversationSid, and an empty first id aborts; otherwise bit 2
                        // empties recipientId and conversationSid keeps the sid.
                        if (conversation.recipientDeleted) {
                            recipientId = (String) conversation.participantIds.get(0);
                            if (recipientId.length() == 0) {
                                break buildAction;
                            }
                            int navigationFlag = ConversationConstants.NONE;
                        } else {
                            int navigationFlag = ConversationConstants.NONE;
                            defaultsMask = 2;
                            recipientId = null;
                            conversationSid = sid;
                            result = conversationSid;
                        }

                        // Worked cases: a deleted recipient with first participant "p1" gives ("",
                        // "p1", senderFullName), and a live conversation with sid "c9" gives
                        // ("c9", "", senderFullName); the mask is only ever 1 or 2, so bit 4 is
                        // never set and the sender's name is always used.
                        String recipientName = "";
                        if ((defaultsMask & 1) != 0) {
                            conversationSid = "";
                            result = conversationSid;
                        }

                        if ((defaultsMask & 2) != 0) {
                            recipientId = "";
                        }

                        if ((defaultsMask & 4) == 0) {
                            recipientName = conversation.senderFullName;
                        }

                        Intrinsics.checkNotNullParameter(result, "conversationSid");
                        Intrinsics.checkNotNullParameter(recipientId, "recipientId");
                        Intrinsics.checkNotNullParameter(recipientName, "recipientName");
                        navAction = new ConversationDetailsNavAction(conversationSid, recipientId, recipientName);
                        result = navAction;
                    }

                    // result is non-null exactly when navAction was built, because the early break
                    // is the only path that leaves it null.
                    if (result == null) {
                        ViewUtils.showSnackbar(itemView, "Something went wrong. Please retry. Contact support if the problem persists.");
                    } else {
                        // Navigation uses the NavController found from the row's view.
                        ScopeResolver.navigate(FileHelper.findNavController(itemView), navAction);
                    }

                    // Every registered tracker receives the sid once per click, whether navigation
                    // ran or the snackbar was shown.
                    for (Tracker tracker : (ArrayList<Tracker>) AnalyticsHub.trackers) {
                        tracker.trackEvent(sid);
                    }
                }

                return;
            }
            case 15: {
                ListBinding binding = (ListBinding) first;
                List items = (List) second;
                // The captured list and the binding's own payload go to the binding's adapter
                // together.
                binding.adapter.dispatch(items, binding.payload);
                return;
            }
            default: {
                SingleInstanceFactory factory = (SingleInstanceFactory) first;
                // The instance is created only when none is stored; later runs keep the first
                // instance and do not use the InstanceContext they carry.
                if (factory.instance == null) {
                    factory.instance = factory.create((InstanceContext) this.second);
                }

                return;
            }
        }
    }

    /**
     * Kind 6 gets a full-width TextView filled from a TextField's read-only model; every other
     * kind gets a link-styled TextView for a LinkField with no text set.
     */
    public final TextView createTextView() {
        switch (this.kind) {
            case 6: {
                TextView textView = new TextView((Context) this.second);
                TextField textField = (TextField) this.first;
                KProperty[] properties = TextField.delegatedProperties;
                FieldModel fieldModel = (TextItem) ((ReadOnlyField) textField.getFieldPresenter()).fieldModel;
                Intrinsics.checkNotNullExpressionValue(fieldModel, "fieldModel");
                // The model's value must be a non-null String; it becomes the displayed text.
                String fieldValue = (String) fieldModel.fieldValue;
                Intrinsics.checkNotNullExpressionValue(fieldValue, "fieldModel.fieldValue");
                textView.setText(fieldValue);
                // The size is the theme's font scale times the field's textScale, e.g. 1.5 times
                // 14 gives 21; the product is cast to float only after multiplying.
                textView.setTextSize((float) (textField.getTheme().fonts.scale * textField.textScale));
                textView.setTypeface(textField.getTheme().typeface);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(layoutParams);
                // Links take the accent color while the body text takes the secondary color.
                textView.setLinkTextColor(textField.getTheme().colors.accent);
                textView.setTextColor(textField.getTheme().colors.secondary);
                return textView;
            }
            default: {
                TextView textView = new TextView((Context) this.second);
                LinkField linkField = (LinkField) this.first;
                KProperty[] properties = LinkField.delegatedProperties;
                // Only styling and layout params are applied here; no text is set.
                textView.setTypeface(linkField.getTheme().typeface);
                textView.setTextSize(linkField.getTheme().fonts.body);
                textView.setLinkTextColor(linkField.getTheme().colors.accent);
                textView.setTextColor(linkField.getTheme().colors.text);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        }
    }
}
