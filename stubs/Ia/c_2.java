// Stand-in for the ad SDK's ad request (obfuscated Ia.c_2) and its builder a_2: an empty bundle of
// request extras.
package Ia;

import android.os.Bundle;

public class c_2 {
    public final Bundle a = new Bundle();

    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
