// Stand-in for the mobile ads SDK's ad error (shrunk name g4.a_2); not the real SDK.
package g4;

public class a_2 {
    public final int a;

    public a_2(int code) {
        this.a = code;
    }
}
