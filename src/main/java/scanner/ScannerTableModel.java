package scanner;

import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

/**
 * The table model of a scanner page (the customer monitor among them), with the page's settings.
 */
public class ScannerTableModel extends TableCellModel {
  private final ScanSettings scanSettings = new ScanSettings();

  public ScannerTableModel(ColumnList columns) {
    super(columns);
  }

  public ScanSettings scanSettings() {
    return scanSettings;
  }
}
