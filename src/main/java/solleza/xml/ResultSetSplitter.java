package solleza.xml;

import solleza.QueryProcessor;

/**
 * Splits the bars and ticks of a result set into chunks; other events go to the first chunk.
 */
class ResultSetSplitter {

	public static void dispatchResultSet(QueryKey queryKey, ResultSet rs, QueryProcessor processor, int cpt) {
		// No events or fewer than two chunks requested means the result set is delivered
		// unchanged.
		if (rs == null || rs.getEvents() == null || rs.getEvents().isEmpty() || cpt < 2) {
			processor.onResult(queryKey, rs);
			return;
		}
		ResultSet[] rs2 = splitResultSet(rs, cpt);
		for (ResultSet ars : rs2) {
			processor.onResult(queryKey, ars);
		}
	}

	static ResultSet[] splitResultSet(ResultSet rs, int cpt) {
		int cnt = 0;
		for (Event evt : (Iterable<Event>) rs.getEvents()) {
			if ((evt instanceof Bar)) {
				cnt++;
			} else if ((evt instanceof Tick)) {
				cnt++;
			}
		}
		if (cnt == 0) {
			return new ResultSet[] { rs };
		}
		// With fewer events than chunks, one chunk per event is made. For example, 3 events with 5
		// chunks gives 3 chunks of 1; 10 events with 3 chunks gives 3 events per chunk.
		int thc = cpt;
		int dcpt = cnt / thc;
		if (dcpt == 0) {
			thc = cnt;
			dcpt = 1;
		}

		boolean bar = rs instanceof ResultSetBar;
		// The array type follows the source type so each chunk keeps the bar or tick result set
		// class.
		ResultSet[] rsc = bar ? new ResultSetBar[thc] : new ResultSetTick[thc];
		for (int i = 0; i < thc; i++) {
			rsc[i] = rs.copy();
			// only the last chunk keeps the end of query flag
			if (rs.isEndOfQuery() && i < thc - 1) {
				rsc[i].setEndOfQuery("false");
			}
			rsc[i].setEvents(new Events());
		}
		System.out.println("Splitting " + cnt + " events into " + thc + " chunks, " + dcpt + " events in each");
		// chunks are filled from the last one down to the first
		int j = 0;
		int k = thc - 1;
		for (Event evt : (Iterable<Event>) rs.getEvents()) {
			if (evt instanceof Bar) {
				rsc[k].getEvents().add(evt);
				j++;
			} else if(!(evt instanceof Tick)) {
				rsc[0].getEvents().add(evt);
				continue;
			} else {
				rsc[k].getEvents().add(evt);
				j++;
			}
			// When a chunk is full, filling moves to the next lower chunk. Chunk 0 never advances,
			// so it takes the remainder; 10 events with 3 chunks end as 4, 3 and 3 from chunk 0 to
			// chunk 2.
			if (j < dcpt) {
				continue;
			}
			if (k > 0) {
				k--;
				j = 0;
			}
		}
		return rsc;
	}
}
