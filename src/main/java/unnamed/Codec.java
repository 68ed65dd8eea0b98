package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Codec provides methods to encode and decode objects.
 */
public interface Codec {
    /**
     * Decodes an object from the given InputStream
     *
     * @param stream The InputStream to decode from
     * @return The decoded object
     * @throws IOException When something fails during decoding
     */
    Object decode(InputStream stream) throws IOException;

    /**
     * Encodes an object to the given OutputStream
     *
     * @param stream  The stream to encode to
     * @param payload The object to encode
     * @throws IOException When something fails during encoding
     */
    void encode(OutputStream stream, Object payload) throws IOException;
}
