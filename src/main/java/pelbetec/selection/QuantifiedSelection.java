package pelbetec.selection;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The selected records a hotkey acts on, with the quantity it asks for. */
public class QuantifiedSelection implements Iterable<SelectionRecord> {
	private final List<SelectionRecord> records;
	private final QuantitySpecification quantitySpec;

	public QuantifiedSelection() {
		this(new SelectionRecord[0], null);
	}

	public QuantifiedSelection(SelectionRecord[] records, QuantitySpecification quantitySpec) {
		this.records = Arrays.asList(records == null ? new SelectionRecord[0] : records);
		this.quantitySpec = quantitySpec;
	}

	/** Something is selected. */
	public boolean getSelection() {
		return !isEmpty();
	}

	public <R> R getQuantitySpec() {
		return (R) quantitySpec;
	}

	public boolean isEmpty() {
		return records.isEmpty();
	}

	public int size() {
		return records.size();
	}

	public <R> R get(int a0) {
		return (R) records.get(a0);
	}

	public boolean hasOrderIds() {
		return !((Set) getOrderIds()).isEmpty();
	}

	/** The ids of the selected orders. */
	public <R> R getOrderIds() {
		Set<Integer> ids = new LinkedHashSet<Integer>();
		for (SelectionRecord record : records) {
			if (record.isOrder()) {
				ids.add(Integer.valueOf(record.<jclient.Order>getOrder().getOrderId()));
			}
		}
		return (R) ids;
	}

	public Iterator<SelectionRecord> iterator() {
		return records.iterator();
	}
}
