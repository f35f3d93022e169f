package jutils;

import feature.messages.ConfirmTask;

public class TaskQueue {

	public TaskQueue() {
	}

	public TaskQueue(boolean p0) {
	}

	public void add(ConfirmTask p0) {
	}
}
