// Stand-in for androidx.core.util.AtomicFile (AndroidX, Google Maven) under the R8 name that
// FilePropertyStore uses: writes go to "<base>.new", which replaces the base file once complete.
package androidx.appcompat.app;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class e_2 {
    /** The base file. */
    public final File b;
    /** The file a write goes to until it is finished. */
    public final File c;

    public e_2(File base) {
        this.b = base;
        this.c = new File(base.getPath() + ".new");
    }

    /** startWrite: opens the ".new" file, making its folder if needed. */
    public FileOutputStream M() throws IOException {
        try {
            return new FileOutputStream(c);
        } catch (FileNotFoundException e) {
            if (!c.getParentFile().mkdirs()) {
                throw new IOException("Failed to create directory for " + c, e);
            }
            return new FileOutputStream(c);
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
        c.delete();
    }

    /** rename: moves source over target, replacing a directory in the way. */
    public static void K(File source, File target) {
        if (target.isDirectory()) {
            target.delete();
        }
        source.renameTo(target);
    }
}
