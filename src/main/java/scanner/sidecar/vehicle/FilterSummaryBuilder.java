package scanner.sidecar.vehicle;

import java.util.Map;

import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;

/**
 * The text of a template's filters for its details page: a line per field set, its label and
 * value.
 */
public class FilterSummaryBuilder {

	private final Map labels;
	private final AdvancedFilter values;
	private final StringBuilder text = new StringBuilder();

	/**
	 * labels gives the fields' labels by code; values the filter the values are read from (the
	 * fields' own values when null).
	 */
	public FilterSummaryBuilder(Map labels, AdvancedFilter values) {
		this.labels = labels;
		this.values = values;
	}

	public void add(AbstractField field, AbstractFilter filter) {
		String value = values != null ? values.getValue(field.getCode()) : field.getValue();
		if (Logger.isEmpty(value)) return;
		Object label = labels == null ? null : labels.get(field.getCode());
		text.append("\n- ").append(label != null ? label : field.getLabel()).append(": ").append(value);
	}

	public String buildSummary() {
		return text.toString();
	}
}
