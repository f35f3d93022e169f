package jclient;

import java.util.ArrayList;

public class TriggerNotifier {
	public TriggerNotifier() {
	}

	public TriggerNotifier(TriggerDispatcher a0, ArrayList a1) {
	}
}
