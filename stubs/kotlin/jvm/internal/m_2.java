// Stand-in for an R8 short name under which several outlines sit: K builds Coil's ImageSource over
// a buffer; J is Kotlin's FloatArray.copyOf(newSize).
package kotlin.jvm.internal;

import android.content.Context;
import coil.decode.ImageSource;

public final class m_2 {
    public static ImageSource K(hb.i_2 buffer, Context context) {
        return new ImageSource(buffer.getBuffer(), context);
    }

    public static float[] J(float[] array, int newSize) { return java.util.Arrays.copyOf(array, newSize); }
}
