// Stand-in for Compose foundation's MutableInteractionSource (Google Maven): no interactions occur.
package androidx.compose.foundation.interaction

class MutableInteractionSource
