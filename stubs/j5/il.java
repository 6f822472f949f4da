// Stand-in for the mobile ads SDK's client source (shrunk name j5.il); not the real SDK.
package j5;

public class il {
}
