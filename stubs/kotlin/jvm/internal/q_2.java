// Stand-in for an R8 short name of androidx.core's TypedArrayUtils (Google Maven): p0 =
// getNamedFloat, the attribute's float when the XML names it in the android namespace, else the
// default.
package kotlin.jvm.internal;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

public final class q_2 {
    public static float p0(TypedArray a, XmlPullParser parser, String attrName, int resId, float defaultValue) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
            return defaultValue;
        }
        return a.getFloat(resId, defaultValue);
    }
}
