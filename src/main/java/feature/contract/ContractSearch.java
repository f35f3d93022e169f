package feature.contract;

/**
 * A search for contracts that starts when asked to and answers its callback.
 */
public class ContractSearch {
	private final Runnable search;

	public ContractSearch() {
		this(null);
	}

	public ContractSearch(Runnable search) {
		this.search = search;
	}

	public void start() {
		if (search != null) {
			search.run();
		}
	}
}
