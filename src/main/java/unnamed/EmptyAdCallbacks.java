/*
 * Gives a lifecycle object whose create, resume and pause hooks do nothing, reached through one
 * instance made on first use.
 */
package unnamed;

import android.content.Context;

/**
 * Dummy ad callbacks
 */
public class EmptyAdCallbacks extends AdLifecycle {
  private static EmptyAdCallbacks instance;

  public static EmptyAdCallbacks getInstance() {
    // Built on the first call and returned unchanged on every later call.
    if (instance == null) {
      instance = new EmptyAdCallbacks();
    }

    return instance;
  }

  @Override
  public void onCreate(Context context) {

  }

  @Override
  public void onResume(Context context) {

  }

  @Override
  public void onPause(Context context) {

  }
}
