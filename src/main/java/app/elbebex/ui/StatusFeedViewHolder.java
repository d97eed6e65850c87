/*
 * Binds one status feed entry into a recycled list row, choosing among three layouts that share
 * one binding: a plain status with an optional attached image, an event card, and a hiring-need
 * block with urgency and a link preview. bindStatusFeed stores the entry in the feed field first
 * and fills the description and date views common to every type. Each typed branch then fills its
 * own views and hides the other types' views, using hideHiringViews for the hiring group.
 * getSourceName reads the stored feed, so it describes the current entry only after bindStatusFeed
 * has set it. The image and click listeners are given the holder itself.
 */
package app.elbebex.ui;

import android.content.Context;
import android.support.v4.media.EventLayoutBinding;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.instanceid.BenefitItemBinding;
import app.jobs.colors.JobItemBinding;

import cache.ImageCache;

import com.bumptech.glide.manager.ImageDownloader;
import com.telrorix.app.jobs.R;
import com.telrorix.app.elbeBex.data.models.LinkPreviewData;
import com.telrorix.app.elbeBex.data.models.StatusFeed;
import com.facebook.FacebookSdk;

import common.Utils;

import extensions.ViewUtils;

import imaging.ApiConfig;
import imaging.EducationFragment;
import imaging.ImageExecutor;
import imaging.ImageLoadCallback;
import imaging.ImageLoader;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Locale;

import requests.RequestMapper;

import sdk.SdkInitializer;

import kotlin.text.StringsKt;

import web.UrlUtils;

/**
 * Keeps the same binding for its whole life while feed changes on every bind, so one holder can
 * show different item types over time. Each of the three typed branches therefore hides views that
 * an earlier bind of another type may have left visible.
 */
public final class StatusFeedViewHolder extends RecyclerView.ViewHolder {

    public final JobItemBinding binding;
    /**
     * Last entry passed to bindStatusFeed, null until the first bind; the branches and
     * getSourceName read it again rather than using the parameter.
     */
    public StatusFeed feed;

    /**
     * The row's root view comes from binding.getContainer(), and that view is what the
     * RecyclerView base class holds as itemView.
     */
    public StatusFeedViewHolder(JobItemBinding binding) {
        super(binding.getContainer());
        this.binding = binding;
    }

