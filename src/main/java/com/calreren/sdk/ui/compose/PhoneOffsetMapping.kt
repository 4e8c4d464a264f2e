package com.calreren.sdk.ui.compose

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Ref

/**
 * OffsetMapping for phone number formatting.
 *
 * Maps cursor offsets between the raw input and the formatted text by lining up
 * their matching characters.
 */
class PhoneOffsetMapping(
    val originalText: Ref.ObjectRef<String>,
    val transformedText: AnnotatedString,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        // Read on every call, so the current raw text is used rather than a snapshot.
        val original = originalText.element
        val transformed = transformedText.text

        // An offset with no pair, such as the original's end, maps to the transformed length.
        return original.alignedWith(transformed)
            .firstOrNull { it.first == offset }
            ?.second ?: transformedText.length
    }

    /**
     * An inserted separator maps to the original index of the character after it.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val original = originalText.element
        val transformed = transformedText.text

        // If no original position lines up with the offset, the cursor goes to the end of the original
        return original.alignedWith(transformed)
            .firstOrNull { it.second == offset }
            ?.first ?: originalText.element.length
    }
}

// Pairs each index of [other] with the index of this string it lines up with;
// the index in this string only advances on a matching character, so inserted separators pair
// with the character after them.
private fun String.alignedWith(other: String): Sequence<Pair<Int, Int>> = sequence {
    var index = 0
    var otherIndex = 0
    // Ends at the end of either string, so end offsets are never yielded. Example: "abc" against
    // "a-bc" yields (0,0), (1,1), (1,2), (2,3).
    while (index < this@alignedWith.length && otherIndex < other.length) {
        yield(index to otherIndex)
        if (this@alignedWith[index] == other[otherIndex]) {
            index++
        }
        otherIndex++
    }
}
