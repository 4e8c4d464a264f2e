/*
 * Declares an analyzer that turns an ImageHolder into a RecognitionResult and may fail with
 * MlKitException.
 */
package app.mlkit;

import com.google.mlkit.common.MlKitException;

import imaging.ImageHolder;

import recognition.RecognitionResult;

public abstract class Analyzer extends androidx.appcompat.view.menu.d_2 {
    public abstract RecognitionResult analyze(ImageHolder imageHolder) throws MlKitException;
}
