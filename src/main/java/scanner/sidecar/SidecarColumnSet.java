package scanner.sidecar;

import java.util.Iterator;

import jclient.ClientApplication;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.FlaggedColumnSet;

import scanner.ScanParameterResponse;
import scanner.ScanType;

/**
 * The columns the sidecar scanner offers: those the server's scan types show, each under the
 * name the server gives it.
 */
public class SidecarColumnSet extends FlaggedColumnSet
{
	public SidecarColumnSet()
	{
		super("Sidecar", false);
	}

	@Override
	public Columns getColumns()
	{
		// the program's own columns keep their ids; a scan column of another id gets a column of its own
		jcolumn.QuoteColumns.register();
		Columns columns = super.getColumns();
		if (!Flags.isReady())
			return columns;
		ScanParameterResponse response = ClientApplication.getInstance().getSidecarMgr().getState().createState().getResponse();
		if (ScanParameterResponse.isEmpty(response) || response.getScanTypes() == null)
			return columns;
		for (Iterator it = response.getScanTypes().iterator(); it.hasNext();)
		{
			Object next = it.next();
			if (!(next instanceof ScanType) || ((ScanType) next).getColumns() == null)
				continue;
			for (Iterator c = ((ScanType) next).getColumns().iterator(); c.hasNext();)
			{
				scanner.Column scanColumn = (scanner.Column) c.next();
				Column column = Column.forId(scanColumn.getColId());
				if (column == null)
				{
					column = new Column(scanColumn.getColId());
					column.setTitle(scanColumn.getName());
				}
				columns.add(column);
			}
		}
		return columns;
	}
}
