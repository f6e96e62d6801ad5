// Stand-in for the ad SDK's AdRequest: carries an empty bundle of request extras.
package ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle requestData = new Bundle();

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
