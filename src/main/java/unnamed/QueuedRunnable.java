/*
 * Wraps a queued task so that, once the task returns, the queue is told and can start the next
 * pending task.
 */
package unnamed;

class QueuedRunnable implements Runnable {

	final OperationQueue queue;
	private Runnable task;
	private OperationQueue queueRef;

	public QueuedRunnable(OperationQueue queue,
			Runnable task, OperationQueue queueRef) {
		this.queue = queue;
		this.task = task;
		this.queueRef = queueRef;
	}

	public void run() {
		task.run();
		queueRef.onTaskFinished(task);
	}
}
