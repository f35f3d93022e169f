package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import veldaren.switchcomponent.SingleSwitchItemList;
import veldaren.switchcomponent.SwitchItem;
import veldaren.switchcomponent.SwitchItemList;
import veldaren.switchcomponent.SwitchListenerAdapter;

import jutils.ArString;

import scanner.AdvancedFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.RangeFilter;

/**
 * The rules under the builder's pages: typed filter values kept in the field's unit, a filter's
 * values in and out of the template's filter, and the switches' selections.
 */
class BuilderRulesTest {

	@Test
	void typedValuesAreKeptInTheFieldsUnitAndShownBackInIt() {
		AbstractNumberField volume = new AbstractNumberField("volumeAbove", 1000);
		assertEquals("2500.0", SimpleFilterPanel.valueOf(volume, "2.5"));
		assertEquals("2500.0", SimpleFilterPanel.valueOf(volume, " 2.5 "));
		assertNull(SimpleFilterPanel.valueOf(volume, "  "));
		AdvancedFilter filter = new AdvancedFilter();
		filter.setValue("volumeAbove", "2500.0");
		assertEquals("2.5", SimpleFilterPanel.textOf(volume, filter));
		assertEquals("", SimpleFilterPanel.textOf(volume, new AdvancedFilter()));
	}

	@Test
	void aRangeFiltersBoundsComeAndGoTogether() {
		RangeFilter price = new RangeFilter("price", new AbstractNumberField("priceAbove", 1), new AbstractNumberField("priceBelow", 1));
		AdvancedFilter filter = new AdvancedFilter();
		assertFalse(price.isActiveIn(filter));
		assertTrue(filter.setValue("priceBelow", "50"));
		assertFalse(filter.setValue("priceBelow", "50"));
		filter.setValue("volumeAbove", "1000");
		assertTrue(price.isActiveIn(filter));

		price.removeFrom(filter);
		assertFalse(price.isActiveIn(filter));
		assertEquals("1000", filter.getValue("volumeAbove"));
		assertTrue(filter.setValue("volumeAbove", ""));
		assertTrue(filter.isEmpty());
	}

	@Test
	void switchesTellTheirListenersOfEachChangeAndKeepOneItemWhenSingle() {
		SwitchItemList products = new SingleSwitchItemList();
		products.addItem(new SwitchItem("STK", "Stocks", "STK", true));
		products.addItem(new SwitchItem("FUT", "Futures", "FUT", false));
		List<String> heard = new ArrayList<>();
		products.addListener(new SwitchListenerAdapter() {
			public void onSelectionChanged(ArString oldSelection, ArString newSelection) {
				heard.add(oldSelection + ">" + newSelection);
			}
		});
		products.selectItem("FUT");
		assertEquals(new ArString("FUT"), products.getSelection());
		products.selectItem("FUT");
		products.applySelection(new ArString("STK"));
		assertEquals(List.of("STK>FUT"), heard);

		SwitchItemList locations = new SwitchItemList();
		locations.addItem(new SwitchItem("STK.US.NYSE", "NYSE", "NYSE", false));
		locations.addItem(new SwitchItem("STK.US.NASDAQ", "NASDAQ", "NASDAQ", false));
		locations.setSelection(ArString.parse("STK.US.NASDAQ,STK.US.NYSE,STK.US.ARCA"));
		assertEquals(ArString.parse("STK.US.NYSE,STK.US.NASDAQ"), locations.getSelection());
	}
}
