/*
 * Ties one list-item layout to its child views, and lets the same ten untyped slots carry other
 * view sets or a realtime client setup, with variant telling them apart. inflate() finds each
 * required child of the item layout in turn and builds a variant-1 instance, or throws naming the
 * first child it could not find. The other constructors put their arguments into the slots in
 * their own orders, so the field names match the contents only for the instance inflate() builds.
 * Callers must cast each slot by variant; getRoot() casts rootLayout the same way whatever the
 * variant.
 */
package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.config.CacheClient;
import app.config.FetchHandler;
import app.config.MetadataClient;
import app.config.RealtimeClient;
import app.identity.IdProvider;
import app.platform.AppInstance;

import com.telrorix.app.jobs.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

// Holds the views of one of several layouts; variant tells which constructor filled the slots.
public final class JobSearchResultBinding {
    /**
     * The second, third and fourth constructors fix this at 0, 1 and 4; the first takes it from
     * its caller.
     */
    public final int variant;
    /**
     * The slots are typed Object so each constructor can store different types: rootLayout holds a
     * ConstraintLayout in the view variants and a LinkedHashSet in variant 4.
     */
    public final Object rootLayout;
    public final Object debugInfoText;
    public final Object easyApplyText;
    public final Object locationText;
    public final Object companyText;
    public final Object logoCard;
    public final Object logoImage;
    public final Object logoText;
    public final Object postedDateText;
    public final Object titleText;

