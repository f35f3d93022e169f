package jcolumn;

public class ShortableColumn {

	public static int DEFAULT_ACTION;
}
