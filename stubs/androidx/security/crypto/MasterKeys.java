// Stand-in for androidx.security:security-crypto's MasterKeys (Google Maven only): names the
// master key alias; no key is made, as the EncryptedSharedPreferences stand-in does not encrypt.
package androidx.security.crypto;

public final class MasterKeys {
    public static final String AES256_GCM_SPEC = "AES256_GCM";

    public static String getOrCreate(String keySpec) {
        return "_androidx_security_master_key_";
    }
}
