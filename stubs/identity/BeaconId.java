// Stand-in for R8-renamed key parameters (a library internal): the number of keys and their length.
package identity;

public final class BeaconId {
    public final int keyCount;
    public final int keyLength;

    public BeaconId(int keyCount, int keyLength) {
        this.keyCount = keyCount;
        this.keyLength = keyLength;
    }
}
