package jutils;

import java.util.LinkedList;

import javax.swing.SwingUtilities;

import feature.messages.ConfirmTask;

/** Runs its tasks one after another, the next when the one before has returned; on the event thread when asked. */
public class TaskQueue {
	private final LinkedList tasks = new LinkedList();
	private final boolean onEventThread;
	private boolean running;

	public TaskQueue() {
		this(false);
	}

	public TaskQueue(boolean p0) {
		onEventThread = p0;
	}

	public void add(ConfirmTask p0) {
		synchronized (this) {
			tasks.add(p0);
			if (running)
				return;
			running = true;
		}
		if (onEventThread)
			SwingUtilities.invokeLater(this::runAll);
		else
			new Thread(this::runAll, "TaskQueue").start();
	}

	private void runAll() {
		while (true) {
			Runnable task;
			synchronized (this) {
				if (tasks.isEmpty()) {
					running = false;
					return;
				}
				task = (Runnable) tasks.removeFirst();
			}
			try {
				task.run();
			} catch (RuntimeException e) {
				Logger.logError("Task failed", e);
			}
		}
	}
}
