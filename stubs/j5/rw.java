// Stand-in for the mobile ads SDK's mediation adapter source (shrunk name j5.rw); not the real SDK.
package j5;

public class rw {
}
