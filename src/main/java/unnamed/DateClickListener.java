package unnamed;

import android.view.View;

import com.obrora.activity.link.view.LinkBaseView;

/**
 * A tap on a link body's date label shows or hides the date.
 */
public class DateClickListener implements View.OnClickListener {
	final LinkBaseView view;
	final LinkBaseView body;

	public DateClickListener(LinkBaseView view, LinkBaseView body) {
		this.view = view;
		this.body = body;
	}

	@Override
	public void onClick(View v) {
		body.subDateLabel().setAlpha(body.subDateLabel().getAlpha() > 0F ? 0F : 1F);
	}
}
