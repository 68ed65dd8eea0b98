package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Utility class to hide the handler calls etc. for handling {@link Message}.
 * Clients of this class can implement ReflectiveMessageHandler and register
 * their listeners (the message/callback receiver) and target methods with
 * setListener2() to receive the handler messages.
 */
public class MessageDispatcher extends Handler {

    private ReflectiveMessageHandler listener2;

    private ReflectiveMessageHandler listener1;
    private ReflectiveMessageHandler listener0;
    private ReflectiveMessageHandler listener3;


    /**
     * Use this method to register a listener/callback receiver for message 2.
     *
     * @param l The listener/callback receiver with the target method
     */
    public void setListener2(ReflectiveMessageHandler l) {
        listener2 = l;
    }

    @Override
    public void handleMessage(Message msg) {
        ReflectiveMessageHandler listener = null;
        // Codes 0 to 3 select a listener; other codes are ignored, and so are codes whose listener
        // is unset.
        switch (msg.what) {
            case 0:
                listener = listener0;
                break;
            case 1:
                listener = listener1;
                break;
            case 2:
                listener = listener2;
                break;
            case 3:
                listener = listener3;
                break;
        }

        if (listener != null) {
            // msg.obj becomes the payload; dispatch runs on this handler's thread and may throw
            // IllegalArgumentException.
            listener.dispatch(msg.obj);
        }
    }
}