    /**
     * Fills the row in two stages: views shared by all types first, then one branch per item type
     * that sets texts, attaches listeners and decides visibility. Each branch returns early, so
     * nothing runs after the switch.
     */
    public final void bindStatusFeed(StatusFeed statusFeed) {
        int blankFlag;
        String text;
        String value = null;
        // Assigned before the null type check, so an entry without an item type still replaces the
        // stored feed while the views keep whatever the previous bind set.
        feed = statusFeed;
        StatusFeed.StatusFeedItemType itemType = statusFeed.getItemType();
        if (itemType == null) {
            return;
        }
        // Only null hides the description; an empty string still shows the view with no text.
        if (statusFeed.getDescription() != null) {
            ((AppCompatTextView) binding.fifth).setText(statusFeed.getDescription());
            AppCompatTextView appCompatTextView = (AppCompatTextView) binding.fifth;
            ViewUtils.show(appCompatTextView);
        } else {
            ViewUtils.hide((AppCompatTextView) binding.fifth);
        }
        // The date view shows the formatted text, or is cleared when formatting returns null.
        text = Utils.formatDate(statusFeed.getCreatedDate());
        if (text != null) {
            ((AppCompatTextView) binding.seventh).setText(text);
        } else {
            ((AppCompatTextView) binding.seventh).setText("");
        }
        // Any other item type reaches the default case and returns, so only the description and
        // date are updated for it.
        switch (itemType) {
            case STATUS:
                ((AppCompatTextView) binding.extras).setText("STATUS UPDATE");
                // A status never uses the event card or the hiring views. The image starts hidden
                // and is shown only after a load has been started for it.
                CardView cardView = (CardView) ((EventLayoutBinding) binding.second).source;
                ViewUtils.hide(cardView);
                hideHiringViews();
                ImageView imageLayout = (ImageView) binding.sixth;
                ViewUtils.hide(imageLayout);
                StatusFeed feed2 = feed;
                String attachmentUrl = feed2 != null ? feed2.getAttachmentUrl() : null;
                // Null, empty and whitespace-only URLs all skip loading, so the image view stays
                // hidden.
                if (!(attachmentUrl == null || StringsKt.isBlank(attachmentUrl))) {
                    // Builds a new image loader on the SDK's application context
                    HashSet loggingBehaviors = FacebookSdk.loggingBehaviors;
                    // The SDK must be initialized before its application context is read; a null
                    // context throws IllegalArgumentException instead of reaching the loader
                    // constructors.
                    SdkInitializer.requireInitialized();
                    Context sdkContext = FacebookSdk.applicationContext;
                    if (sdkContext == null) {
                        throw new IllegalArgumentException("Context must not be null.");
                    }
                    Context applicationContext = sdkContext.getApplicationContext();
                    StatusImageListener listener = new StatusImageListener(this);
                    ImageDownloader downloader = new ImageDownloader(applicationContext, 4);
                    // The same cache goes to the stats object, the dispatcher and the loader, so
                    // all three work against one store.
                    ImageCache imageCache = new ImageCache(applicationContext, 14);
                    ImageExecutor executor = new ImageExecutor();
                    RequestMapper transformer = ApiConfig.DEFAULT_MAPPER;
                    EducationFragment stats = new EducationFragment(imageCache);
                    ImageLoadCallback dispatcher = new ImageLoadCallback(applicationContext, executor, ImageLoader.HANDLER, downloader, imageCache, stats);
                    ImageLoader loader = new ImageLoader(applicationContext, dispatcher, imageCache, listener, transformer, stats);
                    StatusFeed feed1 = feed;
                    // No completion callback is passed; the StatusImageListener built above, which
                    // holds this holder, is what the loader receives.
                    loader.load(feed1 != null ? feed1.getAttachmentUrl() : null).into((ImageView) binding.sixth, null);
                    ((ImageView) binding.sixth).setClipToOutline(true);
                    ImageView loadedImage = (ImageView) binding.sixth;
                    ViewUtils.show(loadedImage);
                    return;
                }
                return;
            // The name falls back to "EVENT", while the timeline, month and date fall back to
            // empty text.
            case EVENT:
                ((AppCompatTextView) binding.extras).setText("EVENT");
                ((TextView) ((EventLayoutBinding) binding.second).wrapperList).setText(statusFeed.getName() != null ? statusFeed.getName() : "EVENT");
                ((TextView) ((EventLayoutBinding) binding.second).lookup).setText(statusFeed.getEventTimeLine() != null ? statusFeed.getEventTimeLine() : "");
                TextView eventUrlView = (TextView) ((EventLayoutBinding) binding.second).stableIds;
                // getSourceName throws URISyntaxException only on the path that parses the preview
                // URL. The message is logged when present, and the source view gets empty text.
                try {
                    text = getSourceName();
                } catch (URISyntaxException exception) {
                    String localizedMessage = exception.getLocalizedMessage();
                    if (localizedMessage != null) {
                        Log.e(Utils.getTag(this), localizedMessage);
                    }
                    text = "";
                }
                eventUrlView.setText(text);
                ((TextView) ((EventLayoutBinding) binding.second).holderMap).setText(statusFeed.getEventMonth() != null ? statusFeed.getEventMonth() : "");
                ((TextView) ((EventLayoutBinding) binding.second).helper).setText(statusFeed.getEventDate() != null ? statusFeed.getEventDate() : "");
                StatusFeed feed3 = feed;
                LinkPreviewData urlPreview = feed3 != null ? feed3.getUrlPreview() : null;
                ((CardView) ((EventLayoutBinding) binding.second).source).setOnClickListener(null);
                if (urlPreview != null) {
                    String url = urlPreview.getUrl();
                    if (!(url == null || StringsKt.isBlank(url))) {
                        ((CardView) ((EventLayoutBinding) binding.second).source).setOnClickListener(new LinkClickListener(this, url));
                    }
                }
                // An event hides the image and hiring views and always shows the card and its
                // name. The remaining event fields are shown one by one below, each under its own
                // condition.
                ImageView hiddenImage = (ImageView) binding.sixth;
                ViewUtils.hide(hiddenImage);
                hideHiringViews();
                CardView eventRoot = (CardView) ((EventLayoutBinding) binding.second).source;
                ViewUtils.show(eventRoot);
                TextView textView4 = (TextView) ((EventLayoutBinding) binding.second).wrapperList;
                ViewUtils.show(textView4);
                StatusFeed feed4 = feed;
                String eventTimeLine = feed4 != null ? feed4.getEventTimeLine() : null;
                // The timeline needs non-blank text to be shown. The month and date checks below
                // need only non-null, so an empty month still makes its view visible.
                if (!(eventTimeLine == null || StringsKt.isBlank(eventTimeLine))) {
                    TextView textView5 = (TextView) ((EventLayoutBinding) binding.second).lookup;
                    ViewUtils.show(textView5);
                }
                StatusFeed feed5 = feed;
                if ((feed5 != null ? feed5.getUrlPreview() : null) != null) {
                    StatusFeed feed6 = feed;
                    LinkPreviewData eventPreview = feed6 != null ? feed6.getUrlPreview() : null;
                    String previewUrl = eventPreview != null ? eventPreview.getUrl() : null;
                    // The source view is shown only for a non-blank preview URL, even when its
                    // text came from the website name.
                    if (!(previewUrl == null || StringsKt.isBlank(previewUrl))) {
                        TextView textView6 = (TextView) ((EventLayoutBinding) binding.second).stableIds;
                        ViewUtils.show(textView6);
                    }
                }
                if (feed != null) {
                    value = feed.getEventMonth();
                }
                if (value != null) {
                    TextView textView7 = (TextView) ((EventLayoutBinding) binding.second).holderMap;
                    ViewUtils.show(textView7);
                }
                StatusFeed eventFeed = feed;
                value = eventFeed != null ? eventFeed.getEventDate() : null;
                if (value != null) {
                    TextView eventDateView = (TextView) ((EventLayoutBinding) binding.second).helper;
                    ViewUtils.show(eventDateView);
                    return;
                }
                return;
            // The hiring branch uses the subtitle, icon and benefit card; the image and event card
            // are hidden further down.
            case HIRING_NEED:
                ((AppCompatTextView) binding.extras).setText("HIRING NEED");
                StatusFeed feed7 = feed;
                BenefitItemBinding benefitItemBinding = null;
                StatusFeed.Urgency urgency = feed7 != null ? feed7.getUrgency() : null;
                // Urgency goes through the ordinal switch map to 1, 2 or 3. A null urgency maps to
                // -1 and falls to the default case, which clears the subtitle text and icon; both
                // are still shown below.
                switch (urgency == null ? -1 : StatusFeedSwitchMap.$SwitchMap$com$dice$app$elbeBex$data$models$StatusFeed$Urgency[urgency.ordinal()]) {
                    case 1:
                        ((AppCompatTextView) binding.holder).setText("Ongoing need");
                        ((AppCompatImageView) binding.fourth).setBackgroundResource(R.drawable.icon_loop);
                        break;
                    case 2:
                        ((AppCompatTextView) binding.holder).setText("Hiring now");
                        ((AppCompatImageView) binding.fourth).setBackgroundResource(R.drawable.ic_baseline_search_24);
                        break;
                    case 3:
                        ((AppCompatTextView) binding.holder).setText("Future need");
                        ((AppCompatImageView) binding.fourth).setBackgroundResource(R.drawable.ic_icon_calendar);
                        break;
                    default:
                        ((AppCompatTextView) binding.holder).setText("");
                        ((AppCompatImageView) binding.fourth).setBackgroundResource(0);
                        break;
                }
                StatusFeed feed8 = feed;
                // The preview texts are filled before any visibility decision, with null title or
                // site name written as empty text.
                LinkPreviewData previewData = feed8 != null ? feed8.getUrlPreview() : null;
                if (previewData != null) {
                    BenefitItemBinding benefitItemBinding2 = (BenefitItemBinding) binding.third;
                    TextView textView8 = (TextView) benefitItemBinding2.titleView;
                    String title = previewData.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    textView8.setText(title);
                    TextView textView9 = (TextView) benefitItemBinding2.linkView;
                    String websiteName = previewData.getWebsiteName();
                    if (websiteName == null) {
                        websiteName = "";
                    }
                    textView9.setText(websiteName);
                    StatusFeed feed9 = feed;
                    LinkPreviewData jobPreview = feed9 != null ? feed9.getUrlPreview() : null;
                    String jobId = jobPreview != null ? jobPreview.getJobId() : null;
                    // Reset before the job id check so a reused holder loses an earlier row's
                    // click target; a listener is attached only for a non-blank job id.
                    benefitItemBinding2.getRoot().setOnClickListener(null);
                    if (!(jobId == null || StringsKt.isBlank(jobId))) {
                        benefitItemBinding2.getRoot().setOnClickListener(new LinkClickListener(jobId, this));
                    }
                }
                ImageView updateImage = (ImageView) binding.sixth;
                ViewUtils.hide(updateImage);
                CardView eventCard = (CardView) ((EventLayoutBinding) binding.second).source;
                ViewUtils.hide(eventCard);
                // Subtitle and icon are shown for every urgency, including the cleared default.
                // The preview card is hidden first and shown again only when a preview exists.
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) binding.holder;
                ViewUtils.show(appCompatTextView4);
                AppCompatImageView appCompatImageView = (AppCompatImageView) binding.fourth;
                ViewUtils.show(appCompatImageView);
                BenefitItemBinding benefitItemBinding3 = (BenefitItemBinding) binding.third;
                CardView previewCard = benefitItemBinding3.getRoot();
                ViewUtils.hide(previewCard);
                StatusFeed feed10 = feed;
                LinkPreviewData linkPreviewData = feed10 != null ? feed10.getUrlPreview() : null;
                if (linkPreviewData != null) {
                    BenefitItemBinding benefitItemBinding4 = (BenefitItemBinding) binding.third;
                    benefitItemBinding = benefitItemBinding4;
                    CardView visiblePreviewCard = benefitItemBinding.getRoot();
                    ViewUtils.show(visiblePreviewCard);
                    String previewTitle = linkPreviewData.getTitle();
                    // A blank title hides the card again and returns before the site check. For
                    // example, title "  " with site "Docs" ends with the card hidden.
                    if (previewTitle == null || StringsKt.isBlank(previewTitle)) {
                        blankFlag = 1;
                    } else {
                        blankFlag = 0;
                    }
                    if (blankFlag != 0) {
                        CardView hiddenPreviewCard = benefitItemBinding.getRoot();
                        ViewUtils.hide(hiddenPreviewCard);
                        return;
                    }
                    TextView textView11 = (TextView) benefitItemBinding.titleView;
                    ViewUtils.show(textView11);
                    String previewSite = linkPreviewData.getWebsiteName();
                    // With a title but a blank site name, the title view is shown and this bind
                    // doesn't show the link view; only both non-blank shows both.
                    if (previewSite == null || StringsKt.isBlank(previewSite)) {
                        blankFlag = 1;
                    } else {
                        blankFlag = 0;
                    }
                    if (blankFlag != 0) {
                        return;
                    }
                    TextView textView12 = (TextView) benefitItemBinding.linkView;
                    ViewUtils.show(textView12);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns the preview's website name in lower case when it is non-blank, otherwise the domain
     * of the preview URL. No feed, no preview or no URL all reach the domain lookup with an empty
     * string. For example, website name "Tech Daily" gives "tech daily".
     */
    public final String getSourceName() throws URISyntaxException {
        StatusFeed feed = this.feed;
        LinkPreviewData urlPreview;
        String websiteName;
        if (feed != null && (urlPreview = feed.getUrlPreview()) != null) {
            websiteName = urlPreview.getWebsiteName();
        } else {
            websiteName = null;
        }
        if (websiteName == null || StringsKt.isBlank(websiteName)) {
            // Without a website name, the source is derived from the preview URL
            StatusFeed linkFeed = this.feed;
            LinkPreviewData linkPreview;
            String url;
            if (linkFeed == null || (linkPreview = linkFeed.getUrlPreview()) == null || (url = linkPreview.getUrl()) == null) {
                url = "";
            }
            // Parsing happens only on this path, so only entries without a usable website name can
            // throw URISyntaxException here.
            return UrlUtils.getDomain(url);
        }
        Locale locale = Locale.getDefault();
        // Lower-casing uses the device's default locale, so the same name can give different text
        // under different locales.
        String lowerCase = websiteName.toLowerCase(locale);
        return lowerCase;
    }

    /**
     * Hides the hiring-only subtitle, icon and benefit card root. The status and event branches
     * call it so a holder reused from a hiring row doesn't keep those views.
     */
    public final void hideHiringViews() {
        BenefitItemBinding benefitItemBinding = (BenefitItemBinding) binding.third;
        AppCompatTextView subtitle = (AppCompatTextView) binding.holder;
        ViewUtils.hide(subtitle);
        AppCompatImageView appCompatImageView = (AppCompatImageView) binding.fourth;
        ViewUtils.hide(appCompatImageView);
        CardView cardView = benefitItemBinding.getRoot();
        ViewUtils.hide(cardView);
    }
}
