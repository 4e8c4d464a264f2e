package callbacks;

/**
 * A callback a Yoga config is made with (ExperimentConfig keeps it on its layout table).
 */
public interface ConfigCallback {
}
