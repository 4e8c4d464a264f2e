// Stand-in for androidx.core's platform input content (Google Maven) under an R8-renamed package;
// nothing reads what it wraps.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class PlatformInputContent {
    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
