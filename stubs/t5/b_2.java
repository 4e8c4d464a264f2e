// Stand-in for Compose runtime's invalidApplier (Google Maven) under an R8 name.
package t5;

public final class b_2 {
    public static void U() {
        throw new IllegalStateException("Invalid applier");
    }
}
