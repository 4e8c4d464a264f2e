// Stand-in for ML Kit's recognised text (Google Maven) under an R8-renamed package: a result with
// the matrix that maps it to the image; only made here.
package recognition;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzoy;

public final class RecognizedText {
    public RecognizedText(zzoy result, Matrix matrix) {
    }
}
