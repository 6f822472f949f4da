// Stand-in for the mobile ads SDK's full-screen content callback (shrunk name g4.j_2); not the real SDK.
package g4;

public abstract class j_2 {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(a_2 adError);

    public abstract void onAdShowedFullScreenContent();
}
