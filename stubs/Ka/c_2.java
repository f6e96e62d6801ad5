// Stand-in for the ad SDK's native ad options (obfuscated Ka.c_2) and their builder a_2: no options.
package Ka;

public class c_2 {
    public static class a_2 {
        public c_2 a() {
            return new c_2();
        }
    }
}
