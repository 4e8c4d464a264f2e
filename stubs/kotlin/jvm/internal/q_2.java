// Stand-in for an R8 short name of androidx.core's TypedArrayUtils (Google Maven): p0 =
// getNamedFloat, the attribute's float when the XML names it in the android namespace, else the
// default.
package kotlin.jvm.internal;

import android.content.res.TypedArray;
import android.database.Cursor;

import org.xmlpull.v1.XmlPullParser;

public final class q_2 {
    public static float p0(TypedArray a, XmlPullParser parser, String attrName, int resId, float defaultValue) {
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) == null) {
            return defaultValue;
        }
        return a.getFloat(resId, defaultValue);
    }

    // Another R8 name stored here: Compose UI's Density(Context).
    public static androidx.compose.ui.unit.Density j(android.content.Context context) {
        return androidx.compose.ui.unit.UnitsKt.Density(context.getResources().getDisplayMetrics().density,
                context.getResources().getConfiguration().fontScale);
    }

    // Another R8 name stored here: Cursor.getString by column name, null for an unknown column.
    public static String v0(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
