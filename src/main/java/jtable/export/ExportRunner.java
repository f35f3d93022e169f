package jtable.export;

import java.util.Map;

/** Runs an export off the event thread. */
public class ExportRunner {
	private final ExportTask task;

	public ExportRunner() {
		this(null, new ExportTask());
	}

	public ExportRunner(Map a0, ExportTask a1) {
		task = a1;
	}

	public void start() {
		Thread thread = new Thread(task, "Export");
		thread.setDaemon(true);
		thread.start();
	}
}
