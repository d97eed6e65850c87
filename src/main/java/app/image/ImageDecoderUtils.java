/*
 * Static helpers that set up an android ImageDecoder: force software bitmap allocation, request
 * the low-RAM memory size policy, or check that an object is an ImageDecoder.Source.
 */
package app.image;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderUtils {

    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }


    public static void checkImageSource(Object source) {
        // Throws ClassCastException if the object is not an ImageDecoder.Source.
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }


    public static void setMemorySizePolicyLowRam(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }
}
