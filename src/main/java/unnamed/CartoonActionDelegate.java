package unnamed;

import com.valberex.lib.CARTOON_ACTION;

/** Receives the panel picked on the cartoon action bar. */
public interface CartoonActionDelegate {
	void cartoonActionViewClicked(CARTOON_ACTION action);
}
