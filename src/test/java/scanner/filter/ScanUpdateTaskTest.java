package scanner.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import belvalio.ScannerContent;
import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.ScannerFilterPanel;

/** A filter that does not hold for the scan gives way to the first enabled fallback; a fixed one to none. */
class ScanUpdateTaskTest {

	static FilterOwner owner(boolean accepts, boolean fixed) {
		return new FilterOwner() {
			public boolean accepts(Instrument instrument, AdvancedFilter configuration) {
				return accepts;
			}

			public Object getValue() {
				return "OWN";
			}

			public boolean isFixed() {
				return fixed;
			}
		};
	}

	@Test
	void ownValueOrFirstEnabledFallback() throws Exception {
		ScannerContent content = new ScannerContent();
		content.setInstrument(new Instrument("STK", "US Stocks", "STK"));
		AdvancedFilter state = new AdvancedFilter();
		FilterScanner[] scanner = new FilterScanner[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> scanner[0] = new FilterScanner(
				new FilterContext(new ScannerFilterPanel(new RangeFilterRowTest.Page(content), state, false, true), false)));
		FilterEntry off = new FilterEntry("OFF", null);
		off.setEnabled(false);
		scanner[0].addEntry("a", off);
		scanner[0].addEntry("b", new FilterEntry("B", null));
		scanner[0].addEntry("c", new FilterEntry("C", null));

		new ScanUpdateTask(scanner[0], owner(true, false), "k1", null).run();
		new ScanUpdateTask(scanner[0], owner(false, false), "k2", null).run();
		new ScanUpdateTask(scanner[0], owner(false, true), "k3", null).run();
		assertEquals("OWN", state.getValue("k1"));
		assertEquals("B", state.getValue("k2"));
		assertNull(state.getValue("k3"));
	}
}
