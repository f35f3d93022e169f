package jfix;

import jalrotor.def.AccountSpec;

/**
 * The positions reply of one account.
 */
public class PositionMessage {
	private final PositionSnapshot snapshot;

	public PositionMessage() {
		this(new PositionSnapshot(null));
	}

	public PositionMessage(PositionSnapshot snapshot) {
		this.snapshot = snapshot;
	}

	/** The snapshot when it is of the spec's account, else an empty incomplete one. */
	@SuppressWarnings("unchecked")
	public <R> R getSnapshot(AccountSpec a0) {
		if (a0 != null && a0.getAccount() != null && !a0.getKey().equals(snapshot.getAccount()))
			return (R) new PositionSnapshot(a0.getKey());
		return (R) snapshot;
	}
}
