package jalrotor.models;

import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

/**
 * The allocation table's model: one ModelData row per account, a column per model.
 */
public class ModelRenderState extends TableCellModel {

  public ModelRenderState(ColumnList columns) {
    super(columns);
  }
}
