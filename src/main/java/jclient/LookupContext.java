package jclient;

/**
 * Where a contract lookup was started from; the lookup hands it back with its answer.
 */
public class LookupContext {

	private final String source;

	public LookupContext(String source) {
		this.source = source;
	}

	public String getSource() {
		return source;
	}
}
