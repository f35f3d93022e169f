package norrivio.attribs.holder;

import jclient.ClientApplication;
import jclient.Contract2;
import jclient.Order;

import jmarketrules.MarketRules;

import norrivio.Attribute;

import trader.common.tag.ColumnTag;

/** Holds a contract an order refers to; Contract2.EMPTY means none. */
public abstract class ECHolder extends Attribute {

	private Contract2 m_contract = Contract2.EMPTY;

	public ECHolder(int fixTag, ColumnTag tag) {
		super( fixTag, "contract", null, tag );
	}

	public Contract2 getContractValue() {
		return m_contract;
	}

	public void setContractValue(Contract2 contract) {
		m_contract = contract == null ? Contract2.EMPTY : contract;
	}

	protected static ClientApplication getApp() {
		return ClientApplication.getInstance();
	}

	public abstract void loadFromOrder(Order order);

	public abstract void applyToOrder(Order order);

	public String getDisplayText(MarketRules mr, Order order) {
		return Contract2.isEmpty( m_contract ) ? "" : String.valueOf( m_contract.getConId() );
	}

	public String getDisplayValue(MarketRules mr, Order c) {
		return getDisplayText( mr, c );
	}

	public void appendTo(Order c, StringBuffer sb) {
		if ( !Contract2.isEmpty( m_contract ) && m_fixTag > 0 ) {
			sb.append( m_fixTag ).append( '=' ).append( m_contract.getConId() ).append( '\u0001' );
		}
	}

	public void copyFrom(Attribute source, MarketRules mr, Order c) {
		if ( source instanceof ECHolder ) {
			setContractValue( ( (ECHolder) source ).getContractValue() );
		}
	}
}
