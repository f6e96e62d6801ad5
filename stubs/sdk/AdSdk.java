// Stand-in for the ad SDK's entry point: initialising only records the app id.
package sdk;

import android.content.Context;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    public String appId;

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, Object listener) {
        this.appId = appId;
    }
}
