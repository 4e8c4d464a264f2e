package appsflyer;

/**
 * JGOAppsFlyerExtension's companion; none of its members is called.
 */
public final class AppsFlyerCompanion {
}
