/*
 * Scanner table for a sidecar panel with a classic theme, its own header and popup menu, and
 * sorting through a sidecar sort handler. Layout hooks of the base scanner table are emptied, so
 * columns follow the sidecar settings: a column move on a predefined template is written into a
 * template and applied, and each layout change reorders the settings' data columns to match and
 * resets the LED mapper. The first selection is marked for order entry, and selected rows pass
 * through the base table's restore helpers.
 */
package scanner.sidecar;

import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumn;

import feature.activitymonitor.ui.ColumnHeaderMouseListener;

import jclient.GridCellPanel;
import jclient.OrderRow;
import jclient.Session;
import jclient.popup.PopupAdapter;

import jcolumn.Column;
import jcolumn.ColumnMouseListener;
import jcolumn.TickerColumns;
import jcolumn.sort.PageSorter;
import jcolumn.sort.SortModel;
import jcolumn.sort.SortableColumn;

import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.SelectionSource;

import belvalio.ScannerContent;

import jtable.basic.ControlFlags;
import jtable.basic.TableHeader;
import jtable.layout.IColumnType;

import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.plaf.ThemedComponent;

import jutils.ColorUtils;

import scanner.Columns;
import scanner.ScanType;
import scanner.ScannerTable;
import scanner.TableContext;
import scanner.sidecar.led.LedRangeMapper;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

import trader.order.EditorType;
import trader.rebalance.menu.CustomRootPaneUI;
import trader.rebalance.menu.QuoteMatrixConfig;

/**
 * Sidecar scanner table.
 */
public class SidecarScannerTable extends ScannerTable implements ThemedComponent {

    private final ColumnMouseListener m_columnMouseListener;

    public SidecarScannerPanel sidecarTabable() {
        return (SidecarScannerPanel) super.tabable();
    }

    public SidecarScannerTable(final GridCellPanel cell, final TableContext context) {
        super(cell, context);
        // Mode 2 is JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS, so resizing a column adjusts only the
        // columns after it.
        setAutoResizeMode(2);

        setThemeKey("Classic");
        setBackground(CustomRootPaneUI.TABLE_BACKGROUND);
        setGridColor(CustomRootPaneUI.GRID_COLOR);
        getTableHeader().setBackground(CustomRootPaneUI.TABLE_BACKGROUND);
        supportHeaderColumnConfig(false);

        m_columnMouseListener = new ColumnHeaderMouseListener(this, 99, IColumnType.TICKER_COLUMNS);
        addColumnMouseListener(m_columnMouseListener);
        putClientProperty("Header_Alignment", 4);
        // The LED mapper is set last; until then layoutChanged skips its reorder and reset.
        ledSupport().setMapper(new LedRangeMapper(sidecarTabable()));
    }

    @Override
    protected TableHeader createTableHeader() {
        // The header renderer gets noDistinctFg and the shared header colours through client
        // properties.
        TableHeader header = new SidecarScannerHeader(this);
        ControlFlags renderer = new ControlFlags();
        renderer.putClientProperty("noDistinctFg", Boolean.TRUE);
        header.setDefaultRenderer(renderer);
        header.putClientProperty(JtsLFTableHeaderUI.HEADER_STYLE, ColorUtils.HEADER_COLORS);
        return header;
    }

    @Override
    public void onFontChanged(final Font rowFont, final Font fallbackFont) {
        // Both fonts pass through QuoteMatrixConfig.adjustFont before the base table applies them.
        super.onFontChanged(QuoteMatrixConfig.adjustFont(rowFont), QuoteMatrixConfig.adjustFont(fallbackFont));
    }

    @Override
    public CompleteFiltersTask[] getSelections(SelectionSource source) {
        boolean flag = Flags.stats;
        // Only the first selection is marked for the order-entry editor; with Flags.stats clear, a
        // null or empty result passes through unchanged.
        CompleteFiltersTask[] selections = super.getSelections(source);
        if (!flag) {
            if (selections != null) {
                if (!flag) {
                    if (selections.length > 0) {
                        selections[0].setEditorType(EditorType.ORDER_ENTRY);
                    }
                }
            }
        }
        return selections;
    }

    @Override
    protected PopupAdapter createPopupAdapter() {
        // No menu item is passed, and this table serves as both the sidecar table and the custom
        // table.
        return new SidecarPopupMenu(this, this, null, getContext());
    }

