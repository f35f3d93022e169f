package feature.configure.data_holders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import belvalio.SmartRoutingSettings;

import feature.configure.data_holders.layout.ColumnListActions;
import feature.configure.data_holders.layout.LayoutConfigPanel;
import feature.configure.data_holders.layout.ListPanel;

import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.StandInServer;

import trader.common.factory.ApplicationFactory;

/** File > Global Configuration: the smart routing page shows, edits and stores the routing settings. */
class GlobalConfigDialogTest {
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

    private static <T> List<T> all(Container c, Class<T> type, List<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                all((Container) child, type, found);
            }
        }
        return found;
    }

    private static <T> T find(Container c, Class<T> type, String text) {
        for (T t : all(c, type, new ArrayList<T>())) {
            if (text == null || t instanceof JCheckBox && text.equals(((JCheckBox) t).getText())
                    || t instanceof JMenuItem && text.equals(((JMenuItem) t).getText())) {
                return t;
            }
        }
        return null;
    }

    @Test
    void theRoutingPageStoresItsValuesAndRefusesABadDistance() throws Exception {
        ClientApplication app = ClientApplication.current();
        app.setValue("settingsDirectory", dir.toString());
        SwingUtilities.invokeAndWait(() -> {
            ApplicationFactory.start("tester");
            JMenu file = MainWindow.getFrame().getJMenuBar().getMenu(0);
            file.doClick();
            for (Component c : file.getMenuComponents()) {
                if (c instanceof JMenuItem && "Global Configuration".equals(((JMenuItem) c).getText())) {
                    ((JMenuItem) c).doClick();
                }
            }
            file.setPopupMenuVisible(false);
        });
        GlobalConfigDialog dialog = GlobalConfigDialog.getCurrent();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        AtomicReference<JTable> routes = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            JTable table = find(dialog.getContentPane(), JTable.class, null);
            routes.set(table);
            // the strategies of the router, the first one the default
            assertEquals(4, table.getRowCount());
            // Best Price becomes the default, Lowest Cost is hidden
            table.setValueAt(Boolean.TRUE, 1, 1);
            table.setValueAt(Boolean.FALSE, 3, 2);
            // the default route cannot be hidden
            assertFalse(table.isCellEditable(1, 2));
            find(dialog.getContentPane(), JCheckBox.class, "Exclude quotes that are not firm").doClick();
            all(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()).get(0).setText("-1");
        });
        // a distance of zero or below keeps the window open with the reason
        SwingUtilities.invokeLater(() -> dialog.getOkButton().doClick());
        StandInServer.waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w != dialog && find((Container) w, JOptionPane.class, null) != null) {
                    SwingUtilities.invokeLater(w::dispose);
                    return true;
                }
            }
            return false;
        }, 15000);
        assertTrue(dialog.isDisplayable());
        assertFalse(app.getSettings().getSmartRoutingSettings().isExcludeNonFirm());

        SwingUtilities.invokeAndWait(() -> {
            all(dialog.getContentPane(), JTextField.class, new ArrayList<JTextField>()).get(0).setText("0.05");
            dialog.getOkButton().doClick();
        });
        assertFalse(dialog.isDisplayable());
        SmartRoutingSettings stored = app.getSettings().getSmartRoutingSettings();
        assertTrue(stored.isExcludeNonFirm());
        assertEquals(0.05, stored.getMaxDistance());
        assertEquals("BEST_PRICE", stored.getSecondaryDefault());
        assertEquals(List.of("DEFAULT", "BEST_PRICE", "FASTEST"), stored.getSecondaryDisplayed().getItems());

        // kept over a restart of the program
        SwingUtilities.invokeAndWait(() -> MainWindow.getFrame().close(false));
        app.getSettings().getSmartRoutingSettings().setExcludeNonFirm(false);
        SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));
        assertTrue(app.getSettings().getSmartRoutingSettings().isExcludeNonFirm());
        assertEquals("BEST_PRICE", app.getSettings().getSmartRoutingSettings().getSecondaryDefault());
    }

    @Test
    void theScannerLayoutPageTellsOfTheOptionAndDropsWhatWasNotStored() throws Exception {
        ClientApplication app = ClientApplication.current();
        app.setValue("settingsDirectory", dir.toString());
        SwingUtilities.invokeAndWait(() -> {
            ApplicationFactory.start("tester");
            GlobalConfigDialog.open(app);
        });
        GlobalConfigDialog dialog = GlobalConfigDialog.getCurrent();
        JTabbedPane tabs = find(dialog.getContentPane(), JTabbedPane.class, null);
        LayoutConfigPanel page = dialog.getLayoutPage();
        AtomicReference<JCheckBox> box = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            tabs.setSelectedComponent(page);
            box.set(find(page, JCheckBox.class, "Use this layout for the scanners"));
        });
        // the layout's description applies nowhere yet: the option is off
        assertFalse(box.get().isSelected());

        // ticking it tells what the option does
        AtomicReference<String> notice = new AtomicReference<>();
        SwingUtilities.invokeLater(() -> box.get().doClick());
        StandInServer.waitUntil(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w != dialog && find((Container) w, JOptionPane.class, null) != null) {
                    notice.set(java.util.Arrays.deepToString(new Object[] { find((Container) w, JOptionPane.class, null).getMessage() }));
                    SwingUtilities.invokeLater(w::dispose);
                    return true;
                }
            }
            return false;
        }, 15000);
        assertTrue(box.get().isSelected());
        assertTrue(notice.get().contains("The layout applies to the scanner windows opened from now on"), notice.get());

        // shown again, the page drops the change that was not stored
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(0));
        SwingUtilities.invokeAndWait(() -> tabs.setSelectedComponent(page));
        assertFalse(box.get().isSelected());

        // OK stores the page through the layout provider and the scanners' layout store
        SwingUtilities.invokeAndWait(() -> dialog.getOkButton().doClick());
        assertFalse(dialog.isDisplayable());
    }

    @Test
    void theScannerColumnsPageShowsTheChosenColumnInTheScannersLayout() throws Exception {
        ClientApplication app = ClientApplication.current();
        app.setValue("settingsDirectory", dir.toString());
        SwingUtilities.invokeAndWait(() -> ApplicationFactory.start("tester"));
        // the scanners offer the columns of the server's scan types
        app.setScanParameters("<ScanParameterResponse><InstrumentList><Instrument><name>US Stocks</name><symbol>STK</symbol><type>STK</type>"
                + "<locationScope>STK.US</locationScope></Instrument></InstrumentList><ScanTypeList><ScanType><code>GAPS</code><displayName>Gaps</displayName><columns>"
                + "<Column><colId>9401</colId><name>Gap</name></Column><Column><colId>9402</colId><name>Range</name></Column>"
                + "</columns></ScanType></ScanTypeList></ScanParameterResponse>");
        StandInServer.waitUntil(scanner.sidecar.Flags::isReady, 5000);
        SwingUtilities.invokeAndWait(() -> GlobalConfigDialog.open(app));
        GlobalConfigDialog dialog = GlobalConfigDialog.getCurrent();
        jclient.popup.LayoutConfigPanel page = dialog.getColumnsPage();
        jcolumn.Layout layout = app.services().layoutStore().getDefaultLayout();
        AtomicReference<jcolumn.Column> offered = new AtomicReference<>();
        // the page lists the columns once its tab is shown
        SwingUtilities.invokeAndWait(() -> find(dialog.getContentPane(), JTabbedPane.class, null).setSelectedComponent(page));
        SwingUtilities.invokeAndWait(() -> {
            JList list = ListPanel.getColumnList(page);
            for (int i = 0; i < list.getModel().getSize() && offered.get() == null; i++) {
                offered.set(ColumnListActions.getColumn(list.getModel().getElementAt(i)));
                list.setSelectedIndex(i);
            }
            // a double click on it moves it to the shown columns
            list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        });
        assertNotNull(offered.get());
        assertFalse(layout.getVisibleColumns().contains(offered.get()));
        assertTrue(page.getChosenColumns().contains(offered.get()));

        // OK shows it last in the scanners' layout
        SwingUtilities.invokeAndWait(() -> dialog.getOkButton().doClick());
        List<jcolumn.Column> shown = app.services().layoutStore().getDefaultLayout().getVisibleColumns();
        assertEquals(offered.get(), shown.get(shown.size() - 1));
    }
}
