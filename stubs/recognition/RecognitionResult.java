// Stand-in for an R8-renamed ML Kit recognition result (Google Maven).
package recognition;

public final class RecognitionResult {
}
