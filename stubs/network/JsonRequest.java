// Replacement for the HTTP library's callbacks: the answer's body, or why there is none.
package network;

public interface JsonRequest {
    interface JsonCallback {
        void onResponse(Object response);
    }

    interface ResultCallback {
        void onErrorResponse(ApiResult result);
    }
}
