/*
 * Theme that combines colours, font settings and images, passes through a Parcel, and lazily turns
 * its settings into Android drawing objects. Only colors, fonts and images are parcelled and take
 * part in equals and hashCode. The cached progress drawable and the two typefaces are runtime
 * state that must be rebuilt after unparcelling. loadFonts has to run with a Context before
 * getTypeface gives a bold result for a theme without a custom font. getLayeredDrawable builds its
 * drawable on its first successful call and then reuses it.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.Checks;

import com.telrorix.app.jobs.R;

import androidx.core.content.res.ResourcesCompat;
import kotlin.collections.CollectionsKt;

public final class InternalTheme implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Nested values are read inline in the order colors, fonts, images, with no marker before them.
            return new InternalTheme((ColorScheme) ColorScheme.CREATOR.createFromParcel(parcel), (FontSettings) FontSettings.CREATOR.createFromParcel(parcel), (ImageSet) ImageSet.CREATOR.createFromParcel(parcel));
        }

        public Object[] newArray(int size) {
            return new InternalTheme[size];
        }
    };
    public final ColorScheme colors;
    /**
     * Set by getLayeredDrawable on first success and never cleared; not parcelled.
     */
    public LayerDrawable cachedDrawable;
    public final FontSettings fonts;
    public final ImageSet images;
    /**
     * Loaded by loadFonts from fonts.fontRes; stays null while that id is 0 or loadFonts has not
     * run.
     */
    public Typeface regularTypeface;
    /**
     * Bundled font loaded on every loadFonts call; getTypeface uses it only for bold text when no
     * custom font is loaded.
     */
    public Typeface boldTypeface;

    public InternalTheme() {
        // All colours are 0, bold is on with no font resource, sizes are 18, 18 and 16, and the
        // image lists are empty with no image ids, so loadFonts sets no custom font and
        // getLayeredDrawable returns null.
        this(new ColorScheme(0, 0, 0, 0, 0, 0, 0, 0), new FontSettings(true, 0, 18, 18, 16), new ImageSet(CollectionsKt.emptyList(), CollectionsKt.emptyList(), null, null));
    }

    public InternalTheme(ColorScheme colors, FontSettings fonts, ImageSet images) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        Intrinsics.checkNotNullParameter(fonts, "fonts");
        Intrinsics.checkNotNullParameter(images, "images");
        this.colors = colors;
        this.fonts = fonts;
        this.images = images;
    }

    /**
     * Builds (once) a three-layer drawable for a progress bar from the two theme images,
     * scaled to 50dp; returns null when either image is missing.
     */
    public final LayerDrawable getLayeredDrawable(Context context) {
        LayerDrawable drawable = this.cachedDrawable;
        // A null result is not cached, so a theme without both ids re-checks them on every call.
        if (drawable == null) {
            ImageSet images = this.images;
            Integer primaryResId = images.primaryImageResId;
            if (primaryResId != null && images.secondaryImageResId != null) {
                Integer secondaryResId = images.secondaryImageResId;
                if (primaryResId != null && secondaryResId != null) {
                    int width = Checks.dpToPx(context, 50);
                    int height = Checks.dpToPx(context, 50);
                    Resources resources = context.getResources();
                    Integer primary = images.primaryImageResId;
                    if (primary == null) {
                        Intrinsics.throwNpe();
                    }

                    Bitmap bitmap1 = BitmapFactory.decodeResource(resources, primary.intValue());
                    Resources secondaryResources = context.getResources();
                    if (secondaryResId == null) {
                        Intrinsics.throwNpe();
                    }

                    Bitmap bitmap2 = BitmapFactory.decodeResource(secondaryResources, secondaryResId.intValue());
                    BitmapDrawable progressDrawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap1, width, height, true));
                    BitmapDrawable backDrawable = new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap2, width, height, true));
                    // Layers 0 and 1 both show the secondary image and layer 2 the primary; the
                    // ids set below are the ones a progress bar looks up for its background,
                    // secondary progress and progress.
                    LayerDrawable layers = new LayerDrawable(new Drawable[]{backDrawable, backDrawable, progressDrawable});
                    layers.setId(0, android.R.id.background);
                    layers.setId(1, android.R.id.secondaryProgress);
                    layers.setId(2, android.R.id.progress);
                    // Built from the first caller's Context and resources; later calls with any
                    // Context get this same drawable.
                    this.cachedDrawable = layers;
                }

                drawable = this.cachedDrawable;
            } else {
                drawable = null;
            }
        }

        return drawable;
    }

    /**
     * Returns the custom font (or sans-serif-medium); when bold is requested the bold variant
     * is used, falling back to the bundled font if no custom font was loaded.
     */
    public final Typeface getTypeface() {
        Typeface typeface = this.regularTypeface;
        if (typeface == null) {
            typeface = Typeface.create("sans-serif-medium", 0);
        }

        // Style 1 is Typeface.BOLD. With a custom font, its bold variant is returned. Without one,
        // the computed sans-serif-medium bold is discarded in favour of boldTypeface, which stays
        // null until loadFonts has run.
        if (this.fonts.bold) {
            typeface = Typeface.create(typeface, 1);
            if (this.regularTypeface == null) {
                typeface = this.boldTypeface;
            }
        }

        // When bold is off, this is the custom font, or sans-serif-medium in normal style when
        // none is loaded.
        return typeface;
    }

    public final void loadFonts(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Reloaded on every call, unlike the regular face.
        this.boldTypeface = ResourcesCompat.getFont(context, R.font.ub_font);
        int fontRes;
        // The regular face is loaded at most once; a fontRes of 0 leaves it null, so getTypeface
        // falls back.
        if (this.regularTypeface == null) {
            fontRes = this.fonts.fontRes;
            if (fontRes != 0) {
                this.regularTypeface = ResourcesCompat.getFont(context, fontRes);
            }
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares only the three parcelled parts and ignores the cached drawable and typefaces, so a
     * freshly unparcelled theme equals its source.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InternalTheme) {
                InternalTheme theme = (InternalTheme) other;
                ColorScheme otherColors = theme.colors;
                if (Intrinsics.areEqual(this.colors, otherColors) && Intrinsics.areEqual(this.fonts, theme.fonts) && Intrinsics.areEqual(this.images, theme.images)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        ColorScheme colors = this.colors;
        int result;
        if (colors != null) {
            result = colors.hashCode();
        } else {
            result = 0;
        }

        // Combines the parts as (colors * 31 + fonts) * 31 + images; for part hashes 1, 2 and 3
        // that is (31 + 2) * 31 + 3 = 1026.
        result *= 31;
        FontSettings fonts = this.fonts;
        int part;
        if (fonts != null) {
            part = fonts.hashCode();
        } else {
            part = 0;
        }

        result = (result + part) * 31;
        ImageSet images = this.images;
        if (images != null) {
            part = images.hashCode();
        } else {
            part = 0;
        }

        return result + part;
    }

    public String toString() {
        // The nested classes do not override toString, so they print in Object's default form.
        return "UbInternalTheme(colors=" + this.colors + ", fonts=" + this.fonts + ", images=" + this.images + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The nested parts go inline in the same colors, fonts, images order that CREATOR reads;
        // the flags argument is not passed on.
        this.colors.writeToParcel(parcel, 0);
        this.fonts.writeToParcel(parcel, 0);
        this.images.writeToParcel(parcel, 0);
    }
}
