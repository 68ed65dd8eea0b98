package unnamed;

import android.os.Handler;
import android.os.Message;

import com.obrora.activity.commonview.DragListView;

public class DragListHandler extends Handler {
    final DragListView view;

    public DragListHandler(DragListView view) {

        this.view = view;
    }

    /**
     * For 4097 the drag is stopped before the drop at arg1. 4098 moves the drag to arg1. Other
     * codes are ignored.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
            case 4097:
                view.stopDrag();
                view.onDrop(message.arg1);
                break;

            case 4098:
                view.onDrag(message.arg1);
                break;
        }
    }
}
