/*
 * Callback that receives a single result typed only as Object.
 */
package unnamed;

public interface ResultCallback {
	void onResult(Object result);
}
