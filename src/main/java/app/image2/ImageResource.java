/*
 * Wraps a decoded image as a Glide resource, with type choosing how data is reported, sized and
 * released. getResourceClass, getSize, recycle and get all switch on the same code, so type and
 * the runtime class of data must agree, or the casts throw. The File and byte[] constructors fix
 * type to 3 and 1, while the general constructor takes any pairing.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.stream.BitmapUtils;
import com.bumptech.glide.load.engine.Resource;

public final class ImageResource implements Resource {

    /** 0: Bitmap, 1: byte[], 2: AnimatedImageDrawable, 3: File */
    public final int type;
    /**
     * Held as Object; the type code decides which cast is applied to it.
     */
    public final Object data;

    public ImageResource(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public ImageResource(File file) {
        type = 3;
        com.bumptech.glide.c_2.p(file);
        data = file;
    }

    public ImageResource(byte[] bytes) {
        type = 1;
        com.bumptech.glide.c_2.p(bytes);
        data = bytes;
    }

    @Override // engine.Resource
    public final Class getResourceClass() {
        switch (type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            case 2:
                return Drawable.class;
            default:
                // Type 3 and any unknown code report the data's own runtime class, such as File.
                return data.getClass();
        }
    }

    @Override // engine.Resource
    public final int getSize() {
        switch (type) {
            case 0:
                Bitmap bitmap = (Bitmap) data;
                return BitmapUtils.getBitmapByteSize(bitmap);
            case 1:
                return ((byte[]) data).length;
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) data;
                // Despite the name, this holds the pixel count: intrinsic height times intrinsic
                // width.
                int intrinsicHeight = animatedImageDrawable.getIntrinsicHeight() * animatedImageDrawable.getIntrinsicWidth();

                // The config is fixed to ARGB_8888, so the switch below always yields 4 bytes per
                // pixel.
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                char[] chars = BitmapUtils.CHARS;
                int bytesPerPixel = 1;
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
                switch (config) {
                    case ALPHA_8:
                        break;
                    case RGB_565:
                    case ARGB_4444:
                        bytesPerPixel = 2;
                        break;
                    case RGBA_F16:
                        bytesPerPixel = 8;
                        break;
                    default:
                        bytesPerPixel = 4;
                        break;
                }
                // Doubles the single-frame byte size. For example, a 100 by 100 animation gives
                // 10,000 × 4 × 2 = 80,000.
                return intrinsicHeight * bytesPerPixel * 2;
            default:
                // File-backed and unknown types report a size of 1.
                return 1;
        }
    }

    @Override // engine.Resource
    public final void recycle() {
        switch (type) {
            case 2:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) data;
                // Only the animated drawable is released: it is stopped and its animation
                // callbacks are cleared. Other types are left as they are.
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                return;
            default:
                break;
        }
    }

    @Override // engine.Resource
    public final Object get() {
        switch (type) {
            case 0:
                // Returns the wrapped object itself, not a copy.
                return (Bitmap) data;
            case 1:
                return (byte[]) data;
            case 2:
                return (AnimatedImageDrawable) data;
            default:
                return data;
        }
    }
}
