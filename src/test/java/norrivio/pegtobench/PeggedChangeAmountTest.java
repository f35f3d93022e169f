package norrivio.pegtobench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import norrivio.Attributes;
import trader.common.PriceException;

/** The pegged-to-benchmark change amount: only a positive amount passes; its sign says increase or decrease. */
class PeggedChangeAmountTest {

	@Test
	void onlyAPositiveAmountIsValid() throws Exception {
		PeggedChangeAmount amount = new PeggedChangeAmount();
		assertThrows(PriceException.class, () -> amount.validate(Double.MAX_VALUE, null, null));
		assertThrows(PriceException.class, () -> amount.validate(0.0, null, null));
		assertThrows(PriceException.class, () -> amount.validate(-0.5, null, null));
		amount.validate(0.05, null, null);
	}

	@Test
	void aNegativeAmountIsKeptAsADecreaseAndSentNegative() throws Exception {
		Attributes attributes = new Attributes();
		PeggedChangeAmount.INSTANCE.parseValue(null, attributes, "-0.25");
		PeggedChangeAmount parsed = (PeggedChangeAmount) attributes.findAttribute(PeggedChangeAmount.class);
		assertEquals(0.25, parsed.getDoubleValue());
		assertEquals(0.25, parsed.getNumeric());
		assertTrue(parsed.getDecrease());
		assertEquals("0.25", parsed.getDisplayValue(null, null));
		StringBuffer fix = new StringBuffer();
		parsed.appendTo(null, fix);
		assertEquals("6938=-0.25\u0001", fix.toString());

		// nothing typed leaves the attributes as they were
		Attributes none = new Attributes();
		PeggedChangeAmount.INSTANCE.parseValue(null, none, "");
		assertNull(none.findAttribute(PeggedChangeAmount.class));
	}
}
