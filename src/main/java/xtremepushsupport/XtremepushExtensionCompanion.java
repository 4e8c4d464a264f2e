package xtremepushsupport;

/**
 * JGOXtremepushExtension's companion; none of its members is called.
 */
public final class XtremepushExtensionCompanion {
}
