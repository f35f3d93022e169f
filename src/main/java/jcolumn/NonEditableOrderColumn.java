package jcolumn;

/**
 * An order column whose cells are not edited.
 */
public class NonEditableOrderColumn extends SharedOrderColumn {

    public NonEditableOrderColumn(int id, ColumnNode node) {
        super(id, node);
    }
}
