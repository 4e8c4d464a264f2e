package biometric;

/**
 * JGOBiometricExtension's companion; none of its members is called.
 */
public final class BiometricCompanion {
}
