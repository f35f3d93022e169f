package feature.company.fundamentals.ui;

import feature.dividends.DividendsController;
import feature.dividends.DividendsModel;
import feature.dividends.column.HistoricalDividendAnncemntDateColumn;
import feature.dividends.column.HistoricalDividendExDateColumn;
import feature.dividends.column.HistoricalDividendPayDateColumn;
import feature.dividends.column.HistoricalDividendRecDateColumn;
import feature.dividends.column.HistoricalDividendTypeColumn;
import feature.dividends.column.HistoricalDividendValueColumn;

import java.awt.Color;
import java.awt.Container;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jclient.ErrorCodes;
import jtable.basic.ColumnList;
import veldaren.ContentPanel;

/**
 * UI panel for viewing historical dividends of a security in the Fundamentals display
 */
public class HistoricalDividendsPanel extends JPanel {
    private final DividendsModel dividendsModel;

    /**
     * Creates the columns used to display historical dividends
     *
     * @return columns for displaying historical dividends
     */
    private static ColumnList createDividendColumns() {
        // Columns appear in the order they are added, and the model and controller below share
        // this list and its column config.
        ColumnList columns=new ColumnList();
        columns.add(new HistoricalDividendAnncemntDateColumn());
        columns.add(new HistoricalDividendExDateColumn());
        columns.add(new HistoricalDividendRecDateColumn());
        columns.add(new HistoricalDividendPayDateColumn());
        columns.add(new HistoricalDividendTypeColumn());
        columns.add(new HistoricalDividendValueColumn());
        return columns;
    }

    /**
     * Instantiates a new historical dividends panel
     */
    public HistoricalDividendsPanel() {
        ColumnList columns=createDividendColumns();
        dividendsModel=new DividendsModel(columns);
        // Model and controller are built from the same column list, so the controller's config
        // always matches the model's columns.
        DividendsController dividendsController=new DividendsController(dividendsModel,columns.getColumnConfig());
        ContentPanel popup=new DividendsTablePanel(this,dividendsController);

        // Layout the table vertically
        Container content=popup.getContentContainer();
        content.setLayout(new BoxLayout(content,BoxLayout.Y_AXIS));
        // The vertical glue takes any spare height below what the content container already holds.
        content.add(Box.createVerticalGlue());

        // Layout the popup horizontally
        popup.setLayout(new BoxLayout(popup,BoxLayout.X_AXIS));
        // The horizontal glue takes spare width, and with the popup non-opaque this panel's
        // background shows through it.
        popup.add(Box.createHorizontalGlue());
        popup.setOpaque(false);

        // Set background
        Color background=UIManager.getColor("DividendEditor.background");
        content.setBackground(background);
        setBackground(background);

        // Set the content of this panel
        setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
        add(popup);
    }

    /**
     * Updates the component with the history of the specified security
     *
     * @param security security identifier
     */
    public void setRecord(ErrorCodes security) {
        // Only the model is told of the new security; this panel keeps no security of its own.
        dividendsModel.setSecurity(security);
    }
}
