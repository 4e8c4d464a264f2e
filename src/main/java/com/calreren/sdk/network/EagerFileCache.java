/*
 * Maps a name, a scope and an optional extension to a file path under basePath, and makes sure the
 * scope's directory exists first. getFile reduces the extension to its last dotted suffix and
 * replaces unsafe characters in the name. It then calls scopeDirectory, which joins basePath and
 * the scope path and creates the directories on every call, and finally resolves the file name
 * against that directory.
 */
package com.calreren.sdk.network;

import com.calreren.sdk.ui.Preconditions2;
import com.calreren.sdk.util.CoroutineUtils;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.Regex;
import kotlinx.coroutines.CoroutineDispatcher;
import okio.FileSystem;
import okio.Path;

/** A file cache that keeps files in per-scope folders below a base path, creating them on demand */
public final class EagerFileCache {
    public final CoroutineContext coroutineContext;
    public final String basePath;
    public final FileSystem fileSystem;


    public EagerFileCache(CoroutineDispatcher coroutineContext, String basePath, FileSystem fileSystem) {
        Preconditions2.checkNotNullParameter(coroutineContext, "coroutineContext");
        Preconditions2.checkNotNullParameter(fileSystem, "fileSystem");
        this.coroutineContext = coroutineContext;
        this.basePath = basePath;
        this.fileSystem = fileSystem;
    }

    public final Path scopeDirectory(JGOEagerFileCache$Scope scope) throws java.io.IOException {
        Preconditions2.checkNotNullParameter(scope, "scope");
        String separator = Path.DIRECTORY_SEPARATOR;
        String s = this.basePath + "/" + scope.getPath();
        // Passing false asks okio not to normalize the path, so segments such as ".." stay as
        // given.
        Path dir = Path.get(s, false);
        // Creates any missing parent directories as well; it runs on every lookup, including when
        // the directory already exists.
        fileSystem.createDirectories(dir);
        return dir;
    }

    public final Path getFile(String name, JGOEagerFileCache$Scope scope, String extension) throws java.io.IOException {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(scope, "scope");

        String extensionBlock;
        if (extension != null) {
            String trimmed = CoroutineUtils.sanitize(extension);
            extensionBlock = null;
            if (trimmed != null) {
                Number dotIndex = kotlin.text.StringsKt.lastIndexOf(trimmed, '.', kotlin.text.StringsKt.getLastIndex(trimmed), false);
                // A dot at index 0, or no dot at all, gives no suffix. For a sanitized "photo.jpg"
                // the suffix is ".jpg", while ".jpg" or "jpg" yields an empty extension.
                if (dotIndex.intValue() <= 0) {
                    dotIndex = null;
                }
                if (dotIndex != null) {
                    String result = trimmed.substring(dotIndex.intValue());
                    Preconditions2.checkNotNullExpressionValue(result, "substring(...)");
                    extensionBlock = result;
                }
            }

            if (extensionBlock == null) {
                extensionBlock = "";
            }
        } else {
            extensionBlock = "";
        }

        String regexBlock = name;
        // Every character other than an ASCII letter, digit, underscore or hyphen becomes an
        // underscore. For example, "my file.v2" becomes "my_file_v2", so dots in the name never
        // produce a second extension.
        Regex regex = new Regex("[^a-zA-Z0-9_\\-]");
        String replaceValue = "_";
        regexBlock = regex.replace(regexBlock, replaceValue);

        Path scopeDirectory = scopeDirectory(scope);
        String name1 = regexBlock + extensionBlock;

        return scopeDirectory.resolve(name1);
    }
}
