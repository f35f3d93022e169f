package jclient.record;

/** Base class for record fields */
public abstract class RecordField {
	private final String name;

	public RecordField( String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// The name is only exposed through this string. There is no getter.
		return "RecordField [" + name + "]";
	}
}
