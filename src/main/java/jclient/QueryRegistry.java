package jclient;

import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;

/**
 * The listeners of the session's price histogram queries, by the id their answers carry: each is
 * registered with the session's historical data service, whose answers it then hears.
 */
public class QueryRegistry {
	public void register(Object id, Object listener) {
		if (listener instanceof HistogramQueryListener) {
			ClientApplication.getInstance().getHmdsManager().getRegistry().register(String.valueOf(id),
					new Answers(String.valueOf(id), (HistogramQueryListener) listener));
		}
	}

	public void unregister(Object id) {
		ClientApplication.getInstance().getHmdsManager().getRegistry().unregister(String.valueOf(id));
	}

	private static class Answers implements solleza.QueryProcessor {
		private final String id;
		private final HistogramQueryListener listener;

		Answers(String id, HistogramQueryListener listener) {
			this.id = id;
			this.listener = listener;
		}

		public String getDescription() {
			return id;
		}

		public void onResultSet(QueryKey queryKey, ResultSet resultSet) {
			listener.onResult(resultSet);
		}

		public void onRequestFailed(String queryId, QueryError error, String errorText) {
			listener.onError(error);
		}

		public void onExitSession() {
		}
	}
}
