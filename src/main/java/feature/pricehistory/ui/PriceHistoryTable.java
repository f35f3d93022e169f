/*
 * Price-history grid table that adds behaviour around its cells: themed tooltips and header
 * colours, Home, Page Up and Page Down key bindings, a wheel listener, and a header popup menu and
 * body popup menu built on demand. A left click on the date column header reverses the direction
 * through the PriceHistoryActions host. Listeners and key bindings are set up in the constructor;
 * destroy detaches the listeners and destroys the menus that were built.
 */
package feature.pricehistory.ui;

import feature.pricehistory.columns.DateColumn;

import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.KeyStroke;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.table.TableColumnModel;

import jtable.basic.ControlFlags;
import jtable.basic.GridTable;
import jtable.basic.GridTableHeader;
import jtable.basic.TableCellModel;

import veldaren.plaf.JtsLFTableHeaderUI;

import jutils.ColorUtils;

import obtator.jutils.DebugFlags;

public class PriceHistoryTable extends PriceHistoryChartPanel {

    /**
     * Keys without modifiers, bound in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map so they work
     * while the table or any component inside it has focus.
     */
    private static final KeyStroke HOME_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0);
    private static final KeyStroke PAGE_UP_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
    private static final KeyStroke PAGE_DOWN_KEY = KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0);

    /**
     * Receives menu actions and the date-header click; when null, popup triggers are ignored.
     */
    private final PriceHistoryActions host;
    /**
     * Created lazily by getHeaderMenu and cleared in destroy.
     */
    private ColumnHeaderPopupMenu headerMenu;
    private TableBodyPopupMenu bodyMenu;
    private MouseAdapter headerMouseListener;
    private final MouseWheelListener wheelListener = new TableWheelListener(this);
    /**
     * Each action's Name is its action-map key, so these names must stay distinct.
     */
    private final Action toTopAction = new ScrollToTopAction(this, "to_the_top");
    private final Action pageUpAction = new BackwardNavigationAction(this, "page_up");
    private final Action pageDownAction = new ForwardNavigationAction(this, "page_down");

    public PriceHistoryTable(TableCellModel model, TableColumnModel columnModel, PriceHistoryActions actions) {
        super(model, columnModel);
        boolean debugMode = PriceHistoryActions.debugMode;
        ControlFlags flags = new ControlFlags();
        flags.putClientProperty("noDistinctFg", Boolean.TRUE);
        getTableHeader().setDefaultRenderer(flags);
        host = actions;
        // Kept in a field so destroy can remove the same listener instance.
        headerMouseListener = new ChartReleaseAdapter(this);
        getTableHeader().addMouseListener(headerMouseListener);
        addMouseWheelListener(wheelListener);
        // Each key stroke maps to the action's Name in the input map, and that Name maps to the
        // action in the action map; the binding fires only with both entries.
        InputMap enableCheck = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap disableMenuAction = getActionMap();
        enableCheck.put(HOME_KEY, toTopAction.getValue("Name"));
        disableMenuAction.put(toTopAction.getValue("Name"), toTopAction);
        enableCheck.put(PAGE_UP_KEY, pageUpAction.getValue("Name"));
        disableMenuAction.put(pageUpAction.getValue("Name"), pageUpAction);
        enableCheck.put(PAGE_DOWN_KEY, pageDownAction.getValue("Name"));
        disableMenuAction.put(pageDownAction.getValue("Name"), pageDownAction);
        putClientProperty("JtsTableUI.shouldRenderSelection", Boolean.TRUE);

        if (DebugFlags.active) {
            PriceHistoryActions.debugMode = !debugMode;
        }
    }

    @Override
    public JToolTip createToolTip() {
        JToolTip tooltip = super.createToolTip();
        LookAndFeel.installBorder(tooltip, "ToolTip.border");
        tooltip.setForeground(UIManager.getColor("ToolTip.foreground"));
        tooltip.setBackground(UIManager.getColor("ToolTip.background"));
        tooltip.setFont(UIManager.getFont("ToolTip.font"));
        return tooltip;
    }

    @Override
    protected GridTableHeader createTableHeader() {
        // The header background and the header UI's line colour come from ColorUtils constants.
        GridTableHeader header = super.createTableHeader();
        header.setBackground(ColorUtils.HEADER_BACKGROUND);
        header.putClientProperty(JtsLFTableHeaderUI.LINE_COLOR_KEY, ColorUtils.HEADER_LINE);
        return header;
    }

    /**
     * Built on first use with the Classic theme key and then reused.
     */
    private ColumnHeaderPopupMenu getHeaderMenu() {
        ColumnHeaderPopupMenu menu = headerMenu;
        if (!PriceHistoryActions.debugMode) {
            if (menu == null) {
                headerMenu = new ColumnHeaderPopupMenu(this, host);
                headerMenu.setThemeKey("Classic");
            }
            menu = headerMenu;
        }
        return menu;
    }

    @Override
    protected void onPopupTrigger(MouseEvent mouseevent) {
        boolean debugMode = PriceHistoryActions.debugMode;
        if (host == null) {
            return;
        }
        boolean popupTrigger = mouseevent.isPopupTrigger();
        if (!debugMode && !popupTrigger) {
            popupTrigger = SwingUtilities.isRightMouseButton(mouseevent);
        }
        if (!popupTrigger) {
            return;
        }
        TableBodyPopupMenu menu = bodyMenu;
        if (!debugMode) {
            // The menu is built once with the Classic theme key; onBeforeShow runs before every
            // show.
            if (menu == null) {
                bodyMenu = new TableBodyPopupMenu(host);
                bodyMenu.setThemeKey("Classic");
            }
            bodyMenu.onBeforeShow();
            menu = bodyMenu;
        }
        menu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
        // Consumed so listeners that check isConsumed skip this click.
        mouseevent.consume();
    }

    @Override
    protected void onHeaderClick(MouseEvent mouseevent) {
        boolean debugMode = PriceHistoryActions.debugMode;
        // j is 1 for a left click and 0 otherwise; it is then replaced by the view column index
        // under the pointer, so only left clicks get further.
        int j = SwingUtilities.isLeftMouseButton(mouseevent) ? 1 : 0;
        if (!debugMode) {
            if (j == 0) {
                return;
            }
            // getColumnIndexAtX returns -1 past the last column, and the check below then returns.
            j = getColumnModel().getColumnIndexAtX(mouseevent.getX());
        }
        int k = j;
        if (!debugMode) {
            if (k < 0) {
                return;
            }
            // The view index becomes a model index because columns can be moved. Example: a date
            // column dragged from model 0 to view 2 gives j 2 and k 0.
            k = convertColumnIndexToModel(j);
        }
        // clicking the date column header reverses the direction
        if (((VolumeRowSource) getModel()).getColumn(k, -1) instanceof DateColumn) {
            host.onReverse();
        }
    }

    @Override
    public void destroy() {
        boolean debugMode = PriceHistoryActions.debugMode;
        removeMouseWheelListener(wheelListener);
        getTableHeader().removeMouseListener(headerMouseListener);
        if (!debugMode) {
            if (headerMenu != null) {
                headerMenu.refreshTheme();
                headerMenu = null;
            }
        }
        TableBodyPopupMenu menu = bodyMenu;
        if (!debugMode) {
            if (menu == null) {
                return;
            }
            menu = bodyMenu;
        }
        menu.destroy();
        bodyMenu = null;
    }

    /**
     * Static accessors let helper classes in this package reach the host and the lazily built
     * header menu.
     */
    static PriceHistoryActions hostOf(PriceHistoryTable table) {
        return table.host;
    }

    static ColumnHeaderPopupMenu headerMenuOf(PriceHistoryTable table) {
        return table.getHeaderMenu();
    }
}
