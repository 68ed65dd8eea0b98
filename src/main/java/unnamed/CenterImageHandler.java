/*
 * Takes a Bitmap from a message's obj and passes it to the selected image view's
 * updateCenterViewImageWithSameScale; a null message or a null obj is ignored.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.jalmetro.activity.compose.JalmeTroFragement;

public class CenterImageHandler extends Handler {

	final JalmeTroFragement fragment;
	
	public CenterImageHandler(JalmeTroFragement fragement) {
		super();
		this.fragment = fragement;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg !=null){
			Bitmap bitmap = (Bitmap) msg.obj;
			if(bitmap !=null){
				JalmeTroFragement.getSelectedImageView(fragment).updateCenterViewImageWithSameScale(bitmap);
			}
		}
	}
}
