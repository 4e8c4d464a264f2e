package meridian;

/**
 * JGOMeridianExtension's companion; none of its members is called.
 */
public final class MeridianCompanion {
}
