// Replacement for the HTTP library's retry policy (obfuscated aa.f_2): the timeout of one try, how
// many tries follow a timeout, and by how much each grows the timeout.
package aa;

public class f_2 {
    public final int timeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;

    public f_2(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
