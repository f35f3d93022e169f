package scanner.sidecar.vehicle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.jfree.chart.plot.CategoryPlot;

import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.StandInServer;
import jclient.page.PageActions;

import jconnection.service.ServiceConnection;

import obtator.jconnection.DisconnectReason;

import scanner.Column;
import scanner.sidecar.SidecarScannerTab;
import scanner.sidecar.SidecarScannerTable;

import trader.common.factory.ApplicationFactory;
import trader.common.tag.DateTimeTags;
import trader.tab.TabWindow;

import veldaren.sidecar.SidecarController;

/**
 * The scanner header's Settings opens the builder beside the scanner: a template named, a field
 * added with a filter on it and saved is stored and the scanner runs its scans; the results
 * export to CSV.
 */
class ScannerBuilderTest {
	@TempDir
	Path dir;

	private StandInServer server;
	private ServiceConnection connection;

	@AfterEach
	void stop() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows())
				if (w.isDisplayable() && !(w instanceof MainWindow))
					w.dispose();
			if (MainWindow.getFrame() != null)
				MainWindow.getFrame().close(false);
		});
		ClientApplication.current().setValue("settingsDirectory", null);
		if (connection != null)
			connection.stop(DisconnectReason.DISCONNECT_BY_DESIGN);
		if (server != null)
			server.close();
	}

	private static <T> List<T> collect(Container c, Class<T> type, List<T> found) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
		return found;
	}

	private static JButton button(Container c, String text) {
		for (JButton b : collect(c, JButton.class, new ArrayList<>()))
			if (text.equals(b.getText()))
				return b;
		return null;
	}

	private final AtomicReference<TabWindow> page = new AtomicReference<>();
	private final List<SidecarScannerTable> tables = new ArrayList<>();
	private final AtomicReference<FilterSidecarWindow> builder = new AtomicReference<>();

	/** Polls the windows' state on the event thread, where the scans' answers change it. */
	private static void waitOnEventThread(java.util.concurrent.Callable<Boolean> done, long ms) throws InterruptedException {
		StandInServer.waitUntil(() -> {
			try {
				return StandInServer.onEventThread(done);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}, ms);
	}

	/** Opens the scanner from the toolbar's action, then the builder from the header's Settings. */
	private SidecarPanel openBuilder() throws Exception {
		server = new StandInServer();
		connection = server.connect().startMarketData();
		StandInServer.waitUntil(() -> ClientApplication.getInstance().getHmdsManager().isReady(), 10000);
		ClientApplication.getInstance().setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));

		SwingUtilities.invokeAndWait(() -> PageActions.SCANNER.actionPerformed(null));
		waitOnEventThread(() -> {
			tables.clear();
			for (Window w : Window.getWindows())
				if (w instanceof TabWindow && w.isShowing()) {
					page.set((TabWindow) w);
					collect((TabWindow) w, SidecarScannerTable.class, tables);
				}
			return tables.size() == 2 && tables.get(0).getRowCount() > 0;
		}, 15000);

		SwingUtilities.invokeAndWait(() -> tables.get(0).sidecarTabable().getOwner().getTab().editTemplate());
		waitOnEventThread(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof FilterSidecarWindow && w.isShowing() && ((FilterSidecarWindow) w).getCurrentPanel() instanceof SidecarPanel)
					builder.set((FilterSidecarWindow) w);
			return builder.get() != null;
		}, 5000);
		return (SidecarPanel) builder.get().getCurrentPanel();
	}

	/** Adds the field of the column to the template being edited. */
	private static void addField(SidecarPanel editor, int colId) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			SidecarVehiclePanel fields = (SidecarVehiclePanel) SidecarPanel.getFieldsZippy(editor).getContent();
			SidecarVehiclePanel.getColumnSwitch(fields).addColumn(new Column(colId));
		});
	}

	@Test
	void builderSavesATemplateWhoseScansTheScannerRuns() throws Exception {
		SidecarPanel editor = openBuilder();
		assertTrue(SidecarPanel.getFieldsZippy(editor).isExpanded());

		// name it, add the Change % field and filter it to a change above -50
		SwingUtilities.invokeAndWait(() -> editor.getFocusController().setValue("Movers"));
		addField(editor, 7);
		SidecarScannerTemplateProxy proxy = SidecarPanel.getTemplateProxy(editor);
		assertEquals(7, ((Column) proxy.getColumns().get(proxy.getColumns().size() - 1)).getColId());
		AtomicReference<RangeFilterPanel> range = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			List<RangeFilterPanel> editors = collect(editor, RangeFilterPanel.class, new ArrayList<>());
			range.set(editors.get(editors.size() - 1));
			range.get().lowerField.setText("-50");
			range.get().lowerField.postActionEvent();
		});
		assertEquals("-50.0", proxy.getFilter().getValue("changePercAbove"));
		addField(editor, 34);

		// Done: the template is stored under its name and the scanner runs its scans
		SwingUtilities.invokeAndWait(() -> button((Container) editor.getFooterComponent(), DateTimeTags.MAIN_ACTION.getText()).doClick());
		SidecarScannerTemplate saved = ScannerSidebarPanel.getScannerService().getTemplateStore().findTemplate("Movers");
		assertNotNull(saved);
		assertEquals("-50.0", saved.getFilter().getValue("changePercAbove"));
		StandInServer.waitUntil(() -> "Movers".equals(tables.get(0).sidecarTabable().getOwner().getContent().getName()), 5000);

		// the header goes back to the list of templates, which holds the new one
		SwingUtilities.invokeAndWait(() -> builder.get().hidePopup());
		assertTrue(builder.get().getCurrentPanel() instanceof SidecarScannerPanel);
		List<String> links = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (javax.swing.JLabel l : collect(builder.get().getCurrentPanel(), javax.swing.JLabel.class, new ArrayList<>()))
				links.add(l.getText());
		});
		assertTrue(links.contains("Movers"), links.toString());

		// the scans' results go to a CSV file, a page per grid with its header
		StandInServer.waitUntil(() -> {
			tables.clear();
			collect(page.get(), SidecarScannerTable.class, tables);
			return tables.size() == 2 && tables.get(0).getRowCount() > 0 && tables.get(1).getRowCount() > 0;
		}, 10000);
		Path csv = dir.resolve("scans.csv");
		SwingUtilities.invokeAndWait(() -> {
			ScannerSidebarPanel list = (ScannerSidebarPanel) builder.get().getCurrentPanel();
			assertTrue(ScannerSidebarPanel.isContentShown(list));
			new VehicleContentExporter(list.getContentNames()).export(page.get(), csv.toFile());
		});
		List<String> lines = Files.readAllLines(csv);
		assertEquals("Top % Gainers,", lines.get(0));
		assertEquals(2, lines.stream().filter(l -> l.startsWith("Rank,Symbol,Change %")).count(), lines.toString());
		assertEquals(tables.get(0).getRowCount() + tables.get(1).getRowCount(), lines.stream().filter(l -> l.matches("\\d+,.*")).count(), lines.toString());

		// the Last field's column shows each row's last price from its market data
		SidecarScannerTable grid = tables.get(0);
		waitOnEventThread(() -> {
			String[] cells = jclient.popup.TablePopupAdapter.toText(grid, new int[] { 0 }).replace("\n", "").split("\t", -1);
			return cells[cells.length - 1].matches("\\d+\\.\\d+");
		}, 10000);

		// a right click on the field's column offers its sorts, Copy and Copy All
		jclient.popup.PopupAdapter popup = null;
		for (java.awt.event.MouseListener l : grid.getMouseListeners())
			if (l instanceof jclient.popup.PopupAdapter)
				popup = (jclient.popup.PopupAdapter) l;
		jclient.popup.PopupAdapter menu = popup;
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Rectangle r = grid.getCellRect(0, grid.getColumnCount() - 1, true);
			grid.dispatchEvent(new java.awt.event.MouseEvent(grid, java.awt.event.MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
					java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 2, r.y + 2, 1, true, java.awt.event.MouseEvent.BUTTON3));
		});
		waitOnEventThread(() -> menu.getPopup().isShowing(), 5000);
		List<String> items = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (Component c : menu.getPopup().getComponents())
				if (c.isVisible() && c instanceof javax.swing.AbstractButton)
					items.add(((javax.swing.AbstractButton) c).getText());
			menu.getPopup().setVisible(false);
		});
		assertEquals(List.of("Sort by Last", "Copy", "Copy All"), items);

		// the saved scans' list links the template to its details
		SwingUtilities.invokeAndWait(() -> collect(builder.get().getCurrentPanel(), TemplateListPanel.class, new ArrayList<>()).get(0).showTemplate(saved));
		assertEquals("Movers", SidecarTemplateDetailPanel.getTemplate((SidecarTemplateDetailPanel) builder.get().getCurrentPanel()).getName());
	}

	@Test
	void reopenedTemplateListsItsFieldsAndDoneKeepsThem() throws Exception {
		SidecarPanel editor = openBuilder();
		SwingUtilities.invokeAndWait(() -> editor.getFocusController().setValue("Keep"));
		addField(editor, 34);
		SwingUtilities.invokeAndWait(() -> button((Container) editor.getFooterComponent(), DateTimeTags.MAIN_ACTION.getText()).doClick());
		// a second Done in the builder that made the template updates it
		addField(editor, 4);
		SwingUtilities.invokeAndWait(() -> button((Container) editor.getFooterComponent(), DateTimeTags.MAIN_ACTION.getText()).doClick());
		StandInServer.waitUntil(() -> "Keep".equals(tables.get(0).sidecarTabable().getOwner().getContent().getName()), 5000);

		// Settings again: the editor lists the saved template's fields, and Done stores them again
		SwingUtilities.invokeAndWait(() -> builder.get().dismiss());
		StandInServer.waitUntil(() -> !builder.get().isDisplayable(), 5000);
		builder.set(null);
		SwingUtilities.invokeAndWait(() -> tables.get(0).sidecarTabable().getOwner().getTab().editTemplate());
		waitOnEventThread(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof FilterSidecarWindow && w.isShowing() && ((FilterSidecarWindow) w).getCurrentPanel() instanceof SidecarPanel)
					builder.set((FilterSidecarWindow) w);
			return builder.get() != null;
		}, 5000);
		SidecarPanel again = (SidecarPanel) builder.get().getCurrentPanel();
		assertEquals("Keep", SidecarPanel.getTemplateProxy(again).getName());
		SidecarVehiclePanel fields = (SidecarVehiclePanel) SidecarPanel.getFieldsZippy(again).getContent();
		List<Integer> shown = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (jcolumn.Column c : SidecarVehiclePanel.getLayout(fields).getVisibleColumns())
				shown.add(c.getId());
		});
		assertEquals(List.of(34, 4), shown);
		assertEquals(2, collect(again, ColumnFilterPanel.class, new ArrayList<>()).size());
		SwingUtilities.invokeAndWait(() -> button((Container) again.getFooterComponent(), DateTimeTags.MAIN_ACTION.getText()).doClick());
		assertEquals(2, ScannerSidebarPanel.getScannerService().getTemplateStore().findTemplate("Keep").getColumns().size());
	}

	@Test
	void savedScansListTheServersTemplatesAndOpenTheirDetails() throws Exception {
		openBuilder();
		// the scanner's columns leave the quote monitor's columns their ids
		assertEquals("Change", jcolumn.Column.forId(jcolumn.QuoteColumns.CHANGE_ID).getTitle());
		SwingUtilities.invokeAndWait(() -> builder.get().hidePopup());
		SidecarScannerPanel list = (SidecarScannerPanel) builder.get().getCurrentPanel();
		List<String> links = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (TemplateListPanel saved : collect(list, TemplateListPanel.class, new ArrayList<>()))
				for (javax.swing.JLabel l : collect(saved, javax.swing.JLabel.class, new ArrayList<>()))
					links.add(l.getText());
		});
		assertTrue(links.contains("US gainers"), links.toString());

		// a predefined template opens its details, not the editor
		SidecarScannerTemplate gainers = ScannerSidebarPanel.getScannerService().getTemplateStore().getSavedScans().findById(Integer.valueOf(1000));
		SwingUtilities.invokeAndWait(() -> list.openTemplateView(gainers, null));
		assertEquals("US gainers", SidecarTemplateDetailPanel.getTemplate((SidecarTemplateDetailPanel) builder.get().getCurrentPanel()).getName());
		// the details page shows the template under its name
		List<String> texts = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (javax.swing.JLabel l : collect(builder.get().getCurrentPanel(), javax.swing.JLabel.class, new ArrayList<>()))
				texts.add(l.getText());
		});
		assertTrue(texts.contains("US gainers:"), texts.toString());
	}

	@Test
	void filterHistogramShowsTheFieldsValuesFromTheServer() throws Exception {
		SidecarPanel editor = openBuilder();
		addField(editor, 34);
		AtomicReference<FilterEditPanel> filter = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			List<FilterEditPanel> panels = collect(editor, FilterEditPanel.class, new ArrayList<>());
			filter.set(panels.get(panels.size() - 1));
			// the field's Advanced Filter button shows its filter editor, a second click hides it
			List<ColumnFilterPanel> rows = collect(editor, ColumnFilterPanel.class, new ArrayList<>());
			ColumnFilterPanel row = rows.get(rows.size() - 1);
			row.getToggle().doClick();
			assertTrue(filter.get().getParent().isVisible());
			row.getToggle().doClick();
			assertTrue(!filter.get().getParent().isVisible());
			row.getToggle().doClick();
			filter.get().setExpanded(true);
		});
		assertEquals("price", filter.get().getFilter().getHistogramField());
		CategoryPlot plot = (CategoryPlot) ((com.ib.chart.histogram.HistogramPanel) FilterEditPanel.getChart(filter.get())).getChart().getPlot();
		StandInServer.waitUntil(() -> plot.getDataset() != null && plot.getDataset().getColumnCount() > 0, 10000);
		int contracts = 0;
		for (int i = 0; i < plot.getDataset().getColumnCount(); i++)
			for (int r = 0; r < plot.getDataset().getRowCount(); r++)
				contracts += plot.getDataset().getValue(r, i) == null ? 0 : plot.getDataset().getValue(r, i).intValue();
		assertTrue(contracts >= 4, "bins hold the stocks' prices: " + contracts);
		// no warning or error: nothing is written over the bars (not the request's id)
		List<String> captions = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (javax.swing.JLabel l : collect(filter.get(), javax.swing.JLabel.class, new ArrayList<>()))
				if (l.getText() != null && l.getText().contains("Histogram"))
					captions.add(l.getText());
		});
		assertEquals(List.of(), captions);

		// the low marker dragged into the bins: From and the template's filter follow it and the marker stays there
		// (the price fields are number fields; a change of the filter's own fields asks no new histogram)
		com.ib.chart.histogram.HistogramPlot hp = (com.ib.chart.histogram.HistogramPlot) plot;
		JTextField from = collect(filter.get(), JTextField.class, new ArrayList<>()).get(0);
		SwingUtilities.invokeAndWait(() -> {
			assertTrue(filter.get().getFilter().matches("priceAbove") && filter.get().getFilter().matches("priceBelow"));
			javax.swing.JPanel src = new javax.swing.JPanel();
			org.jfree.chart.ChartRenderingInfo info = new org.jfree.chart.ChartRenderingInfo();
			((com.ib.chart.histogram.HistogramPanel) FilterEditPanel.getChart(filter.get())).getChart().createBufferedImage(250, 70, info);
			java.awt.geom.Rectangle2D area = info.getPlotInfo().getDataArea();
			int y = (int) area.getCenterY();
			double lowX = ((com.ib.chart.histogram.HistogramMarker) hp.getAnnotations().get(0)).getPosition();
			hp.pressMarkers(new java.awt.event.MouseEvent(src, java.awt.event.MouseEvent.MOUSE_PRESSED, 0L, 0, (int) lowX, y, 1, false));
			for (int x = (int) lowX; x <= area.getCenterX(); x += 20)
				hp.moveMarkers(new java.awt.event.MouseEvent(src, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0L, 0, x, y, 1, false));
			hp.releaseMarkers(new java.awt.event.MouseEvent(src, java.awt.event.MouseEvent.MOUSE_RELEASED, 0L, 0, (int) area.getCenterX(), y, 1, false));
			assertTrue(hp.getLowValue() > Double.NEGATIVE_INFINITY, "marker springs back");
			assertEquals(NumberFormatter.formatFilterValue(filter.get().getFilter(), hp.getLowValue()), from.getText());
			assertEquals(hp.getLowValue(), Double.parseDouble(FilterEditPanel.getTemplate(filter.get()).getTemplate().getFilter().getValue("priceAbove")), 1e-9);
			// a typed From outlives the server's next histogram range, and an empty To stays open
			JTextField to = collect(filter.get(), JTextField.class, new ArrayList<>()).get(1);
			from.setText("100");
			to.setText("");
			FilterEditPanel.setLowValueOf(filter.get(), 93);
			FilterEditPanel.updateDocumentOf(filter.get());
			assertEquals("100", from.getText());
			assertEquals("", to.getText());
		});
	}

	@Test
	void universeStepTakesTheProductsInstrumentsAndLocations() throws Exception {
		SidecarPanel editor = openBuilder();
		InstrumentSelectorPanel universe = (InstrumentSelectorPanel) SidecarPanel.getUniverseZippy(editor).getContent();
		SidecarScannerTemplateProxy proxy = SidecarPanel.getTemplateProxy(editor);

		// another product: its instruments and their locations, ALL of them
		SwingUtilities.invokeAndWait(() -> collect(universe, veldaren.switchcomponent.SwitchComponent.class, new ArrayList<>()).get(0).getItemSource().selectItem("IND"));
		assertEquals("IND", proxy.getProduct());
		assertEquals(jutils.ArString.parse("IND"), proxy.getRegions());
		SwingUtilities.invokeAndWait(() -> collect(universe, veldaren.switchcomponent.SwitchComponent.class, new ArrayList<>()).get(0).getItemSource().selectItem("STK"));
		veldaren.switchcomponent.SwitchItemList locations = InstrumentSelectorPanel.getLocationSwitch(universe).getItemSource();
		assertEquals(jutils.ArString.parse("ALL"), locations.getSelection());

		// one location chosen beside ALL: ALL goes
		SwingUtilities.invokeAndWait(() -> locations.setSelection(jutils.ArString.parse("ALL,STK.US.NASDAQ")));
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals(jutils.ArString.parse("STK.US.NASDAQ"), locations.getSelection());
		assertEquals(jutils.ArString.parse("STK.US.NASDAQ"), proxy.getExchanges());

		// every location chosen: ALL comes back
		SwingUtilities.invokeAndWait(() -> locations.setSelection(jutils.ArString.parse("STK.US.NASDAQ,STK.US.NYSE,STK.US.ARCA")));
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(locations.getSelection().contains("ALL"), locations.getSelection().toString());
	}

	@Test
	void builderIsPinnedBesideTheScannerThroughItsSidecarController() throws Exception {
		openBuilder();
		SidecarScannerTab tab = tables.get(0).sidecarTabable().getOwner().getTab();
		SidecarController controller = page.get().getSidecarController(tab);
		assertSame(builder.get(), controller.getSidecarWindow());

		// the scanner's window moves: the builder follows, still beside it
		SwingUtilities.invokeAndWait(() -> page.get().setLocation(page.get().getX() + 120, page.get().getY() + 60));
		StandInServer.waitUntil(() -> builder.get().getY() > 60 + 50, 5000);
		SwingUtilities.invokeAndWait(() -> assertTrue(builder.get().getX() + builder.get().getWidth() <= page.get().getX()
				|| builder.get().getX() >= page.get().getX() + page.get().getWidth()));

		// Escape dismisses it and the controller lets go of the tab; Settings binds a new one
		SwingUtilities.invokeAndWait(() -> builder.get().dismiss());
		StandInServer.waitUntil(() -> !builder.get().isDisplayable(), 5000);
		// the controller lets go when the window's closing has been handled on the event thread
		waitOnEventThread(() -> page.get().getSidecarController(tab) == null, 5000);
		SwingUtilities.invokeAndWait(() -> tab.editTemplate());
		SidecarController again = page.get().getSidecarController(tab);
		assertNotSame(controller, again);
		StandInServer.waitUntil(() -> again.getSidecarWindow().isShowing(), 5000);

		// another window of the program takes the focus: the builder hides
		SwingUtilities.invokeAndWait(() -> java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
				new java.awt.event.WindowEvent(MainWindow.getFrame(), java.awt.event.WindowEvent.WINDOW_ACTIVATED, page.get())));
		StandInServer.waitUntil(() -> !again.getSidecarWindow().isVisible(), 5000);
	}

	@Test
	void fieldsStepBuildsForAPredefinedTemplateWithoutFields() throws Exception {
		openBuilder();
		SidecarScannerTemplate predefined = new SidecarScannerTemplate();
		predefined.setPredefined(true);
		SwingUtilities.invokeAndWait(() -> assertNotNull(SidecarVehiclePanel.getColumnSwitch(new SidecarVehiclePanel(new SidecarScannerTemplateProxy(predefined)))));
	}
}
