// Stand-in for EncryptedSharedPreferences under its R8 short name (androidx.security:security-crypto):
// a = EncryptedSharedPreferences.create.
package androidx.security.crypto;

import android.content.Context;

public final class c_2 extends EncryptedSharedPreferences {
    private c_2(String fileName, Context context) {
        super(fileName, context);
    }

    public static c_2 a(String fileName, String masterKeyAlias, Context context,
            PrefKeyEncryptionScheme keyScheme, PrefValueEncryptionScheme valueScheme) {
        return new c_2(fileName, context);
    }
}
