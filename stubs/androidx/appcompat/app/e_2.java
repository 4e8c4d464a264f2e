// Stand-in for two library classes that R8 placed under this one short name (Google Maven): the
// input content holder of appcompat before API 25 (Uri, ClipDescription, link Uri), and
// androidx.core.util.AtomicFile, which FilePropertyStore uses (writes go to "<file>.new", which
// replaces the file once complete). Its fields are plain Objects, as the callers cast them.
package androidx.appcompat.app;

import android.content.ClipDescription;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class e_2 {
    public final Object a;
    /** The content's description, or the AtomicFile's base file. */
    public final Object b;
    /** The link Uri, or the file an AtomicFile write goes to until it is finished. */
    public final Object c;

    public e_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.a = contentUri;
        this.b = description;
        this.c = linkUri;
    }

    public e_2(File base) {
        this.a = null;
        this.b = base;
        this.c = new File(base.getPath() + ".new");
    }

    /** startWrite: opens the ".new" file, making its folder if needed. */
    public FileOutputStream M() throws IOException {
        File file = (File) c;
        try {
            return new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            if (!file.getParentFile().mkdirs()) {
                throw new IOException("Failed to create directory for " + file, e);
            }
            return new FileOutputStream(file);
        }
    }

    /** failWrite: closes the stream and drops the unfinished ".new" file. */
    public void y(FileOutputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        ((File) c).delete();
    }

    /** rename: moves source over target, replacing a directory in the way. */
    public static void K(File source, File target) {
        if (target.isDirectory()) {
            target.delete();
        }
        source.renameTo(target);
    }
}
