// Stand-in for ML Kit's MlKitException (Google Maven).
package com.google.mlkit.common;

public class MlKitException extends Exception {
}
