/*
 * Edits size like its parent, but through a plain text field with a non-numeric document.
 * isEditable and setValue are inherited unchanged. prepareEditor loads the value and format from
 * the row's strategy but does not call applyAttribute, so this field gets no choice list.
 */
package jcolumn.model;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.OrderRow;

import jcolumn.OrderColumn;
import jcolumn.QuantityColumn;

import jtable.basic.TableCellModel;

import veldaren.JTSCellEditor;
import veldaren.JTSTextField;

import trader.common.document.DocumentFactory;
import trader.common.document.NumericDocument;

public class TextQuantityColumn extends AllocationEditorColumn {
    private final JTSTextField textEditor = new JTSTextField();
    private final TableCellEditor editor;

    public TextQuantityColumn(OrderColumn context) {
        super(context);
        NumericDocument document = DocumentFactory.create();
        document.setNumeric(false);
        textEditor.setDocument(document);
        // The parent's constructor has already run, so this cell editor replaces the parent's
        // quantity editor for this column.
        editor = new JTSCellEditor(textEditor);
    }

    @Override
    public TableCellEditor getTableCellEditor(TableCellModel tm, OrderRow c) {
        return editor;
    }

    @Override
    public void prepareEditor(TableCellModel tm, OrderRow row,
                              Component editor, boolean selected) {
        AllocationStrategy strategy = selectStrategy(row);
        QuantityColumn.configure(textEditor,
                strategy.currentValue(row),
                row.getOrder(), strategy.format(row));
        row.getOrder().setLabel(getAttributeName());
    }
}
