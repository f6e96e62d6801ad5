// Stand-in for the ad SDK's wrapper (obfuscated eb.hu) of native ad options.
package eb;

import Ka.c_2;

public class hu {
    public final c_2 options;

    public hu(c_2 options) {
        this.options = options;
    }
}
