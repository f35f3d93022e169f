package jutils;

public class TaskQueue {

	public TaskQueue() {
	}

	public TaskQueue(boolean p0) {
	}
}
