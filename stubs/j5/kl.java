// Stand-in for the mobile ads SDK's client registry (shrunk name j5.kl); not the real SDK.
package j5;

public class kl {
    public static final kl f = new kl();

    public final il b = new il();
}
