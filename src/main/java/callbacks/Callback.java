package callbacks;

/**
 * One of the callback types YogaHelpers' variants stand for; it declares nothing of its own.
 */
public interface Callback {
}
