package jclient;

/**
 * A client that observes contracts; each kind of client has its own observer count on a contract.
 */
public interface IObservedEcClient {
	enum ClientType {
		QUOTE, GROUP, NEWS;

		/** Whether clients of this kind watch the contract now; only active contracts are watched. */
		public boolean shouldObserve(ErrorCodes contract) {
			return contract != null && contract.isActive();
		}
	}
}
