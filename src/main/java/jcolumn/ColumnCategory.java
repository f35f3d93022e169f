package jcolumn;

/**
 * A group of the column chooser a column is listed under, by its key; categories sort by key.
 */
public class ColumnCategory implements Comparable {

	private final String key;

	public ColumnCategory(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public int compareTo(Object o) {
		return key.compareTo(((ColumnCategory) o).key);
	}

	public boolean equals(Object o) {
		return o instanceof ColumnCategory && key.equals(((ColumnCategory) o).key);
	}

	public int hashCode() {
		return key.hashCode();
	}

	public String toString() {
		return key;
	}
}
