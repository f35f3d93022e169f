package trader.common.data;

public class ValueSink {
	private String value;

	/** Keeps the value as it came, unparsed. */
	public <R> R setValue(String a0) {
		value = a0;
		return null;
	}
}
