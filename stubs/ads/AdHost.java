// Stand-in for the ad SDK's host of a native ad's media: it keeps the listener told when playback
// finishes. The stand-in plays nothing, so that never happens.
package ads;

public class AdHost {
    private AdHostListener listener;

    public void setListener(AdHostListener listener) {
        this.listener = listener;
    }

    public AdHostListener getListener() {
        return listener;
    }

    public abstract static class AdHostListener {
        public abstract void onFinished();
    }
}
