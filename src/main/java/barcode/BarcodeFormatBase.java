/*
 * An abstract base whose override of u() always returns 9.
 */
package barcode;

import com.bumptech.glide.e_2;

public abstract class BarcodeFormatBase extends e_2 {


    @Override
    public final int u() {
        return 9;
    }
}
