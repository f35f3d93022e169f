package scanner.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import jutils.ArString;
import jxmlable.XmlParser;
import scanner.AdvancedFilter;
import scanner.ScanParameterResponse;
import scanner.filter.ui.IFilterUI.FilterView;

/** The scanner's filters: read from the parameters, offered by instrument and view, and the values a template sends. */
class ScanFilterTest {
	private static final String XML = "<ScanParameterResponse><FilterList>"
			+ "<RangeFilter><key>price</key><name>Price</name><lower><code>priceAbove</code></lower><upper><code>priceBelow</code></upper>"
			+ "<columns><Column><colId>1</colId></Column></columns></RangeFilter>"
			+ "<SimpleFilter><key>volume</key><name>Volume</name><field><code>volumeAbove</code><multiplier>1000</multiplier></field><instruments>STK.HK</instruments></SimpleFilter>"
			+ "<SimpleFilter><key>spread</key><name>Spread</name><dynamic>true</dynamic><advanced>true</advanced></SimpleFilter>"
			+ "</FilterList></ScanParameterResponse>";

	private static FilterList filters() {
		ScanParameterResponse response = new ScanParameterResponse();
		XmlParser.parse(response, new ByteArrayInputStream(XML.getBytes(StandardCharsets.UTF_8)));
		return response.getFilterList();
	}

	@Test
	void filtersComeAsTheirOwnKinds() {
		FilterList list = filters();
		RangeFilter price = (RangeFilter) list.findFilter("Price");
		assertEquals(Arrays.asList("priceAbove", "priceBelow"), price.getFields(null));
		assertTrue(price.getFilterData().hasColumn(1));
		assertFalse(price.getFilterData().hasColumn(2));
		SimpleFilter volume = (SimpleFilter) list.findFilter("Volume");
		assertEquals(1000.0, volume.getField().getMultiplier());
		assertNull(list.findFilter("Nothing"));
	}

	@Test
	void offeredByInstrumentLocationAndView() {
		FilterList list = filters();
		ArString us = ArString.parse("STK");
		assertEquals(2, list.getFilters(us, false, FilterView.ADVANCED).size());
		assertEquals(1, list.getFilters(us, true, FilterView.ADVANCED).size());
		assertEquals(1, list.getFilters(us, false, FilterView.STANDARD).size());
		assertEquals(3, list.getFilters(ArString.parse("STK,STK.HK"), false, FilterView.ADVANCED).size());
	}

	@Test
	void templateFilterValuesAndTheirDifferences() {
		AdvancedFilter filter = new AdvancedFilter();
		filter.setFilterData("priceAbove", "5");
		filter.setFilterData("volumeAbove", "10000");
		assertEquals("priceAbove=5;volumeAbove=10000;", filter.toQuery().toString());

		AdvancedFilter edited = filter.copy();
		edited.setFilterData("priceAbove", "7");
		edited.setFilterData("volumeAbove", " ");
		edited.setFilterData("priceBelow", "50");
		assertEquals("5", filter.getFilterData("priceAbove").getValue());
		List differences = filter.getDifferences(edited);
		assertEquals(Arrays.asList("priceAbove", "volumeAbove", "priceBelow"), differences);

		assertFalse(AdvancedFilter.isSame(filter, edited));
		AdvancedFilter reordered = new AdvancedFilter();
		reordered.setFilterData("volumeAbove", "10000");
		reordered.setFilterData("priceAbove", "5");
		assertTrue(AdvancedFilter.isSame(filter, reordered));
		assertTrue(AdvancedFilter.isSame(null, new AdvancedFilter()));
		assertTrue(new AdvancedFilter().toQuery().isEmpty());
	}

	@Test
	void aTextFieldsEditorMatchesTheFiltersValueOfItsField() throws Exception {
		StringField symbol = new StringField("symbolIs");
		javax.swing.JTextField text = new javax.swing.JTextField(" ibm ");
		scanner.filter.ui.FieldComponent editor = symbol.createComponent(null, text);
		AdvancedFilter filter = new AdvancedFilter();
		filter.setFilterData("symbolIs", "IBM");
		assertTrue(editor.matches(filter));
		filter.setFilterData("symbolIs", "MSFT");
		assertFalse(editor.matches(filter));
		editor.clearText();
		assertEquals("", text.getText());
		assertTrue(editor.matches(new AdvancedFilter()));
	}
}
