/*
 * Manages the benchmark contract of peg-to-bench orders. Loading reads the contract id and
 * exchange from the order's attributes and requests the contract asynchronously. Applying writes
 * both back, but only for peg-to-bench orders. Visibility requires peg-to-bench, and editing also
 * requires an unsubmitted order.
 */
package norrivio.attribs.holder;

import norrivio.Attributes;

import jclient.Contract2;
import jclient.Order;

import ji18n.Language;

import jibtypes.AttributeContext;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.Tags;

/** Holds the reference contract of peg-to-bench orders. */
public class ReferenceContractHolder extends ECHolder {
	public static final ReferenceContractHolder INSTANCE = new ReferenceContractHolder();

	public ReferenceContractHolder() {
		super( -1, Tags.REFERENCE_CONTRACT);
	}

	public void applyToOrder(Order order) {
		if (getContractValue() != null
				&& order.isPegToBench() ) {
			order.setReferenceConId( getContractValue().getConId() );
			order.getAttributes().setReferenceExchange( getContractValue().getExchange() );
		}
	}

	public static void checkSameUnderlying(Contract2 c1, Contract2 c2) throws PriceException {
		// Throws with the localized reference-contract warning when the two contracts' underlyings
		// differ.
		if ( !Logger.equal( c1.getUnderlying(), c2.getUnderlying() ) ) {
			throw new PriceException( Language.get("Reference_contract_warning") );
		}
	}

	public void loadFromOrder(Order order) {
		int conID = order.getAttributes().getReferenceConId();
		// Ids of zero or less and Integer.MAX_VALUE both mean there is no reference, so the holder
		// resets to the empty contract without making a request.
		if (conID <= 0) {
			setContractValue( Contract2.EMPTY);
			return;
		}
		if (conID == Integer.MAX_VALUE) {
			setContractValue( Contract2.EMPTY);
			return;
		}
		String refExchange = order.getAttributes().getReferenceExchange();
		if (Logger.isBlank(refExchange) ) {
			// A blank stored exchange falls back to "ANYEXCH" for the lookup.
			refExchange = "ANYEXCH";
		}
		
		// The value is not set here. The request's callback receives this holder, so the contract
		// arrives later.
		getApp().getContractService().requestContract( 
				conID,
				refExchange,
				"PegToBench",
				new PegToBenchCallback(this) );
	}

	@Override
	public boolean isEditable(Order order, Attributes attributes, AttributeContext attributeContext) {
		return super.isEditable( order, attributes, attributeContext)
			&& order.isPegToBench()
			&& !order.isSubmitted();
	}
	
	@Override
	public boolean isVisible(Order order, Attributes attributes, AttributeContext attributeContext) {
		return super.isVisible( order, attributes, attributeContext)
			&& order.isPegToBench();
	}
	
	@Override
	public String getDisplayText(MarketRules mr, Order order) {
		// An empty contract displays as an empty string.
		return !Contract2.isEmpty( getContractValue() )
			? getContractValue().getDisplayName()
			: "";
	}
}
