package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A contract's prices show as many decimals as its minimum tick has. */
class ContractDecimalsTest {

	private static int decimals(double minTick) {
		ErrorCodes contract = new ErrorCodes();
		contract.setMinTick(minTick, null);
		return contract.getDecimals();
	}

	@Test
	void theDecimalsAreThoseOfTheMinimumTick() {
		assertEquals(2, decimals(0.01));
		assertEquals(2, decimals(0.25));
		assertEquals(4, decimals(0.0001));
		assertEquals(0, decimals(1));
		assertEquals(0, new ErrorCodes().getDecimals(), "no tick known: whole numbers");
	}
}
