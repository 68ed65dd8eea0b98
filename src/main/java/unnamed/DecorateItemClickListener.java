package unnamed;

import android.view.View;

import com.obrora.activity.compose.MagComposeFragement;

/** A tap on a text, bubble or sticker of the magazine compose. */
public class DecorateItemClickListener implements View.OnClickListener {
	final MagComposeFragement fragment;

	public DecorateItemClickListener(MagComposeFragement fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onDecorateClicked(v);
	}
}
