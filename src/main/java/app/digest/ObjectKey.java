/*
 * Wraps one object as a digest key: equality and hash code come straight from the wrapped object,
 * and what it adds to a digest is that object's string form.
 */
package app.digest;

import app.keys.DigestKey;

import com.bumptech.glide.c_2;

import java.security.MessageDigest;

public final class ObjectKey implements DigestKey {
    public final Object object;

    public ObjectKey(Object object) {
        c_2.p(object);
        this.object = object;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) obj).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two keys whose objects have the same toString text feed identical bytes, encoded with
        // DigestKey.CHARSET, even when equals tells them apart.
        messageDigest.update(this.object.toString().getBytes(DigestKey.CHARSET));
    }
}
