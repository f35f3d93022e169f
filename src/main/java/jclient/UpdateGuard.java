package jclient;

public class UpdateGuard {
	public static <R> R enter(GuardedComponent a0) {
		return null;
	}

	public static <R> R exit(GuardedComponent a0) {
		return null;
	}
}
