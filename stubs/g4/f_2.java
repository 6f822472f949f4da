// Stand-in for the mobile ads SDK's ad size (shrunk name g4.f_2); not the real SDK.
package g4;

public class f_2 {
    // The standard banner, 320 x 50 dp.
    public static final f_2 l = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
