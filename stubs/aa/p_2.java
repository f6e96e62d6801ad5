// Replacement for the HTTP library's request (obfuscated aa.p_2): method (0 GET, 1 POST with
// getParams() as a form), url, the two callbacks and the retry policy m. RequestQueue sends it.
package aa;

import java.util.Map;

import network.JsonRequest;

public abstract class p_2 {
    public final int method;
    public final String url;
    public final JsonRequest.JsonCallback listener;
    public final JsonRequest.ResultCallback errorListener;
    public f_2 m = new f_2(2500, 1, 1.0f);

    public p_2(int method, String url, JsonRequest.JsonCallback listener, JsonRequest.ResultCallback errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    public Map<String, String> getParams() {
        return null;
    }

    /** Turns the answer's body into what the listener gets. */
    public abstract Object parse(byte[] body, String contentType);
}
