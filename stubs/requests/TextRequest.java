// Replacement for the HTTP library's string request: the listener gets the answer's body as a
// String, decoded in the charset the answer names (UTF-8 when it names none).
package requests;

import aa.p_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import network.JsonRequest;

public class TextRequest extends p_2 {
    public TextRequest(int method, String url, JsonRequest.JsonCallback listener, JsonRequest.ResultCallback errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Object parse(byte[] body, String contentType) {
        Charset charset = StandardCharsets.UTF_8;
        if (contentType != null && contentType.contains("charset=")) {
            charset = Charset.forName(contentType.substring(contentType.indexOf("charset=") + 8).trim());
        }
        return new String(body, charset);
    }
}