    /**
     * The only constructor whose variant comes from the caller; the guideline ends up in
     * locationText and the profile card in titleText.
     */
    public JobSearchResultBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ImageView appLogo, ImageView wordmark, Guideline guideline, TextView firstText, androidx.constraintlayout.widget.ConstraintLayout firstLayout, TextView secondText, TextView thirdText, androidx.constraintlayout.widget.ConstraintLayout secondLayout, ProfileCardViews profileCard, int variant) {
        this.variant = variant;
        this.rootLayout = rootView;
        this.debugInfoText = appLogo;
        this.easyApplyText = wordmark;
        this.locationText = guideline;
        this.companyText = firstText;
        this.logoCard = firstLayout;
        this.logoImage = secondText;
        this.logoText = thirdText;
        this.postedDateText = secondLayout;
        this.titleText = profileCard;
    }

    /**
     * Seven radio buttons fill the slots from debugInfoText to postedDateText, the radio group
     * goes into titleText and the text view into companyText.
     */
    public JobSearchResultBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, RadioButton cancelButton, RadioButton errorView, RadioButton loadingIndicator, RadioButton nextButton, RadioButton previousButton, RadioButton stepLabels, RadioButton stepTextViews, RadioGroup steps, TextView stepIndicator) {
        this.variant = 0;
        this.rootLayout = rootView;
        this.debugInfoText = cancelButton;
        this.easyApplyText = errorView;
        this.locationText = loadingIndicator;
        this.logoCard = nextButton;
        this.logoImage = previousButton;
        this.logoText = stepLabels;
        this.postedDateText = stepTextViews;
        this.titleText = steps;
        this.companyText = stepIndicator;
    }

    /**
     * inflate() passes its views in the order company, debugInfo, easyApply, location, logo card,
     * logo image, logo text, posted date, title, so despite the parameter names each view lands in
     * the field of the same name.
     */
    public JobSearchResultBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, TextView cancelButton, TextView errorView, TextView loadingIndicator, TextView nextButton, CardView previousButton, ImageView stepLabels, TextView stepTextViews, TextView steps, TextView stepIndicator) {
        this.variant = 1;
        this.rootLayout = rootView;
        this.companyText = cancelButton;
        this.debugInfoText = errorView;
        this.easyApplyText = loadingIndicator;
        this.locationText = nextButton;
        this.logoCard = previousButton;
        this.logoImage = stepLabels;
        this.logoText = stepTextViews;
        this.postedDateText = steps;
        this.titleText = stepIndicator;
    }

    /**
     * rootLayout must be assigned before the RealtimeClient is built, because the client is given
     * this.rootLayout; this holder and the client then share one set instance. The remaining
     * arguments are only stored.
     */
    public JobSearchResultBinding(AppInstance app, IdProvider idProvider, FetchHandler fetchHandler, CacheClient cacheClient, Context context, String namespace, MetadataClient metadataClient, ScheduledExecutorService executor) {
        this.variant = 4;
        this.rootLayout = new LinkedHashSet<>();
        this.debugInfoText = new RealtimeClient(app, idProvider, fetchHandler, cacheClient, context, namespace, (Set) this.rootLayout, metadataClient, executor);
        this.locationText = app;
        this.easyApplyText = fetchHandler;
        this.logoCard = idProvider;
        this.logoImage = cacheClient;
        this.logoText = context;
        this.postedDateText = namespace;
        this.titleText = metadataClient;
        this.companyText = executor;
    }

    /**
     * Passing false with the parent leaves the inflated view unattached to it; the root of the
     * layout must be a ConstraintLayout, or the cast in the return throws ClassCastException.
     */
    public static JobSearchResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_job_search_result, parent, false);
        // id is set to each child's id just before that child is looked up, so when a lookup gives
        // null the code after the nested ifs reports the right view: if logo_image is absent, id
        // still holds R.id.logo_image.
        int id = R.id.company_text;
        TextView companyText = (TextView) com.bumptech.glide.c_2.y(view, R.id.company_text);
        if (companyText != null) {
            id = R.id.debugInfo_text;
            TextView debugInfoText = (TextView) com.bumptech.glide.c_2.y(view, R.id.debugInfo_text);
            if (debugInfoText != null) {
                id = R.id.easyApply_text;
                TextView easyApplyText = (TextView) com.bumptech.glide.c_2.y(view, R.id.easyApply_text);
                if (easyApplyText != null) {
                    id = R.id.location_text;
                    TextView locationText = (TextView) com.bumptech.glide.c_2.y(view, R.id.location_text);
                    if (locationText != null) {
                        id = R.id.logo_card;
                        CardView logoCard = (CardView) com.bumptech.glide.c_2.y(view, R.id.logo_card);
                        if (logoCard != null) {
                            id = R.id.logo_image;
                            ImageView logoImage = (ImageView) com.bumptech.glide.c_2.y(view, R.id.logo_image);
                            if (logoImage != null) {
                                id = R.id.logo_text;
                                TextView logoText = (TextView) com.bumptech.glide.c_2.y(view, R.id.logo_text);
                                if (logoText != null) {
                                    id = R.id.postedDate_text;
                                    TextView postedDateText = (TextView) com.bumptech.glide.c_2.y(view, R.id.postedDate_text);
                                    if (postedDateText != null) {
                                        id = R.id.title_text;
                                        TextView titleText = (TextView) com.bumptech.glide.c_2.y(view, R.id.title_text);
                                        if (titleText != null) {
                                            return new JobSearchResultBinding((ConstraintLayout) view, companyText, debugInfoText, easyApplyText, locationText, logoCard, logoImage, logoText, postedDateText, titleText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, which ends the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Every case performs the same cast, so the result does not depend on variant; it only works
     * when rootLayout holds a ConstraintLayout, and for variant 4, which holds a set, the cast
     * throws ClassCastException.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        switch(this.variant) {
            case 0: {
                return (androidx.constraintlayout.widget.ConstraintLayout)this.rootLayout;
            }
            case 1: {
                return (androidx.constraintlayout.widget.ConstraintLayout)this.rootLayout;
            }
            case 2: {
                return (androidx.constraintlayout.widget.ConstraintLayout)this.rootLayout;
            }
            default: {
                return (androidx.constraintlayout.widget.ConstraintLayout)this.rootLayout;
            }
        }
    }
}
