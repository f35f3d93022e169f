package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jclient.StandInServer;

import jcolumn.Column;
import jcolumn.ContractSingleDescColumn;
import jcolumn.QuoteColumn;
import jcolumn.QuoteColumns;

/**
 * A formula row: its description cell (a quote monitor's Symbol) shows the formula, a value column
 * (Last, Close) the formula's value, any other column nothing of it.
 */
class CompositionRowTest {

	static class ValueColumn extends Column implements Marker2 {
		ValueColumn() {
			super( 900);
		}
	}

	@Test
	void theDescriptionShowsTheFormulaAndAValueColumnItsValue() throws Exception {
		Formula formula = new Formula();
		formula.parse( "2*(3+4)", null);
		CompositionRow row = new CompositionRow( () -> false, formula);

		JLabel description = new JLabel();
		row.formatCell( null, new ContractSingleDescColumn(), description, false, false);
		assertEquals( formula.formatTokens(), description.getText());
		assertEquals( SwingConstants.LEFT, description.getHorizontalAlignment());

		JLabel value = new JLabel();
		row.formatCell( null, new ValueColumn(), value, false, false);
		assertEquals( FormulaDialog.formatNumber( 14), value.getText());
		assertEquals( SwingConstants.RIGHT, value.getHorizontalAlignment());
		assertEquals( 13, row.getRowType());
	}

	@Test
	void inTheQuoteMonitorOnlyLastAndCloseShowTheValueAndSymbolTheFormula() throws Exception {
		Formula formula = new Formula();
		formula.parse( "2*(3+4)", null);
		CompositionRow row = new CompositionRow( () -> false, formula);

		JLabel last = new JLabel();
		row.formatCell( null, new QuoteColumn.Value( QuoteColumns.LAST_ID, QuoteColumn.LAST, "Last"), last, false, false);
		assertEquals( "14", last.getText());
		JLabel ask = new JLabel( "");
		row.formatCell( null, new QuoteColumn( QuoteColumns.ASK_ID, QuoteColumn.ASK, "Ask"), ask, false, false);
		assertEquals( "", ask.getText());
		JLabel symbol = new JLabel();
		row.formatCell( null, new QuoteColumn.Symbol( QuoteColumns.SYMBOL_ID, "Symbol"), symbol, false, false);
		assertEquals( formula.formatTokens(), symbol.getText());
	}

	private static FormulaDialog shownDialog() {
		for( Window w : Window.getWindows()) {
			if( w instanceof FormulaDialog && w.isShowing()) {
				return (FormulaDialog)w;
			}
		}
		return null;
	}

	@Test
	void aConfirmedEditUnsubscribesTheFormulaItReplaces() throws Exception {
		boolean[] unsubscribed = { false };
		Formula formula = new Formula() {
			@Override
			public void unsubscribe() {
				unsubscribed[0] = true;
			}
		};
		formula.parse( "2", null);
		CompositionRow row = new CompositionRow( () -> false, formula);
		SwingUtilities.invokeLater( () -> row.onMouseClick( null, null, null));
		StandInServer.waitUntil( () -> shownDialog() != null, 10000);
		SwingUtilities.invokeAndWait( () -> shownDialog().performOk());
		StandInServer.waitUntil( () -> unsubscribed[0], 10000);
	}
}
