package unnamed;

import com.brinedor.autowakeup.BGService;

/**
 * The wake-up service's loop: one check a pass (each pass waits inside) while the service runs.
 */
public class PushLoopTask implements Runnable {
	final BGService service;

	public PushLoopTask(BGService service) {
		this.service = service;
	}

	@Override
	public void run() {
		while (service.running) {
			BGService.runCheck(service);
		}
	}
}
