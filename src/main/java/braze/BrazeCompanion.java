package braze;

/**
 * JGOBrazeExtension's companion; none of its members is called.
 */
public final class BrazeCompanion {
}
