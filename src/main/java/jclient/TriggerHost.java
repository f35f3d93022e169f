package jclient;

public class TriggerHost {
	// the thread that runs the triggers while any is registered
	private TriggerThread triggerThread;

	public static TriggerThread getTriggerThread(TriggerHost a0) {
		return a0.triggerThread;
	}

	public static void setTriggerThread(TriggerHost a0, Object a1) {
		a0.triggerThread = (TriggerThread) a1;
	}
}
