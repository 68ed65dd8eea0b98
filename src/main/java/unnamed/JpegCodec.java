/*
 * Codec that decodes a stream into a Bitmap with BitmapFactory and writes a Bitmap back out as
 * JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Codec implementation for JPEG images
 */
public class JpegCodec implements Codec {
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
        // The payload must be a Bitmap, or the cast throws ClassCastException.
        Bitmap bmp = (Bitmap) payload;
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    }

}
