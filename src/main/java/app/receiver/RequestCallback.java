/*
 * Callback that receives a request's result bundle together with an error.
 */
package app.receiver;

import android.os.Bundle;

public interface RequestCallback {
    void onComplete(Bundle bundle, com.facebook.FacebookException error);
}
