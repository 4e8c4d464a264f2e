// Stand-in for androidx.core's platform input content (Google Maven) under an R8-renamed package.
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public final class PlatformInputContent {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public PlatformInputContent(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
