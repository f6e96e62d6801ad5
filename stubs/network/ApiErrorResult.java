// Replacement for the HTTP library's failure kind: the server could not be reached.
package network;

public class ApiErrorResult extends ApiResult {
    public ApiErrorResult(String message) {
        super(message);
    }
}
