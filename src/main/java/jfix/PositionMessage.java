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
	public <R> R getSnapshot(AccountSpec spec) {
		if (spec != null && spec.getAccount() != null && !spec.getKey().equals(snapshot.getAccount()))
			return (R) new PositionSnapshot(spec.getKey());
		return (R) snapshot;
	}
}
