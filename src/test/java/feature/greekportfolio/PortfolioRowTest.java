package feature.greekportfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

import belvalio.greekportfolio.NumberInterval;

import jalrorio.MarketData;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

/** The rules the greek portfolio's rows and alarms rest on. */
class PortfolioRowTest {

	private static PortfolioRow row(char right, double strike, int days, int quantity) {
		SecurityDefinition def = new SecurityDefinition();
		def.setSymbol("IBM");
		def.setSecType(SecurityType.OPTION);
		def.setStrike(strike);
		def.setRight(right);
		def.setExpiry(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
		PortfolioRow row = new PortfolioRow(def, new MarketData(1.0, 1.2, 1.1, 5, 3));
		row.setQuantity(quantity);
		return row;
	}

	@Test
	void callAndPutOfOneStrikeKeepParityAndSignsFollowTheQuantity() {
		Date now = new Date();
		PortfolioRow call = row('C', 100, 60, 1);
		PortfolioRow put = row('P', 100, 60, 1);
		call.compute(100, 100, now);
		put.compute(100, 100, now);
		// per 100 shares: call delta less put delta is 100, gamma and vega are equal, value parity at rate 0
		assertEquals(100, call.getDelta() - put.getDelta(), 1e-6);
		assertEquals(call.getGamma(), put.getGamma(), 1e-9);
		assertEquals(call.getVega(), put.getVega(), 1e-9);
		assertEquals(call.getNetValue() - put.getNetValue(), 0, 1e-6);
		assertTrue(call.getTheta() < 0);

		PortfolioRow sold = row('C', 100, 60, -2);
		sold.compute(100, 100, now);
		assertEquals(-2 * call.getDelta(), sold.getDelta(), 1e-9);
		assertEquals(0, sold.getChangeInNetValue(), 1e-9);
		// a higher price than the live one: the sold calls lose
		sold.compute(110, 100, now);
		assertTrue(sold.getChangeInNetValue() < 0);
		assertEquals(1.1, call.getMarketPrice(), 1e-9);
		assertEquals(3, call.getMarketSize());
	}

	@Test
	void anExpiredOptionIsWorthItsIntrinsicValueAndNoPriceLeavesTheRowBlank() {
		PortfolioRow put = row('P', 100, -2, 1);
		put.compute(90, 90, new Date());
		assertEquals(1000, put.getNetValue(), 1e-9);
		assertEquals(-100, put.getDelta(), 1e-9);
		assertEquals(0, put.getGamma(), 1e-9);
		put.compute(Double.MAX_VALUE, Double.MAX_VALUE, new Date());
		assertTrue(Double.isNaN(put.getDelta()));
		assertEquals("", new GreekColumns$1("Delta", null).getText(put));
	}

	@Test
	void anIntervalBoundLeftEmptyIsOpen() {
		NumberInterval interval = new NumberInterval();
		interval.setBounds("-50", "");
		assertTrue(GreekPortfolioModel.inside(interval, 1e9));
		assertFalse(GreekPortfolioModel.inside(interval, -50.5));
		interval.setBounds("-1,000", "1,000");
		assertTrue(GreekPortfolioModel.inside(interval, -999));
		assertFalse(GreekPortfolioModel.inside(interval, 1000.01));
	}
}
