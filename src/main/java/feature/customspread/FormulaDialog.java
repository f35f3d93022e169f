/*
 * Edits a formula as text. The dialog works on a copy of the given formula and fills the field
 * with its token text, in which each stock entry appears as $NAME$. FormulaDocument reparses and
 * re-evaluates that copy on every edit to show a result or an error. OK is accepted only when the
 * text parses and evaluates. getFormula hands out a further copy, so the caller's formula and the
 * dialog's working copy stay separate.
 */
package feature.customspread;

import java.text.DecimalFormat;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.text.BadLocationException;

import jutils.OkCancelDialog;

import obtator.jutils.DebugFlags;

public class FormulaDialog extends OkCancelDialog {
	public Formula getFormula() {
		return formula.copy();
	}

	static String formatNumber( double d) {
		return decimalFormat.format( d);
	}

	public FormulaDialog( JFrame parent, Formula formula) {
		super( parent);
		
		this.formula = formula.copy();

		JLabel resultLabel = new JLabel(), errorLabel = new JLabel();
		try {
			FormulaDocument doc = new FormulaDocument( this, resultLabel, errorLabel);

			input.setDocument( doc);
		} catch( BadLocationException e) {
			// Rethrows the checked BadLocationException unchecked, so the constructor need not
			// declare it.
			throw sneakyThrow( e);
		}
		input.setText( this.formula.formatNames() );
		
		JPanel panel = new DialogPanel( this);
		panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS) );
		panel.setBorder( new EmptyBorder( 5, 5, 5, 5));
		panel.add( new JLabel( "Custom composition") );
		panel.add( input );
		panel.add( resultLabel );
		panel.add( errorLabel);
		
		setContent( panel);
		
		setSize( 400, 200);
		display();
		if ( FormulaDialog.bypass) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}
	}
	
	static JTextField getInput( FormulaDialog dialog) {
		return dialog.input;
	}

	static Formula formulaOf( FormulaDialog dialog) {
		return dialog.formula;
	}

	@Override
	public boolean onOk() {
		try {
			formula.parse( input.getText(), this);
			// With maxAge -1, every stock entry evaluates to 0 whether or not it has market data,
			// so this checks the formula's form, not live prices.
			formula.evaluate( -1);
			return true;
		} catch ( Exception e) {
		}
		return false;
	}
	
	public static void rejectToken(Token token) throws Exception {
		throw new Exception( String.format( "\"%s\" is invalid", token));
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown) throws T {
		throw (T)thrown;
	}

	private final JTextField input = new FormulaField( this, 10);
	private final Formula formula;
	/**
	 * Prints at most four decimals and drops trailing zeros: 2.50 shows "2.5" and 1/3 shows
	 * "0.3333".
	 */
	private static final DecimalFormat decimalFormat = new DecimalFormat("0.####");
	public static boolean bypass;
}
