// Stand-in for the mobile ads SDK's load options (shrunk name j5.al); not the real SDK.
package j5;

public class al {
    public final int orientation;

    public al(int orientation) {
        this.orientation = orientation;
    }
}
