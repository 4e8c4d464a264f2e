// Stand-in for Compose runtime's empty-slot marker (Google Maven) under its R8 name.
package e6;

public final class d_2 {
}
