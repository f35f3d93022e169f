package feature.rss.newswire;

import feature.rss.NewsRow;

/**
 * The selected row of a news list.
 */
class UpdateColumnsTask
{
	private final TableModelBase model;
	private NewsRow selected;

	UpdateColumnsTask( TableModelBase model )
	{
		this.model = model;
	}

	NewsRow getSelectedRow()
	{
		return( selected );
	}

	/**
	 * Selects the row and repaints the list.
	 */
	void apply( NewsRow row )
	{
		selected = row;
		model.fireTableDataChanged();
	}
}
