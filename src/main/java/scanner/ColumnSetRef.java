package scanner;

/**
 * A column list entry that stands for the column set of its name; Columns.expandColumnSets puts
 * the set's columns in its place.
 */
public class ColumnSetRef extends Column
{
	/* for jxmlable */
	public ColumnSetRef()
	{
	}

	public ColumnSetRef(String setName)
	{
		super(0, setName, true);
	}
}
