// Stand-in for Kotlin's ByteArray.asList() view (a list over a byte array).
package bytes;

import java.util.AbstractList;

public final class ByteArrayView extends AbstractList<Byte> {
    private final byte[] bytes;

    public ByteArrayView(byte[] bytes) { this.bytes = bytes; }

    @Override
    public Byte get(int index) { return bytes[index]; }

    @Override
    public int size() { return bytes.length; }
}
