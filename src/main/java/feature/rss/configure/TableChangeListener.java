package feature.rss.configure;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Enables the delete buttons while the list has contracts.
 */
class TableChangeListener implements TableModelListener
{
	final SymbolListEditorPanel panel;

	TableChangeListener( SymbolListEditorPanel panel )
	{
		this.panel = panel;
	}

	public void tableChanged( TableModelEvent e )
	{
		boolean rows = SymbolListEditorPanel.getModel( panel ).getRowCount() > 0;
		SymbolListEditorPanel.getDeleteAllButton( panel ).setEnabled( rows );
		SymbolListEditorPanel.getDeleteSelectedButton( panel ).setEnabled( rows );
	}
}
