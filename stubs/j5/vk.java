// Stand-in for the mobile ads SDK's load configuration (shrunk name j5.vk); not the real SDK.
package j5;

public class vk {
    public static vk g() {
        return new vk();
    }
}
