package jcolumn;

/**
 * A group of the column chooser that columns are listed under, ordered by name.
 */
public class ColumnGroup implements Comparable {
	private final String name;

	public ColumnGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int compareTo(Object other) {
		return name.compareToIgnoreCase(((ColumnGroup) other).name);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ColumnGroup && name.equalsIgnoreCase(((ColumnGroup) other).name);
	}

	@Override
	public int hashCode() {
		return name.toLowerCase().hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
