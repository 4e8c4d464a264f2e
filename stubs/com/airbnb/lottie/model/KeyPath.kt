// Stand-in for Lottie's KeyPath (com.airbnb.android:lottie, an AAR): the path of layer names a
// dynamic property applies to.
package com.airbnb.lottie.model

class KeyPath(vararg keys: String) {
    val keys: List<String> = keys.toList()
}
