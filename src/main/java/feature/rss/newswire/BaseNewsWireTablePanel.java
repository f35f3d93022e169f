package feature.rss.newswire;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import veldaren.wintab.grid.WintabViewMode;

/**
 * A newswire list in a scroll pane; in compact view its height is counted in rows.
 */
class BaseNewsWireTablePanel extends JPanel
{
	private final TableModelBase model;
	private final BaseNewsWireTablePanel$NewsTable table;

	BaseNewsWireTablePanel( TableModelBase model )
	{
		super( new BorderLayout() );
		this.model = model;
		this.table = new BaseNewsWireTablePanel$NewsTable( this, model, null, null, null, null );
		add( new JScrollPane( table ), BorderLayout.CENTER );
	}

	BaseNewsWireTablePanel$NewsTable getTable()
	{
		return( table );
	}

	static TableModelBase getModel( BaseNewsWireTablePanel panel )
	{
		return( panel.model );
	}

	static TableModelBase getTableModel( BaseNewsWireTablePanel panel )
	{
		return( panel.model );
	}

	static WintabViewMode getViewMode( BaseNewsWireTablePanel panel )
	{
		return( panel.model.getViewMode() );
	}

	static void refreshLayout( BaseNewsWireTablePanel panel )
	{
		panel.revalidate();
		panel.repaint();
	}
}
