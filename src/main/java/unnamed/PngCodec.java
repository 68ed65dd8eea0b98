/*
 * Codec that decodes a stream into a Bitmap through BitmapFactory and encodes a Bitmap as PNG,
 * shared through a lazily created instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Codec implementation for PNG images
 */
public class PngCodec implements Codec {
    private static PngCodec instance;

    /**
     * @return The PngCodec singleton
     */
    public static PngCodec getInstance() {

        if (instance == null) {
            instance = new PngCodec();
        }

        return instance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object decode(InputStream stream) {
        return BitmapFactory.decodeStream(stream);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void encode(OutputStream stream, Object payload) {
        Bitmap bmp = (Bitmap) payload;
        // PNG is lossless, so the quality value 100 does not change the output; the payload must
        // be a Bitmap, or the cast throws.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
}
