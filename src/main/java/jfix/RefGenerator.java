package jfix;

public class RefGenerator {
	public static <R> R next() {
		return null;
	}
}
