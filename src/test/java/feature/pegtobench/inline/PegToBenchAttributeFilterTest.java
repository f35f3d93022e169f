package feature.pegtobench.inline;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norrivio.Attribute;
import norrivio.attribs.StartingPrice;
import norrivio.attribs.StockRangeLower;
import norrivio.attribs.StockRangeUpper;
import norrivio.attribs.StockRefPrice;
import norrivio.attribs.holder.ReferenceContractHolder;
import norrivio.pegtobench.PeggedChangeAmount;
import norrivio.pegtobench.ReferenceChangeAmount;
import norrivio.pegtobench.ReferenceContractExchange;
import norrivio.pegtobench.ReferenceContractId;

/** The peg-to-bench bar shows exactly the seven peg-to-bench attributes, not their subclasses. */
class PegToBenchAttributeFilterTest {

	@Test
	void acceptsOnlyThePegToBenchAttributesThemselves() {
		PegToBenchAttributeFilter filter = new PegToBenchAttributeFilter();
		for (Attribute a : new Attribute[] { PeggedChangeAmount.INSTANCE, ReferenceChangeAmount.INSTANCE, ReferenceContractId.INSTANCE,
				StockRefPrice.INSTANCE, StartingPrice.INSTANCE, StockRangeLower.INSTANCE, StockRangeUpper.INSTANCE }) {
			assertTrue(filter.accepts(a), a.toString());
		}
		assertFalse(filter.accepts(new StartingPrice() { }));
		assertFalse(filter.accepts(ReferenceContractExchange.INSTANCE));
		assertFalse(filter.accepts(ReferenceContractHolder.INSTANCE));
	}
}
