// Replacement for the HTTP library's request queue: sends each request off the main thread and
// hands the answer, or the failure, to its callbacks on the main thread.
package aa;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.ApiEmptyResult;
import network.ApiErrorResult;
import network.ApiResult;
import network.ApiSuccessResult;

public class RequestQueue {
    /**
     * The setting that points requests at this machine: with it set to, say, http://127.0.0.1:8080,
     * a request keeps its path and query but goes to that address instead of the URL's own host.
     */
    public static final String BACKEND_PROPERTY = "backend.url";

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "request");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public p_2 a(p_2 request) {
        executor.execute(() -> {
            try {
                Object response = send(request);
                mainHandler.post(() -> request.listener.onResponse(response));
            } catch (ApiResult result) {
                mainHandler.post(() -> request.errorListener.onErrorResponse(result));
            }
        });
        return request;
    }

    private static Object send(p_2 request) throws ApiResult {
        int timeoutMs = request.m.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                return sendOnce(request, timeoutMs);
            } catch (SocketTimeoutException e) {
                if (attempt >= request.m.maxRetries) {
                    throw new ApiEmptyResult("No answer in " + timeoutMs + " ms from " + request.url);
                }
                timeoutMs += (int) (timeoutMs * request.m.backoffMultiplier);
            } catch (IOException e) {
                throw new ApiErrorResult("Could not reach " + request.url + ": " + e.getMessage());
            }
        }
    }

    private static Object sendOnce(p_2 request, int timeoutMs) throws IOException, ApiResult {
        HttpURLConnection connection = (HttpURLConnection) new URL(target(request.url)).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            if (request.method == 1) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form(request.getParams()).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new ApiSuccessResult("Server answered " + status + " for " + request.url);
            }
            try (InputStream in = connection.getInputStream()) {
                return request.parse(in.readAllBytes(), connection.getContentType());
            }
        } finally {
            connection.disconnect();
        }
    }

    static String target(String url) throws IOException {
        String local = System.getProperty(BACKEND_PROPERTY);
        return local == null ? url : local + new URL(url).getFile();
    }

    private static String form(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(param.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
            }
        }
        return body.toString();
    }
}
