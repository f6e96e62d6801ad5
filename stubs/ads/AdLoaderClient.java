// Stand-in for the ad SDK's client that starts a native ad loader builder.
package ads;

import android.content.Context;

public class AdLoaderClient {
    private static final AdLoaderClient INSTANCE = new AdLoaderClient();

    public static AdLoaderClient getInstance() {
        return INSTANCE;
    }

    public AdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, MediationAdapterCreator adapterCreator) {
        return new AdLoaderBuilder(adUnitId);
    }
}
