package veldaren.plaf;

/**
 * A table that chooses which of its rows are painted as selected.
 */
public interface PaintSelectionProvider {

	int[] getSelectedRowsForPaint();
}
