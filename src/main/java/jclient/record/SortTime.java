/*
 * Holds an immutable time and sequence number pair, with ZERO as one shared instance whose fields
 * are both zero; toString prints them as time/sequence.
 */
package jclient.record;

/** Time with a sequence number, used for ordering */
public class SortTime {
	public static final SortTime ZERO = new SortTime( 0L, 0);
	private final long time;
	private final int sequence;

	public long getTime() { return time; }

	public int getSequence() { return sequence; }

	public SortTime( long time, int sequence) {
		this.time = time;
		this.sequence = sequence;
	}

	@Override
	public String toString() {
		return "SortTime:" + time + "/" +
			sequence;
	}
}
