package feature.rss.newswire;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jtable.basic.TableScrollPane;

import trader.common.ui.ProfilableJtsTable;

/**
 * A newswire list in its scroll pane.
 */
public class NewswireTablePanel extends JPanel
{
	private final NewswireTableModel model;
	private final ProfilableJtsTable table;

	public NewswireTablePanel( NewswireTableModel model )
	{
		super( new BorderLayout() );
		this.model = model;
		this.table = new ProfilableJtsTable( model, model.getColumns().createColumnModel() );
	}

	/** Puts the table's scroll pane into the panel; a subclass builds it in createTable. */
	public void install()
	{
		add( createTable( table ), BorderLayout.CENTER );
	}

	protected TableScrollPane createTable( ProfilableJtsTable tableModel )
	{
		return( new TableScrollPane( tableModel ) );
	}

	public NewswireTableModel getModel()
	{
		return( model );
	}

	public ProfilableJtsTable getTable()
	{
		return( table );
	}
}
