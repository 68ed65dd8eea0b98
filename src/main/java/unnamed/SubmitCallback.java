/*
 * Callback that receives a submitted value typed only as Object.
 */
package unnamed;

public interface SubmitCallback {
	void onSubmit(Object param);
}
