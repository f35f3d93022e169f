/*
 * A table row whose cells show a user-defined formula. Description columns show the formula's
 * tokens, and Marker2 columns show its value, evaluated with the column's field id as maxAge. The
 * formula's stock entries are bound to this row as their record source. A click opens
 * FormulaDialog; on OK, the old tokens are unsubscribed before the edited copy replaces them, and
 * the row is then rebound and refreshed.
 */
package feature.customspread;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.MarketMonitor;
import jclient.OrderRow;
import jclient.record.RecordSource;

import jcolumn.Column;
import jcolumn.ContractSingleDescColumn;
import jcolumn.Layout;
import jcolumn.UnderlyingColumn;

import jtable.basic.IColumn;
import jtable.jtsrow.RowEntry;
import jtable.row.TableRow;

public class CompositionRow extends OrderRow implements RecordSource {
	public CompositionRow(TableRow row, Formula formula) {
		super( row);
		
		// With bypass unset, an inactive row keeps its formula but is not subscribed until
		// resubscribe or a click.
		if( !FormulaDialog.bypass) {
			this.formula = formula;
			if( !row.isActive()) {
				return;
			}
		}
		subscribe();
	}
	
	@Override
	public boolean isCustomRow() {
		return true;
	}
	
	@Override
	public int getRowType() {
		return 13;
	}
	
	@Override
	public void subscribe() {
		formula.bindRecord( this);
	}
	
	@Override
	public void resubscribe() {
		formula.bindRecord( this);
	}

	@Override
	public Column getColumn(Layout layout, int col) {
		return layout.getColumn( col);
	}

	public boolean keepAliveAllowed() {
		return false;
	}

	@Override
	public void formatCell(RowEntry rowData, IColumn column,
			Component component, boolean highlight, boolean detailed) {
		// Only JLabel renderers are styled; with bypass unset, non-Column columns are also
		// skipped, because the cast below needs a Column.
		if( !( component instanceof JLabel) || !FormulaDialog.bypass && !(column instanceof Column)) {
			return;
		}

		Column col = ( Column)column;
		JLabel label = (JLabel)component;
		col.applyStyle( label);
		
		if( !FormulaDialog.bypass && ( column instanceof ContractSingleDescColumn || column instanceof UnderlyingColumn)) {
			label.setText( formula.formatTokens() );
			label.setHorizontalAlignment( SwingConstants.LEFT);
			return;
		}
		if( column instanceof Marker2) {
			// evaluateText returns null on any failure, including a field id that
			// StockEntry.lookupValue does not accept, so such a cell shows no text.
			label.setText( formula.evaluateText( col.getFieldId() ) );
			label.setHorizontalAlignment( SwingConstants.RIGHT);
		}
	}

	public List getRecords() {
		return null;
	}

	public void bind(MarketMonitor marketMonitor) {
		refresh();
	}

	@Override
	public void onMouseClick(RowEntry rowData, IColumn column, MouseEvent event) {
		// The constructor displays the dialog, and isOk is read only after it returns.
		FormulaDialog dialog = 
			new FormulaDialog( null, formula );
		if( !FormulaDialog.bypass) {
			if( !dialog.isOk()) {
				return;
			}
			// The old entries stop listening before the new formula takes over, so they no longer
			// feed this row.
			formula.unsubscribe();
			formula = dialog.getFormula();
		}
		subscribe();
		refresh();
	}

	private Formula formula;
}
