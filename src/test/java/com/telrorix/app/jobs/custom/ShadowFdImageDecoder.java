package com.telrorix.app.jobs.custom;

import android.graphics.ImageDecoder;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric's legacy image decoder (4.18.1) has no shadow for SDK 35's nCreate(FileDescriptor, long, boolean, Source),
 * so ImageView.setImageURI of a file or content address gets no decoder. This hands that call to the legacy
 * stream decoder (its own file-descriptor one is unsupported). Named in robolectric.properties (tests and the run alike); native graphics is not used because
 * Robolectric ships no Linux Arm library for it.
 */
@Implements(value = ImageDecoder.class, minSdk = Build.VERSION_CODES.P, isInAndroidSdk = false)
public class ShadowFdImageDecoder extends ShadowImageDecoder {
    @Implementation(minSdk = Build.VERSION_CODES.VANILLA_ICE_CREAM)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
    }
}
