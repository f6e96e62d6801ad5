// Stand-in for the ad SDK's client (obfuscated eb.Er) that starts a native ad loader builder.
package eb;

import android.content.Context;

public class Er {
    private static final Er INSTANCE = new Er();

    public static Er c() {
        return INSTANCE;
    }

    public Or a(Context context, String adUnitId, Zx adapterCreator) {
        return new Or(adUnitId);
    }
}
