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
     * For MSG_DRAG_STOP the drag is stopped before the drop at arg1. MSG_DRAG_MOVE moves the drag
     * to arg1. Other codes are ignored.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
            case DragListView.MSG_DRAG_STOP:
                view.stopDrag();
                view.onDrop(message.arg1);
                break;

            case DragListView.MSG_DRAG_MOVE:
                view.onDrag(message.arg1);
                break;
        }
    }
}
