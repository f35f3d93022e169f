package jclient;

public class TriggerHost {
	public static TriggerThread getTriggerThread(TriggerHost a0) {
		return null;
	}

	public static <R> R setTriggerThread(TriggerHost a0, Object a1) {
		return null;
	}
}
