/*
 * Callback that receives a list of strings, plus a separate completion signal.
 */
package unnamed;

import java.util.ArrayList;

public interface ResultCallback2
{
    void onListReady(ArrayList<String> stringArrayList);
    void onComplete();
}
