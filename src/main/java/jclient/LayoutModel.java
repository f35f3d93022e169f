package jclient;

public class LayoutModel {
	private jcolumn.Layout layout;
	private jcolumn.sort.SortModel sorter;

	public LayoutModel() {
	}

	public LayoutModel(jcolumn.Layout layout) {
		this.layout = layout;
	}

	public <R> R columnAt(int a0, int a1) {
		return null;
	}

	public <R> R rowAt(int a0) {
		return null;
	}

	/** The column layout the table shows. */
	public jcolumn.Layout getLayout() {
		return layout;
	}

	public void setLayout(jcolumn.Layout layout) {
		this.layout = layout;
	}

	/** The layout of the columns as they stand now. */
	public jcolumn.Layout currentColumns() {
		return layout;
	}

	/** The table's sort; null when it sorts nothing. */
	public jcolumn.sort.SortModel getSorter() {
		return sorter;
	}

	public void setSorter(jcolumn.sort.SortModel sorter) {
		this.sorter = sorter;
	}
}
