// Stand-in for the mobile ads SDK's ad request and its builder (shrunk names g4.e_2, g4.e_2.a_2); not the real SDK.
package g4;

import j5.qn;
import j5.rn;

public class e_2 {
    private final rn requestData;

    public e_2(a_2 builder) {
        requestData = new rn(builder.requestBuilder);
    }

    public rn a() {
        return requestData;
    }

    public static class a_2 {
        final qn requestBuilder = new qn();
    }
}
