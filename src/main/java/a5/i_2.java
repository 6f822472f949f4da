package a5;

public final class i_2 {
    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    public static boolean a(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }
}
