package app.digest;

import app.keys.DigestKey;

import java.security.MessageDigest;

/**
 * Has no fields and does not override equals, so instances compare by identity. Use the shared
 * EMPTY.
 */
public final class EmptySignature implements DigestKey {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // An empty signature adds nothing to the digest.
    }

    @Override // java.lang.Object
    public final String toString() {
        return "EmptySignature";
    }
}
