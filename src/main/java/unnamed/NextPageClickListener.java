package unnamed;

import android.view.View;

import com.calmedex.activity.mainpage.ViewMainPage1;

/**
 * Main page item of the next page: reports "next_page" to the page's item listener.
 */
public class NextPageClickListener implements View.OnClickListener {
	final ViewMainPage1 page;

	public NextPageClickListener(ViewMainPage1 page) {
		this.page = page;
	}

	public void onClick(View view) {
		if (page.clickerListener != null) {
			page.clickerListener.onItemClicked(view, "next_page");
		}
	}
}
