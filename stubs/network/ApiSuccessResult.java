// Replacement for the HTTP library's failure kind: the server answered, but with an error status.
package network;

public class ApiSuccessResult extends ApiResult {
    public ApiSuccessResult(String message) {
        super(message);
    }
}
