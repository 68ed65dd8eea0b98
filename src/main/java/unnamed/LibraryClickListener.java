package unnamed;

import android.view.View;

import com.calmedex.activity.mainpage.ViewMainPage1;

/**
 * Main page item of the template library: reports "library" to the page's item listener.
 */
public class LibraryClickListener implements View.OnClickListener {
	final ViewMainPage1 page;

	public LibraryClickListener(ViewMainPage1 page) {
		this.page = page;
	}

	public void onClick(View view) {
		if (page.clickerListener != null) {
			page.clickerListener.onItemClicked(view, "library");
		}
	}
}
