// Stand-in for ktor-io's CharsetEncoder.encodeToByteArray: the first length chars of text, encoded.
package charsets;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.util.Arrays;

public final class CharsetEncoding {
    public static byte[] encode(CharsetEncoder encoder, String text, int length) {
        try {
            ByteBuffer buffer = encoder.encode(CharBuffer.wrap(text, 0, length));
            return Arrays.copyOf(buffer.array(), buffer.limit());
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
