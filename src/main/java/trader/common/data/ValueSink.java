package trader.common.data;

public class ValueSink {
	public <R> R setValue(String a0) {
		return null;
	}
}
