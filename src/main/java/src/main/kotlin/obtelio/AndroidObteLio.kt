/*
 * Wraps an XML parser and folds the changing-configuration bits of every TypedArray read through
 * either getter into config. After a series of attribute reads, config holds the union of all
 * their bits. Equality and hashing cover both the parser and config.
 */
package obtelio

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import kotlin.jvm.internal.q_2
import org.xmlpull.v1.XmlPullParser

internal class AndroidObteLio(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config = 0

    fun getFloatAttribute(a: TypedArray, name: String, index: Int, default: Float): Float {
        val value = q_2.p0(a, xmlParser, name, index, default)
        addChangingConfigs(a.changingConfigurations)
        return value
    }

    fun getStringAttribute(a: TypedArray, index: Int): String? {
        val value = a.getString(index)
        addChangingConfigs(a.changingConfigurations)
        return value
    }

    fun addChangingConfigs(changingConfigs: Int) {
        // OR-ing only adds bits, so reading the same array twice leaves config unchanged.
        config = config or changingConfigs
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidObteLio) return false
        return xmlParser == other.xmlParser &&
                config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidObteLio(xmlParser=$xmlParser, config=$config)"
    }
}
