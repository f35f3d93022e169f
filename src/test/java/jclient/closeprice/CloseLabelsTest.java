package jclient.closeprice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import jclient.ErrorCodes;
import org.junit.jupiter.api.Test;

class CloseLabelsTest {

	private static ErrorCodes contract(double close, double afterHours) {
		ErrorCodes contract = new ErrorCodes();
		contract.getQuote().setClose(close);
		contract.getQuote().setAfterHoursPrice(afterHours);
		return contract;
	}

	@Test
	void afterHoursChangeAgainstTheClose() {
		ErrorCodes contract = contract(50, 51.5);
		assertEquals("50.00", CloseLabels.closePriceText(contract));
		assertEquals(1.5, CloseLabels.getChange(contract), 1e-9);
		assertEquals(0.03, CloseLabels.getChangePercent(contract), 1e-9);
		assertEquals("+1.50", CloseLabels.changeText(contract));
		assertEquals("-2.00", CloseLabels.changeText(contract(50, 48)));
	}

	@Test
	void noCloseMeansNoText() {
		ErrorCodes contract = new ErrorCodes();
		assertEquals(Double.MAX_VALUE, CloseLabels.getCloseValue(contract));
		assertNull(CloseLabels.closePriceText(contract));
		assertNull(CloseLabels.changeText(contract));
		assertEquals(Double.MAX_VALUE, CloseLabels.getCloseValue(ErrorCodes.EMPTY));
	}
}
