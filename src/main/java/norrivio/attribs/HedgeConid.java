package norrivio.attribs;

import jclient.Order;

import jibtypes.AttributeContext;

import norrivio.Attributes;
import norrivio.attribs.hedging.HedgingType;

import optionmodel.order.HedgeContract;
import optionmodel.order.HedgeOrderRules;

/**
 * The hedge contract a parent order names itself (its reference conid and exchange): offered as the
 * only hedge contract, and changed only while the parent is not sent.
 */
public class HedgeConid {

	public static final HedgeConid INSTANCE = new HedgeConid();

	public HedgeContract[] findHedgeContracts(Order parent, Attributes attributes, AttributeContext context) {
		if (!HedgeOrderRules.hasFixedHedgeContract(parent)) {
			return null;
		}
		HedgeContract contract = new HedgeContract(parent.getAttributes().getReferenceConId());
		contract.setExchange(parent.getAttributes().getReferenceExchange());
		return new HedgeContract[] { contract };
	}

	public boolean isEnabled(Order parent, Attributes attributes, AttributeContext context) {
		return parent != null && HedgingType.isSupported(parent);
	}

	public boolean isEditable(Order parent, Attributes attributes, AttributeContext context) {
		return isEnabled(parent, attributes, context) && parent.isDraft();
	}
}
