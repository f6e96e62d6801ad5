// Stand-in for the ad SDK's wrapper of an AdListener.
package ads;

public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
