package scanner.sidecar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import belvalio.ScannerContent;
import jclient.ClientApplication;
import jclient.StandInServer;
import jutils.ArString;
import scanner.Columns;
import scanner.sidecar.vehicle.SidecarScannerTemplate;
import veldaren.wintab.WintabColorSchemaStyle;

/**
 * A stored template applied again (after it changed) rebuilds the open scanner tabs showing it:
 * a reversed sort puts the losers' grid first.
 */
class TemplateAppliedTest {
	private static final String XML = "<ScanParameterResponse><InstrumentList>"
			+ "<Instrument><name>US Stocks</name><symbol>STK</symbol><type>STK</type><locationScope>STK.US</locationScope></Instrument>"
			+ "</InstrumentList><LocationTree><Location><code>STK.US</code><name>US Stocks</name></Location></LocationTree><ScanTypeList>"
			+ "<ScanType><code>TOP_PERC_GAIN</code><displayName>Top % Gainers</displayName></ScanType>"
			+ "<ScanType><code>TOP_PERC_LOSE</code><displayName>Top % Losers</displayName></ScanType>"
			+ "</ScanTypeList></ScanParameterResponse>";

	private static String firstScan(SidecarScannerPage page) {
		List<ScannerContent> contents = page.getContent().getContents();
		return contents.isEmpty() ? null : contents.get(0).getScanCode();
	}

	@Test
	void applyingAChangedTemplateRebuildsItsTabs() throws Exception {
		ClientApplication app = ClientApplication.getInstance();
		Flags manager = app.getSidecarMgr();
		app.setScanParameters(XML);
		StandInServer.waitUntil(Flags::isReady, 5000);

		SidecarScannerTemplate template = new SidecarScannerTemplate();
		template.setName("Movers");
		template.setRegions(ArString.of("STK"));
		template.setExchanges(ArString.of("STK.US"));
		template.setColumns(new Columns());
		manager.getTemplates().saveTemplate(template, this);
		SidecarScannerTemplate stored = manager.getTemplates().findTemplate("Movers");

		SidecarScannerPage[] page = new SidecarScannerPage[1];
		SwingUtilities.invokeAndWait(() -> page[0] = new SidecarScannerPage(manager.createContent(stored), WintabColorSchemaStyle.IBIS_BLACK, false));
		try {
			assertEquals("TOP_PERC_GAIN", firstScan(page[0]));
			assertEquals(1, manager.getSidecarTabs().findTabs(stored).size());

			SidecarScannerTemplate changed = stored.copy();
			changed.setSortReversed(true);
			manager.getTemplates().saveTemplate(changed, this);
			assertTrue(manager.getTemplates().applyTemplate(this, changed));
			StandInServer.waitUntil(() -> "TOP_PERC_LOSE".equals(firstScan(page[0])), 15000);
			// the grids are rebuilt in the event that set the content: read them once it is done
			assertEquals(2, (int) StandInServer.onEventThread(() -> page[0].getTab().getPanels().size()));
		} finally {
			SwingUtilities.invokeAndWait(() -> page[0].destroy());
		}
	}
}
