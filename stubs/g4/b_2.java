// Stand-in for the mobile ads SDK's banner listener (shrunk name g4.b_2); not the real SDK.
package g4;

public abstract class b_2 {
    // The banner loaded.
    public abstract void e();

    // The banner failed to load.
    public abstract void c(k_2 error);

    // The ad was closed.
    public abstract void f();
}
