package unnamed;

import android.view.View;

import com.calmedex.activity.mainpage.ViewMainPage1;

/**
 * Main page item of the music album: reports "music_book" to the page's item listener.
 */
public class MusicBookClickListener implements View.OnClickListener {
	final ViewMainPage1 page;

	public MusicBookClickListener(ViewMainPage1 page) {
		this.page = page;
	}

	public void onClick(View view) {
		if (page.clickerListener != null) {
			page.clickerListener.onItemClicked(view, "music_book");
		}
	}
}
