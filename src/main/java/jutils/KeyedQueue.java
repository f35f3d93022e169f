package jutils;

import jalrotor.models.SummaryCallback;

public class KeyedQueue {
	public <R> R enqueue(String a0, SummaryCallback a1) {
		return null;
	}
}
