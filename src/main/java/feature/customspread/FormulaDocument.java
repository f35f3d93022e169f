/*
 * Text model for the formula field. It uppercases inserted text, so "$abc$" is stored as "$ABC$".
 * After each insert or removal, it reparses the whole text into the dialog's formula and evaluates
 * it with maxAge -1. On success it shows "tokens = value" and clears the error. Any exception
 * clears the result and shows the exception's message.
 */
package feature.customspread;

import javax.swing.JLabel;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class FormulaDocument extends PlainDocument {
	final JLabel resultLabel;
	final JLabel errorLabel;
	final FormulaDialog dialog;
	FormulaDocument( FormulaDialog dialog, JLabel resultLabel, JLabel errorLabel) throws BadLocationException {
		this.dialog = dialog;
		this.resultLabel = resultLabel;
		this.errorLabel = errorLabel;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		super.insertString( offs, str.toUpperCase(), a);
		refresh();
	}

	@Override
	public void remove(int offs, int len) throws BadLocationException {
		super.remove(offs, len);
		refresh();
	}
	
	void refresh() {
		try {
			FormulaDialog.formulaOf( dialog).parse( FormulaDialog.getInput( dialog).getText(), dialog);
			double d = FormulaDialog.formulaOf( dialog).evaluate( -1);
			resultLabel.setText( String.format( "%s = %s", FormulaDialog.formulaOf( dialog).formatTokens(), FormulaDialog.formatNumber( d)));
			errorLabel.setText( null);
		} catch( Exception e) {
			resultLabel.setText( null);
			errorLabel.setText( e.getMessage());
		}
	}
}
