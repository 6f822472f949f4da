// Stand-in for the mobile ads SDK's load error (shrunk name g4.k_2); not the real SDK.
package g4;

public class k_2 extends a_2 {
    // The SDK's code for a request it can't serve, such as one with no ad unit id.
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public k_2(int code) {
        super(code);
    }
}
