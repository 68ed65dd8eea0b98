/*
 * Codec that reads and writes one object per stream with Java serialization, shared through a
 * lazily created instance.
 */
package unnamed;

import com.crashlytics.android.Crashlytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Java Serialization based Codec implementation.
 */
public class ObjectCodec implements Codec {
    private static ObjectCodec instance;

    /**
     * @return Singleton instance
     */
    public static ObjectCodec getInstance() {
        if (instance == null) {
            instance = new ObjectCodec();
        }

        return instance;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public Object decode(InputStream stream) throws IOException {
        ObjectInputStream oin = new ObjectInputStream(stream);
        Object payload = null;
        try {
            // A class that cannot be found is logged, and decode returns null instead of throwing;
            // IOExceptions still propagate to the caller.
            payload = oin.readObject();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        } finally {
            // Closing the ObjectInputStream also closes the caller's stream.
            oin.close();
        }

        return payload;
    }

    /**
     * {@inheritDoc}
     *
     * @throws IOException
     */
    @Override
    public void encode(OutputStream stream, Object payload) throws IOException {
        ObjectOutputStream oout = new ObjectOutputStream(stream);
        oout.writeObject(payload);
        // Closing flushes the serialized bytes and also closes the caller's stream, so the caller
        // cannot write to it afterwards.
        oout.close();

    }
}
