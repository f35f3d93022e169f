package jfix;

/**
 * The requests that open and close the server's data of one contract (by contract id).
 */
public class ContractRequests {

	private ContractRequests() {
	}

	public static ContractDataRequest open(int conid) {
		return new ContractDataRequest(conid, true);
	}

	public static ContractDataRequest close(int conid) {
		return new ContractDataRequest(conid, false);
	}

	/** One contract's data, opened or closed. */
	public static class ContractDataRequest extends FixRequest {
		private final int conid;

		ContractDataRequest(int conid, boolean subscribe) {
			this.conid = conid;
			setSubscribe(subscribe);
		}

		public int getConid() {
			return conid;
		}
	}
}
