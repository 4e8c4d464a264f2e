// Stand-in for androidx.documentfile's DocumentFile (Google Maven), over a plain file: its URI,
// and a new file created in it as a directory.
package androidx.documentfile.provider;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class DocumentFile {
    private final File file;

    protected DocumentFile(File file) {
        this.file = file;
    }

    public static DocumentFile fromFile(File file) {
        return new DocumentFile(file);
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }

    /** A new empty file named displayName in this directory, or null when it can't be made. */
    public DocumentFile createFile(String mimeType, String displayName) {
        File created = new File(file, displayName);
        try {
            return created.createNewFile() ? new DocumentFile(created) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
