package jclient;

/**
 * A contract's open market data request tags, by data type and book side: a cancel carries the
 * tag of the request it ends.
 */
public class TagRegistry {
	private final java.util.Map<java.util.List<Object>, GenericTag> tags = new java.util.concurrent.ConcurrentHashMap<java.util.List<Object>, GenericTag>();

	public GenericTag getTag(Object dataType, Object topQuote) {
		return tags.get(java.util.Arrays.asList(dataType, topQuote));
	}

	public void putTag(Object dataType, Object topQuote, GenericTag tag) {
		tags.put(java.util.Arrays.asList(dataType, topQuote), tag);
	}

	public GenericTag removeTag(Object dataType, Object topQuote) {
		return tags.remove(java.util.Arrays.asList(dataType, topQuote));
	}
}
