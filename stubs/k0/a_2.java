// Stand-in for Compose UI's Constraints (Google Maven) under its R8 name, as a long: h = maxWidth
// (upper 32 bits), g = maxHeight (lower 32 bits).
package k0;

public final class a_2 {
    public static int h(long constraints) {
        return (int) (constraints >>> 32);
    }

    public static int g(long constraints) {
        return (int) constraints;
    }
}
