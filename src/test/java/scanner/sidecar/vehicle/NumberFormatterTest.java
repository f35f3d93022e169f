package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import scanner.Column;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;

/** Filter values shown abbreviated or in their field's unit, and typed values read back in the query's unit. */
class NumberFormatterTest {

	@Test
	void formatsAbbreviatedOrInTheFieldsUnit() {
		assertEquals("1.23B", NumberFormatter.formatNumber(1234567890));
		assertEquals("2.5M", NumberFormatter.formatNumber(2500000));
		assertEquals("1K", NumberFormatter.formatNumber(999.6));
		assertEquals("0.125", NumberFormatter.formatNumber(0.125));
		assertEquals("42.5", NumberFormatter.formatNumber(42.5));

		AbstractNumberField capAbove = new AbstractNumberField("marketCapAbove", 1000000);
		assertEquals("2.5", NumberFormatter.formatFilterValue(new RangeFilter("marketCap", capAbove, null), 2500000));
		assertEquals("750", NumberFormatter.formatFieldValue(new AbstractNumberField("volumeAbove", 1000), 750000));
		// ratio fields keep two decimals below a thousand
		assertEquals("1.5", NumberFormatter.formatFilterValue(new SimpleFilter("minDivYield", new AbstractNumberField("minDivYield", 1)), 1.5));
		assertEquals("0.13", NumberFormatter.formatFieldValue(new AbstractField("minDivYield"), 0.126));
	}

	@Test
	void parsesTypedValuesIntoTheQuerysUnit() {
		SidecarScannerTemplate template = new SidecarScannerTemplate();
		ColumnContext context = context(template);
		AbstractNumberField cap = new AbstractNumberField("marketCapAbove", 1000000);
		AbstractNumberField volume = new AbstractNumberField("volumeAbove", 1000);

		template.ensureFilter().setFilterData("marketCapAbove", "2.5");
		assertEquals(2500000.0, NumberFormatter.parseFieldValue(context, cap, -1), 1e-6);
		template.ensureFilter().setFilterData("volumeAbove", " 3k ");
		assertEquals(3000.0, NumberFormatter.parseFieldValue(context, volume, -1), 1e-6);
		template.ensureFilter().setFilterData("volumeAbove", "12");
		assertEquals(12000.0, NumberFormatter.parseFieldValue(context, volume, -1), 1e-6);

		// a value with its own unit is taken as it is
		template.ensureFilter().setFilterData("marketCapAbove", "2.5m");
		assertEquals(2500000.0, NumberFormatter.parseFieldValue(context, cap, -1), 1e-6);

		// not set, or a text field: the default
		assertEquals(-1.0, NumberFormatter.parseFieldValue(context, new AbstractNumberField("priceAbove", 1), -1), 1e-6);
		template.ensureFilter().setFilterData("industry", "5");
		assertEquals(-1.0, NumberFormatter.parseFieldValue(context, new AbstractField("industry"), -1), 1e-6);
	}

	private static ColumnContext context(SidecarScannerTemplate template) {
		return new ColumnContext() {
			public AbstractFilter getFilter(Column column) { return null; }
			public ScannerSortList getSortList(Column column) { return null; }
			public String getHeaderText(Column column) { return null; }
			public boolean isSortable(Column column) { return false; }
			public SidecarScannerTemplate getTemplate() { return template; }
			public ResearchView getContainer() { return null; }
			public void refreshColumns() { }
			public boolean isMovable(Column column) { return false; }
			public boolean isVisible(Column column) { return false; }
		};
	}
}
