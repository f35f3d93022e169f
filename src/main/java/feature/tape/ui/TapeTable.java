/*
 * Table cell model for the tape. Row and cell values come from the table storage given to the
 * superclass, while the navigation control supplies the tape direction, the data set through
 * setData and the elapsed position used to highlight a row. It swaps in a placeholder renderer for
 * placeholder ticks, caches one tick-dot renderer per column, and decorates market tick columns
 * while rendering rows.
 */
package feature.tape.ui;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.columns.ColumnContext;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;
import com.ib.chart.timesales.gui.PlaceholderRenderer;

import feature.tape.TapeDirection;
import feature.tape.TimeSalesController;
import feature.tape.data.TapeTickData;
import feature.tape.navigation.TapeNavigationControl;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import jclient.ClientApplication;

import jtable.basic.IColumn;
import jtable.basic.TableAware;
import jtable.basic.TableCellModel;
import jtable.basic.TableStorage;
import jtable.expandable.MarkerCellRenderer;
import jtable.layout.RowColors;

import qmor.tickdot.TickDotRenderer;

/**
 * Cell model of the tape table.
 */
public class TapeTable extends TableCellModel implements TableAware, ColumnContext {
    /**
     * Two darker() steps from dark gray give the highlight used for the tick at the navigation
     * position.
     */
    private static final Color ALTERNATE_ROW_COLOR = Color.DARK_GRAY.darker()
            .darker();

    private final TimeSalesController tapeModel;
    private final TapeNavigationControl navigationModel;

    private JTable table;

    /**
     * Created lazily on the first getRenderer call; it holds one renderer per column object.
     */
    private Map rendererCache;

    public void setTable(JTable table) {
        this.table = table;
    }

    protected static ClientApplication getSettings() {
        return ClientApplication.getInstance();
    }

    public TapeDirection getDirection() {
        return navigationModel.getDirection();
    }

    TapeTable(TimeSalesController tapeModel,
              TapeNavigationControl navigationModel, TableStorage tapeStorage) {
        super(tapeStorage);
        this.tapeModel = tapeModel;
        this.navigationModel = navigationModel;
    }

    public DateTimeColumn getDateTimeColumn() {
        DateTimeColumn dateTimeColumn = null;
        // Looks up the model index of layout position 1; -1 means no column is there, and the
        // method then returns null, as it also does when the column is not a DateTimeColumn.
        int modelPos = getColumnLayout().getModelPosition(1);
        if (modelPos != -1) {
            IColumn column = getColumn(modelPos, -1);
            if (column instanceof DateTimeColumn) {
                dateTimeColumn = (DateTimeColumn) column;
            }

        }
        return dateTimeColumn;
    }

    @Override
    public TableCellRenderer getCellRenderer(int rowIndex, int columnIndex) {
        // Cell values are read as ticks; a null cell and a normal tick both fall back to the
        // superclass renderer.
        Tick2 tick = (Tick2) getCellValue(rowIndex, columnIndex);
        if (tick == null) {
            return super.getCellRenderer(rowIndex, columnIndex);
        }

        if (tick.isPlaceholder()) {
            return PlaceholderRenderer.INSTANCE;
        }

        return super.getCellRenderer(rowIndex, columnIndex);
    }

    public TickDotRenderer getRenderer(IColumn column) {
        if (rendererCache == null) {
            rendererCache = new HashMap();
        }

        TickDotRenderer renderer = (TickDotRenderer) rendererCache.get(column);
        if (renderer == null) {
            // Each renderer captures the table held at its first request and is reused afterward,
            // so setTable has to come before the first call for a column.
            renderer = new TickDotRenderer(table);
            rendererCache.put(column, renderer);
        }

        return renderer;
    }

    public void setData(TapeTickData dataModel) {
        navigationModel.setData(dataModel);
    }

    public Color getRowColor(Color color) {
        return RowColors.toRowColor(color);
    }

    @Override
    public void renderRow(JTable table, Component comp, int row,
                          int thisRow, boolean isSelected, boolean focused) {
        Tick2 tick = (Tick2) getCellValue(row, -1);
        // if tape navigation is on, highlight the tick at the current
        // navigation position
        if ((navigationModel.getElapsed() != 0)
                && (tick != null)
                && (tick.getTimestamp() == navigationModel.getElapsed())) {
            // Only a tick whose timestamp equals elapsed exactly is highlighted; with elapsed 0 no
            // row is, not even a tick stamped 0. The background is set before the alternating-row
            // pass.
            comp.setBackground(ALTERNATE_ROW_COLOR);
            MarkerCellRenderer.renderAlternatingRow(this, comp, row, thisRow,
                    isSelected);
        } else {
            MarkerCellRenderer.renderAlternatingRow(this,
                    comp, row, thisRow, isSelected);
        }

        super.renderRow(table, comp, row, thisRow, isSelected,
                focused);

        IColumn column = getColumn(thisRow, row);

        if ((column != null) && column instanceof MarketTickColumn && ((MarketTickColumn) column).appliesTo(tick)) {
            MarketTickColumn marketTickColumn = (MarketTickColumn) column;

            // Decorates the cell component only when the column applies to this row's tick and
            // reports that it is not decorated yet.
            if (!marketTickColumn.isDecorated()) {
                marketTickColumn.decorate(comp);
            }
        }
    }
}
