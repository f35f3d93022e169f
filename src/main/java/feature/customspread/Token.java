/*
 * One formula element holding an operator, a number, a paren or a stock entry, chosen by the
 * constructor; number stays 0 unless the number constructor set it. toString gives the display
 * form, and describe gives the parseable text. bind and unsubscribe act only through the entry.
 */
package feature.customspread;

import jclient.record.RecordSource;

class Token {
	Paren getParen() {
		return paren;
	}

	double getNumber() {
		return number;
	}

	Operator getOperator() {
		return operator;
	}

	public StockEntry getEntry() {
		return entry;
	}

	Token( Operator operator) {
		this.operator = operator;
	}
	
	Token( double n) {
		number = n;
	}

	Token( Paren paren) {
		this.paren = paren;
	}
	
	Token( StockEntry entry) {
		this.entry = entry;
	}
	
	@Override
	public String toString() {
		// Fields are checked in the order operator, paren, entry; only when all three are null is
		// the number printed.
		return operator != null ? operator.toString() : paren != null ? paren.toString() : entry != null ? entry.toString() : FormulaDialog.formatNumber( number);
	}

	public String describe() {
		return entry != null ? entry.toTokenText() : toString();
	}

	public void bind(RecordSource record) {
		if( !FormulaDialog.bypass && entry == null) {
			return;
		}
		
		entry.subscribe( record);
	}

	public void unsubscribe() {
		if( !FormulaDialog.bypass && entry == null) {
			return;
		}

		entry.unsubscribe();
	}
	
	private Operator operator;
	private double number;
	private Paren paren;
	private StockEntry entry;
}
