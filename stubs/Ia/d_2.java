// Stand-in for the ad SDK's banner sizes (obfuscated Ia.d_2), in dp.
package Ia;

public class d_2 {
    public static final d_2 a = new d_2(320, 50);
    public static final d_2 e = new d_2(300, 250);
    public static final d_2 g = new d_2(320, 100);

    public final int width;
    public final int height;

    public d_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
