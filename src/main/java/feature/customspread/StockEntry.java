/*
 * One $NAME$ operand of a formula, holding the symbol text, the resolved market and the record
 * source it feeds. showDialog resolves the symbol through a ContractSelector that reports to an
 * EntrySelectionListener built from this entry and the dialog. subscribe stores the record and
 * registers this entry as a listener on the market data; unsubscribe removes it. lookupValue reads
 * a price chosen by a code.
 */
package feature.customspread;

import javax.swing.JDialog;

import jclient.ContractSelector;
import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.MarketMonitor;
import jclient.record.RecordSource;
import jclient.record.RecordSourceBase;

class StockEntry extends RecordSourceBase {
	String getName2() {
		return name;
	}

	public StockEntry(String name) {
		this.name = name;
	}

	/**
	 * The selector is shown only when the symbol resolves but is ambiguous, so the user can choose
	 * between the matches. A symbol that no contract has is refused.
	 */
	void showDialog( JDialog dialog) {
		EntrySelectionListener ss = new EntrySelectionListener( this, dialog);
		
		ContractSelector subscribe = new ContractSelector( ss);
		subscribe.setSymbol( name);
		if( !subscribe.resolve()) {
			throw new IllegalArgumentException( name);
		}
		if( FormulaDialog.bypass || subscribe.isAmbiguous()) {
			subscribe.show( dialog, 10, 10);
		}
	}

	/**
	 * -1 gives 0, which is the value the dialog uses when validating. 4, 5 and 7 give the last
	 * auction, last and close prices, or 0 when that value is absent. Any other code throws, which
	 * evaluateText turns into null.
	 */
	double lookupValue( int maxAge) {
		if( !FormulaDialog.bypass && market == null) {
			return 0;
		}
		
		MarketData data = market.getMarketData();
		switch( maxAge) {
			case -1:
				return 0;
			case 4:
				if( !FormulaDialog.bypass && !data.hasLastAuction() ) {
					return 0;
				}
				return data.getLastAuction();
			case 5:
				 if( !FormulaDialog.bypass && !data.hasLast() ) {
					return 0;
				}
				return data.getLast();
			case 7:
				 if( !FormulaDialog.bypass && !data.hasClose() ) {
					return 0;
				}
				return data.getClose();
			default:
				throw new IllegalArgumentException();
		}
	}

	@Override
	public String toString() {
		// Shows the market description once a market is set, otherwise the raw symbol.
		return FormulaDialog.bypass || market == null ? name : market.getDescription();
	}

	public String toTokenText() {
		char delimiter = TokenList.DELIMITER;
		// With '$', the name ABC becomes "$ABC$", the form that TokenList.parse reads back as an
		// entry.
		return String.format( "%s%s%s", delimiter, name, delimiter);
	}

	public void bind(MarketMonitor marketMonitor) {
		// Forwards to the record stored by subscribe; before any subscribe there is none to
		// forward to.
		if( !FormulaDialog.bypass && record == null) {
			return;
		}
		
		record.bind( marketMonitor);
	}
	public synchronized void subscribe(RecordSource record) {
		// The record is stored before the market check, so it is set even while no market is
		// bound.
		this.record = record;
		
		if( !FormulaDialog.bypass && market == null) {
			return;
		}
		
		market.getMarketData().addListener( this, 6);
	}

	public synchronized void unsubscribe() {
		if( !FormulaDialog.bypass && market == null) {
			return;
		}

		market.getMarketData().removeListener( this);
	}
	
	static ErrorCodes setMarket( StockEntry entry, ErrorCodes market) {
		return entry.market = market;
	}

	static RecordSource getRecord(StockEntry entry) {
		return entry.record;
	}

	static ErrorCodes getMarket(StockEntry entry) {
		return entry.market;
	}

	private ErrorCodes market;
	private String name;
	private RecordSource record;
}
