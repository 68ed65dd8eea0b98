/*
 * Runs submitted Runnables on a cached thread pool, at most four at a time, while extra tasks wait
 * in FIFO order. enqueue adds a task to the pending list and starts one if a slot is free. Each
 * QueuedRunnable calls onTaskFinished when its task returns, which frees that slot and starts the
 * next pending task. Every list change happens under the queue's lock.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OperationQueue {

	private static OperationQueue instance;

	private int maxActive = 4;
	private LinkedList<Runnable> activeTasks = new LinkedList<Runnable>();
	private LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();

	private ExecutorService executor = Executors.newCachedThreadPool();

	public static OperationQueue getInstance() {
		if(instance == null) {
			instance = new OperationQueue();
		}
		
		return instance;
	}
	
	public synchronized void enqueue(Runnable task) {
		pendingTasks.add(task);
		if(activeTasks.size() < maxActive) {
			startNext();
		}
	}

	private synchronized void startNext() {
		Log.d("OperationQueue", "Starting runnable with active count: " + activeTasks.size());
		if(!pendingTasks.isEmpty()) {
			Runnable r = pendingTasks.get(0);
			pendingTasks.remove(0);
			activeTasks.add(r);
			executor.execute(new QueuedRunnable(this, r, this));
		}
	}

	public synchronized void onTaskFinished(Runnable r) {
		activeTasks.remove(r);
		startNext();
	}
}
