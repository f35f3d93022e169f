package investment.analysis;

/**
 * One paced query of an import: its name for the progress note and the request it sends.
 */
class QueryItem {

	private final String name;
	private final Runnable request;

	QueryItem( String name, Runnable request ) {
		this.name = name;
		this.request = request;
	}

	String getName() {
		return name;
	}

	void run() {
		request.run();
	}
}
