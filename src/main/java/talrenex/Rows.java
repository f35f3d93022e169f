package talrenex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The rows of a trade context, in the order they were made. */
public class Rows {
	private final List<OrderRow> rows = new ArrayList<OrderRow>();

	public Rows() {
	}

	public Rows(Collection<OrderRow> rows) {
		this.rows.addAll(rows);
	}

	@SuppressWarnings("unchecked")
	public <R> R iterator() {
		return (R) rows.iterator();
	}

	public int size() {
		return rows.size();
	}
}
