package jtable.basic;

/**
 * Told of the rows added to and removed from a table's model.
 */
public interface RowListener {

	void onRowAdded(Object row);

	void onRowRemoved(Object row);
}
