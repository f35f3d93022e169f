package jclient.closeprice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import jclient.ErrorCodes;
import jclient.OrderRow;
import jcolumn.QuoteColumn;
import jcolumn.QuoteColumns;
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

	@Test
	void aCloseWithoutAfterHoursPriceOrPreviousCloseShowsNoNullInTheTooltip() {
		String tip = CloseLabels.tooltipHtml(contract(50, Double.MAX_VALUE));
		assertTrue(tip.contains("50.00"), tip);
		assertFalse(tip.contains("null</td>"), tip);
	}

	/** Ticks of the stream as the program applies them: decoded, then applied to the contract. */
	private static void stream(ErrorCodes contract, double[][] ticks) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(ticks.length);
		for (double[] t : ticks) {
			out.writeInt((int) t[0]);
			out.writeDouble(t[1]);
		}
		for (Object update : rallero.TorleRelDecoder.decode(bytes.toByteArray(), null).updates()) {
			((jccp.MarketDataUpdate) update).apply(contract, rallero.TopQuote.ALL);
		}
	}

	@Test
	void theStreamsCloseTickIsTheCloseColumnsClose() throws IOException {
		ErrorCodes contract = new ErrorCodes();
		contract.setSymbol("IBM");
		QuoteColumn close = new QuoteColumn(QuoteColumns.CLOSE_ID, QuoteColumn.CLOSE, "Close");
		OrderRow row = new OrderRow(contract);
		// a last before any close is no after-hours price
		stream(contract, new double[][] { { 4, 101.5 } });
		assertEquals(Double.MAX_VALUE, close.getNumericValue(row));
		assertNull(close.getToolTipText(null, row, null));

		stream(contract, new double[][] { { 9, 100 }, { 75, 99 } });
		assertEquals(Double.MAX_VALUE, contract.getQuote().getAfterHoursPrice());
		stream(contract, new double[][] { { 4, 102 }, { 9, 100 } });
		assertEquals(100.0, close.getNumericValue(row), 1e-9);
		assertEquals("+2.00", CloseLabels.changeText(contract));
		String tip = close.getToolTipText(null, row, null);
		assertTrue(tip.contains("100.00 (+1.00") && tip.contains("102.00 (+2.00"), tip);
	}
}