    /**
     * This and the next three overrides are empty, so base-scanner calls to update the layout, the
     * columns or the special columns, or to hide ticker columns, do nothing on this table.
     */
    @Override
    public void updateScannerLayout(final boolean flag, final boolean flag1, final boolean flag2, final boolean flag3) {
    }

    @Override
    protected void updateColumns(TickerColumns tickerColumns, ScannerContent scannerContent, boolean scannerStarted,
                                 Columns ledTemplate, Columns secondLed, Columns columns4Stats) {
    }

    @Override
    protected void updateSpecialColumns(TickerColumns tickerColumns, ScanType type, boolean inverted) {
    }

    @Override
    protected void hideTickerColumns(TickerColumns tickerColumns) {
    }

    @Override
    public boolean onColumnMove(final int originIndex, final TableColumn column, final MouseEvent event) {
        // Only a successful move on a predefined template is written back: the settings become a
        // template, its data columns take the current layout's order, and the template is applied
        // to the panel.
        boolean moved = super.onColumnMove(originIndex, column, event);
        if (moved && sidecarTabable().getOwner().getSidecarSettings().isPredefined()) {
            SidecarScannerTemplate template = sidecarTabable().getOwner().getSidecarSettings().toTemplate();
            LayoutUtil.reorderDataColumns(template.getColumns(), layoutModel().currentColumns());
            SidecarScannerActions.applyTemplate(sidecarTabable(), template);
        }
        return moved;
    }

    @Override
    protected void layoutChanged() {
        boolean flag = Flags.stats;
        super.layoutChanged();

        if (!flag) {
            // With Flags.stats clear and no LED mapper yet, as before the constructor's last step,
            // the reorder and reset are skipped.
            if (ledSupport().getMapper() == null) {
                return;
            }
        }

        // Settings columns are reordered only when they no longer match the current layout.
        if (!LayoutUtil.isLayoutMatching(sidecarTabable().getOwner().getSidecarSettings().getColumns(), layoutModel().currentColumns())) {
            LayoutUtil.reorderDataColumns(sidecarTabable().getOwner().getSidecarSettings().getColumns(), layoutModel().currentColumns());
        }

        ledSupport().getMapper().reset();
    }

    @Override
    public void restoreCellEditor() {
        // Restoring the cell editor also restores the selection.
        restoreSelectionAndCellEditor();
    }

    @Override
    public OrderRow[] getSelectedRowObjects() {
        return getOrRestoreSelectedRowObjects(super.getSelectedRowObjects());
    }

    @Override
    public int[] getSelectedRows() {
        return getOrRestoreSelectedRows(super.getSelectedRows());
    }

    /**
     * Returns the plain base selection, without the restore step that getSelectedRows applies.
     */
    public int[] getSelectedRowsForPaint() {
        return super.getSelectedRows();
    }

    @Override
    public boolean sortingPossible() {
        // Sorting is always possible in general; sortingAllowed decides for each column.
        return true;
    }

    @Override
    public boolean sortingAllowed(SortableColumn column) {
        // A column may sort only when the settings have a template id, Flags.isReady() holds and
        // the session's sort validator returns a non-empty result for the template built from the
        // settings; content with id -1 never sorts.
        if (sidecarTabable().getOwner().getSidecarSettings().hasTemplateFlag() && Flags.isReady()) {
            SidecarScannerTemplate template = sidecarTabable().getOwner().getSidecarSettings().toTemplate();
            return !Session.current().getServices().getSortValidator().validate(template, (Column) column).isEmpty();
        }
        return false;
    }

    @Override
    protected PageSorter createPageSorter() {
        return new SidecarColumnSortHandler(this, page(), this);
    }

    @Override
    public void sort() {
        // Rows are sorted only when the layout's sorter is the sidecar handler; with any other
        // sorter the call does nothing.
        SortModel sorter = layoutModel().getSorter();
        if (sorter instanceof SidecarColumnSortHandler) {
            ((SidecarColumnSortHandler) sorter).sortRows();
        }
    }

    @Override
    public TableContext tabable() {
        // sidecarTabable calls super.tabable(), so this override returns the sidecar panel without
        // recursing.
        return sidecarTabable();
    }
}
