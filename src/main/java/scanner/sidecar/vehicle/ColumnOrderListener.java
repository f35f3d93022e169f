/*
 * Callbacks keyed by column id for a column that was moved, removed or resized.
 */
package scanner.sidecar.vehicle;

public interface ColumnOrderListener {
	public void onMoved(int colId, int atOrder);
	public void onRemoved(int colId);
	public void onResized(int colId, int width);
}
