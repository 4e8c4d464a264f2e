// Stand-in for ML Kit's recognised text (Google Maven) under an R8-renamed package: a result with
// the matrix that maps it to the image.
package recognition;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzoy;

public final class RecognizedText {
    public final zzoy result;
    public final Matrix matrix;

    public RecognizedText(zzoy result, Matrix matrix) {
        this.result = result;
        this.matrix = matrix;
    }
}
