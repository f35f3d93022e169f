package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jutils.ArString;
import scanner.AdvancedFilter;
import scanner.Column;
import scanner.Columns;

/** A template being edited tells its listeners what changed, once per real change. */
class TemplateProxyTest {

	@Test
	void changesReachListenersOnlyWhenTheValueChanges() {
		SidecarScannerTemplate stored = new SidecarScannerTemplate();
		stored.setId(Integer.valueOf(3));
		stored.setName("Gappers");
		stored.setRegions(ArString.parse("STK"));
		AdvancedFilter filter = new AdvancedFilter();
		filter.setFilterData("priceAbove", "5");
		stored.setFilter(filter);

		SidecarScannerTemplateProxy proxy = new SidecarScannerTemplateProxy(stored);
		List<RefreshEvent> events = new ArrayList<RefreshEvent>();
		proxy.addListener(events::add);

		proxy.setName("Gappers");
		proxy.setRegions(ArString.parse("STK"));
		assertTrue(events.isEmpty());

		proxy.setName("Gap up");
		AdvancedFilter edited = proxy.getFilter().copy();
		edited.setFilterData("priceAbove", "6");
		proxy.setFilter(edited);
		Columns columns = new Columns();
		columns.add(new Column(7, "Change %", true));
		proxy.setColumns(columns);

		assertEquals(3, events.size());
		assertEquals(TemplateChangeEvent.Type.NAME, events.get(0).getType());
		assertArrayEquals(new String[] { "priceAbove" }, events.get(1).getNames());
		assertTrue(events.get(2).hasType(new TemplateChangeEvent.Type[] { TemplateChangeEvent.Type.COLUMNS }));
		// the stored template keeps its values
		assertEquals("Gappers", stored.getName());
		assertEquals("5", stored.getFilter().getFilterData("priceAbove").getValue());
		assertFalse(proxy.isBlank());
		assertTrue(proxy.isProxy());
	}

	@Test
	void firstFilterOfATemplateWithoutOneReachesListenersAndApply() {
		SidecarScannerTemplateProxy proxy = new SidecarScannerTemplateProxy(new SidecarScannerTemplate());
		List<RefreshEvent> events = new ArrayList<RefreshEvent>();
		proxy.addListener(events::add);
		AdvancedFilter filter = new AdvancedFilter();
		filter.setFilterData("priceAbove", "5");

		proxy.setFilter(filter);
		assertArrayEquals(new String[] { "priceAbove" }, events.get(0).getNames());

		// a stored template's filter reaches a proxy that has none
		SidecarScannerTemplate stored = new SidecarScannerTemplate();
		stored.setFilter(filter);
		SidecarScannerTemplateProxy fresh = new SidecarScannerTemplateProxy(new SidecarScannerTemplate());
		fresh.apply(stored);
		assertEquals("5", fresh.getFilter().getValue("priceAbove"));
	}
}
