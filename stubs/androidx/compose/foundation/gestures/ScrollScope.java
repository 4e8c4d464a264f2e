// Stand-in for Compose foundation's ScrollScope (Google Maven): the scope a scroll block moves its state in.
package androidx.compose.foundation.gestures;

public interface ScrollScope {
    float scrollBy(float pixels);
}
