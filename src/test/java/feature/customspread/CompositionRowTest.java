package feature.customspread;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

import jcolumn.Column;
import jcolumn.ContractSingleDescColumn;

/** A formula row: its description cell shows the formula, a value column the formula's value. */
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
}
