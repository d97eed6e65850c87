/*
 * Implements ResourceTransformation as a no-op: transform returns the given resource whatever the
 * target size, and it adds nothing to the disk cache key.
 */
package app.image;

import com.bumptech.glide.g_2;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import transform.ResourceTransformation;

public final class IdentityTransformation implements ResourceTransformation {
    /**
     * The class holds no state, so one shared instance is enough.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(g_2 context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }


    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
