package jcolumn.model;

import jtable.basic.ColumnList;
import jtable.basic.TableCellModel;

/**
 * The cell an order column is editing: the text set on it (with the value it stands for) is what
 * the cell's editor starts from.
 */
public class ColumnCellModel extends TableCellModel {
    private String content;
    private Object value;

    public ColumnCellModel() {
        super(new ColumnList());
    }

    public void setContent(String text, Object value) {
        this.content = text;
        this.value = value;
    }

    public String getContent() {
        return content;
    }

    public Object getContentValue() {
        return value;
    }
}
