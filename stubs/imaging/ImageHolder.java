// Stand-in for an R8-renamed ML Kit input image (Google Maven).
package imaging;

public final class ImageHolder {
}
