package feature.tape.query;

/**
 * What a search of the cached chunks found for a requested range.
 */
public class CacheChunkSearchResult {
	/**
	 * EXTEND_RIGHT: a chunk holds the range's start and grows to the right; EXTEND_LEFT: a chunk
	 * holds the range's end and grows to the left.
	 */
	public enum ExtendType {
		EXTEND_RIGHT, EXTEND_LEFT
	}
}
