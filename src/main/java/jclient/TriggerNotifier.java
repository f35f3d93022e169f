package jclient;

import java.util.ArrayList;

public class TriggerNotifier implements Runnable {
	public TriggerNotifier() {
	}

	public TriggerNotifier(TriggerDispatcher a0, ArrayList a1) {
	}

	public void run() {
	}
}
