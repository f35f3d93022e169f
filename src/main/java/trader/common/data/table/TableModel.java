package trader.common.data.table;

/**
 * The model of a data table.
 */
public interface TableModel extends javax.swing.table.TableModel {
}
