/*
 * Holds direct references to the child views of a screen rooted in a CoordinatorLayout: buttons,
 * panels, cards, texts, images, a scroll view, a progress bar, a list and a nested ToolbarPair.
 * Nothing here reacts to data. Code holding an instance reaches each view through its public final
 * fields. The root passed to the constructor is not kept, so the root cannot be retrieved from an
 * instance; the separate coordinatorLayout field comes from its own parameter.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrorix.app.jobs.custom.PatchTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MainScreenBinding {
    
    public final Button backButton;

    public final CoordinatorLayout coordinatorLayout;

    public final Button nextButton;

    public final RelativeLayout searchLayout;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    /**
     * Typed as the custom PatchTextView rather than TextView, so its own members are reachable
     * without a cast.
     */
    public final PatchTextView patchText;

    public final RelativeLayout firstCard;

    public final ImageButton closeButton;

    public final ImageButton menuButton;

    public final TextView titleView;

    public final RelativeLayout secondCard;

    public final RelativeLayout thirdCard;

    /**
     * Holds a ToolbarPair object rather than a view, so the toolbar's pieces are reached through
     * it.
     */
    public final ToolbarPair toolbarBinding;

    public final TextView subtitleView;

    public final TextView messageView;

    public final RelativeLayout footerLayout;

    public final RelativeLayout emptyLayout;

    public final TextView emptyText;

    public final ScrollView scrollView;

    public final ProgressBar progressBar;

    public final RelativeLayout headerLayout;

    /**
     * avatarImage and logoImage are ShapeableImageView, so the code holding them can reshape their
     * outlines through the Material API.
     */
    public final ShapeableImageView avatarImage;

    public final ShapeableImageView logoImage;

    public final RelativeLayout logoLayout;

    public final RelativeLayout bottomLayout;

    public final LinearLayout bottomPanel;

    /**
     * The only list in this layout. Its adapter and layout manager are not set here.
     */
    public final RecyclerView recyclerView;

    public final RelativeLayout footerPanel;

    public final RelativeLayout footerCard;

    public final TextView captionText;

    public final TextView captionSubtext;

    public final TextView detailText;

    public final TextView detailSubtext;

    public final TextView footerText;

    public final TextView footerLabel;

    public final TextView footerCaption;

    public final TextView statusView;

    public final TextView logoText;

    public final TextView bottomText;

    public final ConstraintLayout contentLayout;

    /**
     * The parameter order follows no visible pattern and differs from the field order: rootView,
     * then the buttons, then the panels, and so on. Two parameters of the same type can be swapped
     * without a compile error. backButton and nextButton are an example, as are the many
     * RelativeLayout and TextView arguments, so a caller must match the list position by position.
     * Every final field is assigned exactly once by name below, and rootView is read by nothing.
     */
    public MainScreenBinding(CoordinatorLayout rootView, Button backButton,
            Button nextButton, LinearLayout leftPanel, LinearLayout rightPanel, 
            ImageButton closeButton, ImageButton menuButton, TextView titleView,
            RelativeLayout headerLayout, TextView subtitleView, TextView messageView,
            TextView statusView, ConstraintLayout contentLayout, ShapeableImageView avatarImage,
            CoordinatorLayout coordinatorLayout, RelativeLayout searchLayout,
            PatchTextView patchText, RelativeLayout firstCard, RelativeLayout secondCard,
            RelativeLayout thirdCard, ToolbarPair toolbarBinding, TextView footerText,
            RelativeLayout footerLayout, TextView detailText, TextView detailSubtext,
            RelativeLayout emptyLayout, TextView emptyText, ScrollView scrollView,
            ProgressBar progressBar, TextView captionText, TextView captionSubtext,
            ShapeableImageView logoImage, RelativeLayout logoLayout, TextView logoText,
            RelativeLayout bottomLayout, TextView bottomText, LinearLayout bottomPanel,
            RecyclerView recyclerView, TextView footerLabel, RelativeLayout footerPanel,
            TextView footerCaption, RelativeLayout footerCard) {
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.closeButton = closeButton;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.messageView = messageView;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.coordinatorLayout = coordinatorLayout;
        this.searchLayout = searchLayout;
        this.patchText = patchText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.toolbarBinding = toolbarBinding;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.detailText = detailText;
        this.detailSubtext = detailSubtext;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.captionText = captionText;
        this.captionSubtext = captionSubtext;
        this.logoImage = logoImage;
        this.logoLayout = logoLayout;
        this.logoText = logoText;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.bottomPanel = bottomPanel;
        this.recyclerView = recyclerView;
        this.footerLabel = footerLabel;
        this.footerPanel = footerPanel;
        this.footerCaption = footerCaption;
        this.footerCard = footerCard;
    }
}
