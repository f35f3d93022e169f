package feature.rss.configure;

import javax.swing.table.TableColumnModel;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

/**
 * The contract list of the editor; a selected row is the contract the search panel offers.
 */
class SymbolTable extends GridTable
{
	final SymbolListEditorPanel panel;

	SymbolTable( SymbolListEditorPanel panel, TableCellModel model, TableColumnModel columns )
	{
		super( model, columns );
		this.panel = panel;
		getSelectionModel().addListSelectionListener( e -> {
			if ( !e.getValueIsAdjusting() && SymbolListEditorPanel.getSearchPanel( panel ) != null )
			{
				SymbolListEditorPanel.getSearchPanel( panel ).setSelectedContract( SymbolListEditorPanel.getSelectedContractFrom( panel ) );
			}
		} );
	}
}
