package jclient.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

import feature.error.ErrorDialog;

import jclient.BulletinHolder;
import jclient.BulletinWindow;
import jclient.ClientApplication;
import jclient.MainWindow;
import jclient.action.ui2menu.ViewMenu;
import jclient.page.PageActions;

import trader.common.ErrorReporting;

class MenuRegistryTest {
    private MainWindow window;

    @AfterEach
    void dispose() throws Exception {
        PageActions.ORDER.install(null);
        ClientApplication.current().setValue(MainWindow.HELP_LINKS_KEY, null);
        ClientApplication.current().getEntitlements().setScannerAccess(false);
        SwingUtilities.invokeAndWait(() -> window.dispose());
    }

    @Test
    void theMenuBarHoldsTheMenusAndTheViewItemsOpenTheirPages() throws Exception {
        ClientApplication.current().setValue(MainWindow.HELP_LINKS_KEY, "User guide=http://127.0.0.1/guide");
        ClientApplication.current().getEntitlements().setScannerAccess(true);
        SwingUtilities.invokeAndWait(() -> {
            window = new MainWindow(ClientApplication.current(), null);
            window.init();
        });

        JMenuBar bar = window.getJMenuBar();
        assertEquals(MainWindow.MENUS.size() + 1, bar.getMenuCount()); // and the rebalance menu
        ViewMenu view = (ViewMenu) window.getMenuRegistry().getMenu(ViewMenu.class);
        assertSame(view, bar.getMenu(1));
        JMenuItem order = view.getOrderItem();
        assertTrue(isIn(view, order));
        // the scanner permission of the logon answer shows the Scanner item
        assertTrue(isIn(view, view.getScannerItem()));
        assertSame(PageActions.ORDER, order.getAction());
        // each item has its own name, by which the menu is searched
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < view.getItemCount(); i++) {
            if (view.getItem(i) != null && view.getItem(i).getName() != null) {
                assertTrue(names.add(view.getItem(i).getName()), view.getItem(i).getName());
            }
        }

        // the menu tracker follows the menu while it is open
        SwingUtilities.invokeAndWait(() -> view.setSelected(true));
        assertTrue(ClientApplication.current().isMenuOpen());
        SwingUtilities.invokeAndWait(() -> view.setSelected(false));
        assertFalse(ClientApplication.current().isMenuOpen());

        List<Object> opened = new ArrayList<>();
        PageActions.ORDER.install(e -> opened.add(e.getSource()));
        SwingUtilities.invokeAndWait(order::doClick);
        assertEquals(List.of(order), opened);

        JMenu help = bar.getMenu(2);
        assertEquals("User guide", help.getItem(0).getText());

        AbstractButton firstTool = (AbstractButton) window.getToolbar().getComponent(0);
        assertSame(PageActions.ORDER, firstTool.getAction());
    }

    @Test
    void theHelpMenuErrorReportItemOpensTheDialogUnlessReportingIsOff() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb)");
        SwingUtilities.invokeAndWait(() -> {
            window = new MainWindow(ClientApplication.current(), null);
            window.init();
        });
        JMenu help = window.getJMenuBar().getMenu(2);
        JMenuItem report = help.getItem(help.getItemCount() - 1);
        assertTrue(report.getAction() instanceof ErrorDialogAction);

        System.setProperty(ErrorReporting.PROPERTY, "false");
        try {
            SwingUtilities.invokeAndWait(report::doClick);
        } finally {
            System.clearProperty(ErrorReporting.PROPERTY);
        }
        assertNull(shownErrorDialog());

        SwingUtilities.invokeAndWait(report::doClick);
        ErrorDialog dialog = shownErrorDialog();
        assertNotNull(dialog);
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    void theRebalanceMenusBulletinsItemShowsTheToolbarsBulletinsAndStopsTheirBlinking() throws Exception {
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb)");
        ClientApplication.current().register(BulletinHolder.class, null);
        SwingUtilities.invokeAndWait(() -> {
            window = new MainWindow(ClientApplication.current(), null);
            window.init();
        });
        BulletinWindow bulletins = BulletinHolder.getWindow(ClientApplication.current().getBulletins());
        bulletins.getBulletins().add("NYSE: trading halted");
        BulletinHolder.startBlinking(ClientApplication.current().getBulletins(), feature.bulletin.BulletinBlinkSourceType.NEW_BULLETINS);
        JMenu rebalance = window.getJMenuBar().getMenu(window.getJMenuBar().getMenuCount() - 1);
        JMenuItem item = null;
        for (int i = 0; i < rebalance.getItemCount(); i++) {
            if (rebalance.getItem(i) != null && "Bulletins".equals(rebalance.getItem(i).getText())) {
                item = rebalance.getItem(i);
            }
        }
        SwingUtilities.invokeLater(item::doClick);
        javax.swing.JDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isShowing() && "Bulletins".equals(((javax.swing.JDialog) w).getTitle())) {
                    dialog = (javax.swing.JDialog) w;
                }
            }
        }
        assertNotNull(dialog);
        javax.swing.JOptionPane pane = (javax.swing.JOptionPane) dialog.getContentPane().getComponent(0);
        assertEquals("NYSE: trading halted\n", pane.getMessage());
        assertFalse(bulletins.isBlinking());
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    private static ErrorDialog shownErrorDialog() {
        for (Window w : Window.getWindows()) {
            if (w instanceof ErrorDialog && w.isShowing()) {
                return (ErrorDialog) w;
            }
        }
        return null;
    }

    private static boolean isIn(JMenu menu, JMenuItem item) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i) == item) {
                return true;
            }
        }
        return false;
    }
}
