package jclient;

public class RequestTypeNames {
	public static <R> R describe(int a0, int a1) {
		return null;
	}
}
