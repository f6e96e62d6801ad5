// Stand-in for the ad SDK's wrapper (obfuscated eb.kr) of an AdListener.
package eb;

import ads.AdListener;

public class kr {
    public final AdListener listener;

    public kr(AdListener listener) {
        this.listener = listener;
    }
}
