// Replacement for the HTTP library's failure kind: no answer came in time.
package network;

public class ApiEmptyResult extends ApiResult {
    public ApiEmptyResult(String message) {
        super(message);
    }
}
