// Replacement for the HTTP library's failure: why a request brought no answer to read.
package network;

public class ApiResult extends Exception {
    public ApiResult(String message) {
        super(message);
    }
}
