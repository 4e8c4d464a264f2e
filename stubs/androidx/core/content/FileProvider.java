// Stand-in for androidx.core's FileProvider (Google Maven): a content URI for a file under the given
// authority (the file's path below the authority, as no provider paths XML is read).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
