package jutils;

public class ModalGuard {

	public static void release() {
	}
}
