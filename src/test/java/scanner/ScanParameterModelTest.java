package scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import jxmlable.XmlParser;
import scanner.sidecar.vehicle.ScannerSort;
import scanner.sidecar.vehicle.SortType;

/** The scan parameters as the server sends them, read into the scanner's model. */
class ScanParameterModelTest {
	private static final String XML = "<ScanParameterResponse>"
			+ "<InstrumentList>"
			+ "<Instrument><name>US Stocks</name><symbol>STK</symbol><type>STK</type><locationScope>STK.US</locationScope></Instrument>"
			+ "<Instrument><name>Hong Kong Stocks</name><symbol>STK.HK</symbol><type>STK</type></Instrument>"
			+ "</InstrumentList>"
			+ "<LocationTree>"
			+ "<Location><code>STK.US</code><name>US Stocks</name><locations>"
			+ "<Location><code>STK.US.MAJOR</code><name>Listed (NYSE)</name><exchange>NYSE</exchange></Location>"
			+ "<Location><code>STK.US.MINOR</code><name>OTC</name><exchange>PINK</exchange></Location>"
			+ "</locations></Location>"
			+ "<Location><code>STK.HK</code><name>Hong Kong</name><exchange>SEHK</exchange></Location>"
			+ "</LocationTree>"
			+ "<ScanTypeList>"
			+ "<ScanType><code>TOP_PERC_GAIN</code><displayName>Top % Gainers</displayName><sortType>DESC</sortType>"
			+ "<columns><sortColId>7</sortColId><direction>DESC</direction><Column><colId>7</colId><name>Change %</name><display>true</display>"
			+ "<sortList><ScannerSort><colId>7</colId><direction>DESC</direction><scanCode>TOP_PERC_GAIN</scanCode></ScannerSort></sortList></Column></columns></ScanType>"
			+ "<ScanType><code>HOT_BY_VOLUME</code><instruments>STK.HK</instruments></ScanType>"
			+ "</ScanTypeList>"
			+ "<ColumnSets><ColumnSet><name>PRICE</name><columns><Column><colId>1</colId><name>Last</name><display>true</display></Column>"
			+ "<Column><colId>2</colId><name>Change</name><display>true</display><displayType>DATA_PLUS_INDICATOR</displayType></Column></columns></ColumnSet></ColumnSets>"
			+ "</ScanParameterResponse>";

	private static ScanParameterResponse parse(String xml) {
		ScanParameterResponse response = new ScanParameterResponse();
		XmlParser.parse(response, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return response;
	}

	@Test
	void readsInstrumentsLocationsAndScanTypes() {
		ScanParameterResponse response = parse(XML);
		assertFalse(ScanParameterResponse.isEmpty(response));
		Instrument us = response.getInstruments().findBySymbol("STK");
		assertEquals("US Stocks", us.getName());
		assertEquals(2, response.getInstruments().findByNames(jutils.ArString.parse("STK,STK.HK")).size());

		ScanType gainers = response.getAllScanTypes() == null ? null : response.getScanTypes().getScanType("TOP_PERC_GAIN");
		assertEquals(7, gainers.getColumns().getSortId());
		assertEquals("DESC", gainers.getColumns().getSortName());
		assertEquals(7, gainers.getField().getColId());
		ScannerSort sort = (ScannerSort) ((Column) gainers.getColumns().get(0)).getSortList().get(0);
		assertEquals(SortType.DESC, sort.getSortType());

		// the volume scan is offered for Hong Kong alone
		ScanTypeList forUs = response.getAllScanTypes().getScanTypesFor(us, response.getLocationSource());
		assertEquals(1, forUs.size());
		assertEquals(2, response.getAllScanTypes().getScanTypesFor(response.getInstruments().findBySymbol("STK.HK"), response.getLocationSource()).size());
	}

	@Test
	void locationTreeSelectsByCodeUnderTheInstrumentScope() {
		ScanParameterResponse response = parse(XML);
		Instrument us = response.getInstruments().findBySymbol("STK");
		LocationTree usTree = response.getLocations().getTree(us, us.getLocationScope());
		assertEquals(3, usTree.getLocations().size());
		assertEquals("STK.US", usTree.getSelectionCode("STK.US"));
		usTree.select("STK.US.MAJOR,STK.US.MINOR");
		assertEquals("STK.US.MAJOR,STK.US.MINOR", usTree.getSelectionCode(null));
		assertEquals("STK.HK", LocationTree.codeOf(response.getLocations().getRoot().getChildren().find(jutils.ArString.parse("STK.HK"))));
	}

	@Test
	void columnSetReferencesExpandInPlace() {
		ScanParameterResponse response = parse(XML);
		Columns columns = new Columns();
		columns.add(new Column(9, "Symbol", true));
		columns.add(new ColumnSetRef("PRICE"));
		columns.add(new ColumnSetRef("MISSING"));
		columns.add(new Column(10, "Volume", true));

		Columns expanded = Columns.expandColumnSets(columns, response);
		assertEquals(4, expanded.size());
		assertEquals(1, ((Column) expanded.get(1)).getColId());
		assertEquals(DisplayType.DATA_PLUS_INDICATOR, ((Column) expanded.get(2)).getDisplayType());
		assertTrue(((Column) expanded.get(2)).getDisplayType().supportsLedDisplay());
		assertEquals(10, ((Column) expanded.get(3)).getColId());
		assertEquals(4, columns.size());
		assertNull(Columns.expandColumnSets(null, response));
	}

	@Test
	void eachUserGetsItsOwnCopyOfTheServersParameters() {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		int[] told = new int[1];
		app.getScanParamListeners().put("test", () -> told[0]++);
		app.setScanParameters(XML);
		assertEquals(1, told[0]);
		ScanParameterResponse first = app.createResponse(null);
		ScanParameterResponse second = app.createResponse(null);
		first.getInstruments().findBySymbol("STK").setDisplayName("changed");
		assertEquals(null, second.getInstruments().findBySymbol("STK").getDisplayName());
		assertFalse(ScanParameterResponse.isEmpty(second));
		app.getScanParamListeners().remove("test");
	}

	@Test
	void emptyParametersAreEmpty() {
		assertTrue(ScanParameterResponse.isEmpty(null));
		assertTrue(ScanParameterResponse.isEmpty(ScanParameterResponse.DEFAULT_RESPONSE));
		assertTrue(ScanParameterResponse.isEmpty(parse("<ScanParameterResponse><InstrumentList/></ScanParameterResponse>")));
	}
}
