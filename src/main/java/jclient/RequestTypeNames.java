package jclient;

public class RequestTypeNames {
	public static String describe(int a0, int a1) {
		return null;
	}
}
