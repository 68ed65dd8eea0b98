// Stand-in for the promotion-dialog SDK's button callback; the stand-in SDK shows no dialog, so it is never called.
package unnamed;

public interface ButtonEventListener {
	void onButtonClicked(int which);
}
