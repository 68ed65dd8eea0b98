package unnamed;

import com.obrora.application.ObroRaApplication;

import photo.collage.photo.grid.photo.editor.fotoable.instamag.R;

/**
 * The text shown for a Renren error code.
 */
public class RenrenErrorMessages {
	public static String forErrorCode(int code) {
		return ObroRaApplication.appContext.getString(R.string.renren_error, code);
	}
}
