// Stand-in for an R8 short name: K builds Coil's ImageSource over a buffer.
package kotlin.jvm.internal;

import android.content.Context;
import coil.decode.ImageSource;

public final class m_2 {
    public static ImageSource K(hb.i_2 buffer, Context context) {
        return new ImageSource(buffer.getBuffer(), context);
    }
}
