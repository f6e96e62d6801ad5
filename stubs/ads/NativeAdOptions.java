// Stand-in for the ad SDK's native ad options and their builder: no options.
package ads;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
