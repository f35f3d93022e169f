package jcolumn;

import veldaren.ComboTextField;
import veldaren.table.EditorHandler;

/**
 * Ends the reserved size edit when the field is confirmed with a size the order takes.
 */
class ReservedSizeEditorHandler extends EditorHandler {
    private final ReservedSizeColumn column;

    ReservedSizeEditorHandler(ReservedSizeColumn column, ComboTextField field) {
        super(field);
        this.column = column;
    }

    ReservedSizeColumn getColumn() {
        return column;
    }
}
