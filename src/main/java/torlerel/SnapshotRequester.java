package torlerel;

import jclient.ErrorCodes;

import trader.common.data.ContractListener;

/**
 * Answers, for a contract that is still being looked up, whether a tick tag applies to it: the
 * listener of resolved() reports whether the tag is valid for the contract, the listener of
 * received() whether a contract came back at all.
 */
public class SnapshotRequester {
	private final TorleRelTag tag;

	public SnapshotRequester(TorleRelTag tag) {
		this.tag = tag;
	}

	/** The listener to hand to the contract lookup: reports whether the tag applies. */
	public ContractListener resolved(FlagListener callback) {
		return new SnapshotCallbackA(this, callback);
	}

	/** The listener to hand to the contract lookup: reports whether a contract was found. */
	public ContractListener received(FlagListener callback) {
		return new SnapshotCallbackB(this, callback);
	}

	static void onContractResolved(SnapshotRequester owner, ErrorCodes ec, FlagListener callback) {
		callback.onFlag(!ErrorCodes.isPlaceholder(ec) && owner.tag.isValid(ec, AbstractTorleRelTag.OverrideValidityCheck.NONE));
	}

	static void onContractReceived(SnapshotRequester owner, ErrorCodes ec, FlagListener callback) {
		callback.onFlag(!ErrorCodes.isPlaceholder(ec));
	}
}
