package jutils;

/**
 * Frees what closed windows left behind.
 */
public class ResourceCleaner {
	public static void clean() {
		System.runFinalization();
	}
}
