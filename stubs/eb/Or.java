// Stand-in for the ad SDK's native ad loader builder (obfuscated eb.Or): keeps the ad unit id, the
// listeners and the options until Ia.b_2 loads.
package eb;

import android.os.RemoteException;

public class Or {
    public final String adUnitId;
    public wv nativeListener;
    public kr adListener;
    public hu options;

    public Or(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(wv nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void a(kr adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public void a(hu options) throws RemoteException {
        this.options = options;
    }

    public Or ra() throws RemoteException {
        return this;
    }
}
