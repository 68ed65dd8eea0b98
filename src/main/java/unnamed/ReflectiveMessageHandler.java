package unnamed;

import com.crashlytics.android.Crashlytics;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * Listening object and target method of a message sent.
 * 
 * 
 */
public class ReflectiveMessageHandler {
	/**
	 * Held weakly, so registering a handler does not keep the target alive.
	 */
	private WeakReference<Object> target;
	private String methodName;

	/**
	 * Create a new instance to keep a link to an objects method one is
	 * interested in.
	 * 
	 * @param target
	 *            The target object
	 * @param methodName
	 *            The method name
	 */
	public ReflectiveMessageHandler(Object target, String methodName) {
		this.target = new WeakReference<Object>(target);
		this.methodName = methodName;
	}

	/**
	 * Runs the object's method with the given payload (expects a one method with either exactly one argument (any type) or none at all).
	 * 
	 */
	public void dispatch(Object payload) {

		// If the target was collected, t is null and the call ends in IllegalArgumentException.
		Object t = target.get();
		try {
			// Only methods declared on the target's own class are searched; the first matching
			// name with zero or one fitting parameter wins.
			for (Method m : t.getClass().getDeclaredMethods()) {
				if (m.getName().equals(methodName)) {
					Class<?>[] args = m.getParameterTypes();
					if (args.length == 0) {
						m.setAccessible(true);
						m.invoke(t);
						break;
					} else if(args.length > 1) {
						continue;
					}
					Class<?> argClass = args[0];
					
					// A null payload throws here and ends in IllegalArgumentException.
					if(argClass.isAssignableFrom(payload.getClass())) {
						m.setAccessible(true);
						m.invoke(t, argClass.cast(payload));
						break;
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Crashlytics.logException(ex);
			throw new IllegalArgumentException();
		}
	}

}
