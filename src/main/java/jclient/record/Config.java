package jclient.record;

/**
 * shortCircuit is read but never set (a leftover, false).
 */
final class Config {
	static boolean shortCircuit;

	private Config() {
	}
}
