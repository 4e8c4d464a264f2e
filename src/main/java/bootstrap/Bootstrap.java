package bootstrap;

/**
 * The start-up step InternalServices runs before it observes the shake monitor. Nothing in the code
 * says what it sets up (no caller reads any state of it), so it does nothing more than be called.
 */
public final class Bootstrap {
    private Bootstrap() {
    }

    public static void initialize() {
    }
}
