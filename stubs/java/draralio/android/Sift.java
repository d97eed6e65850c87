// Stand-in for the Sift fraud-detection SDK (named draralio.android.Sift in this tree), which no
// registry serves. Only the members the app calls; open/collect/pause/resume/close do nothing.
package draralio.android;

import android.app.Activity;
import android.content.Context;

public final class Sift {
    private Sift() {
    }

    public static void open(Context context, Config config) {
    }

    public static void collect() {
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }

    public static void close() {
    }

    public static final class Config {
        final String accountId;
        final String beaconKey;
        final boolean disallowLocationCollection;

        Config(String accountId, String beaconKey, boolean disallowLocationCollection) {
            this.accountId = accountId;
            this.beaconKey = beaconKey;
            this.disallowLocationCollection = disallowLocationCollection;
        }

        public static final class Builder {
            private String accountId;
            private String beaconKey;
            private boolean disallowLocationCollection;

            public Builder withAccountId(String accountId) {
                this.accountId = accountId;
                return this;
            }

            public Builder withBeaconKey(String beaconKey) {
                this.beaconKey = beaconKey;
                return this;
            }

            public Builder withDisallowLocationCollection(boolean disallow) {
                this.disallowLocationCollection = disallow;
                return this;
            }

            public Config build() {
                return new Config(accountId, beaconKey, disallowLocationCollection);
            }
        }
    }
}
