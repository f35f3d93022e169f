package com.ib.chart.timesales;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Path;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import feature.configure.data_holders.GlobalConfigDialog;
import jclient.ClientApplication;
import jclient.MainWindow;
import trader.common.factory.ApplicationFactory;

import jhmds.settings.ChartWindowConfig;
import solleza.settings.ShowType;

/** The time and sales settings page: What To Show is read from and saved into the window's settings. */
class TimeSalesConfigPageTest {
	@TempDir
	Path dir;

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w.isDisplayable() && !(w instanceof MainWindow)) {
					w.dispose();
				}
			}
			if (MainWindow.getFrame() != null) {
				MainWindow.getFrame().close(false);
			}
		});
		ClientApplication.current().setValue("settingsDirectory", null);
	}

	private static TimeSalesPanel panel(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof TimeSalesPanel) {
				return (TimeSalesPanel) child;
			}
			if (child instanceof Container && panel((Container) child) != null) {
				return panel((Container) child);
			}
		}
		return null;
	}

	@Test
	void globalConfigurationHasTheTimeAndSalesPage() throws Exception {
		ClientApplication app = ClientApplication.current();
		app.setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFactory.start("tester");
			JMenu file = MainWindow.getFrame().getJMenuBar().getMenu(0);
			for (Component c : file.getMenuComponents()) {
				if (c instanceof JMenuItem && "Global Configuration".equals(((JMenuItem) c).getText())) {
					((JMenuItem) c).doClick();
				}
			}
			GlobalConfigDialog dialog = GlobalConfigDialog.getCurrent();
			TimeSalesPanel page = panel(dialog.getContentPane());
			JTabbedPane tabs = (JTabbedPane) page.getParent();
			assertEquals("Time Sales Settings", tabs.getTitleAt(tabs.indexOfComponent(page)));
			TimeSalesPanel.getShowTypeCombo(page).setSelectedItem(ShowType.BID_ASK);
			dialog.getOkButton().doClick();
		});
		assertEquals(ShowType.BID_ASK.getName(), app.getSettings().getChartSettings().getWindowDefaults().getShowType());
	}

	@Test
	void configureOfTheTimeAndSalesWindowOpensOnItsPage() throws Exception {
		ClientApplication app = ClientApplication.current();
		app.setValue("settingsDirectory", dir.toString());
		SwingUtilities.invokeAndWait(() -> {
			ApplicationFactory.start("tester");
			// what the classic window's Configure... asks for
			app.getConfigurator().open("Time-Sales", "Settings", MainWindow.getFrame());
			TimeSalesPanel page = panel(GlobalConfigDialog.getCurrent().getContentPane());
			assertEquals(page, ((JTabbedPane) page.getParent()).getSelectedComponent());
		});
	}

	@Test
	void whatToShowIsSavedAndResetFromTheSettings() throws Exception {
		ChartWindowConfig config = new ChartWindowConfig();
		TimeSalesConfigPage page = new TimeSalesConfigPage(config);
		SwingUtilities.invokeAndWait(() -> {
			JComponent comp = page.createComponent(null);
			page.refreshComponent(comp);
			ShowTypeComboBox combo = TimeSalesPanel.getShowTypeCombo((TimeSalesPanel) comp);
			assertEquals(ShowType.TRADES, combo.getSelectedItem(), "the stored Trades is selected");
			assertEquals(ShowType.values().length, combo.getItemCount());

			combo.setSelectedItem(ShowType.MIDPOINT);
			try {
				page.saveComponent(comp);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			assertEquals("Midpoint", config.getShowType());

			combo.setSelectedItem(ShowType.BID_ASK);
			page.refreshComponent(comp);
			assertEquals(ShowType.MIDPOINT, combo.getSelectedItem(), "an unsaved choice is dropped on refresh");
		});
	}
}
