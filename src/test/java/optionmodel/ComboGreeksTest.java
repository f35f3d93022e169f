package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.jupiter.api.Test;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.VolatilityData;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.TopView;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

/**
 * The greeks of a combo row as the program's GreeksModel (ApplicationFactory's option model) sums
 * them: each option leg's model owner is made when first asked for, and the stub option model
 * prices it from the leg's and the underlying's prices.
 */
class ComboGreeksTest {

	private static ErrorCodes contract(int conid, SecurityType type, double strike, char right, double last) {
		return contract(conid, type, strike, right, last, 90);
	}

	private static ErrorCodes contract(int conid, SecurityType type, double strike, char right, double last, long days) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol("IBM");
		def.setSecType(type);
		def.setExchange("SMART");
		if (type.isOption()) {
			def.setExpiry(new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + days * 86400000L)));
			def.setStrike(strike);
			def.setRight(right);
		}
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		c.marketData().setLast(last);
		return c;
	}

	private static ContractRecord leg(ErrorCodes option, char side) {
		ContractRecord leg = new ContractRecord(1, side, (SecurityDefinition) option.getDefinition());
		leg.setSecurityType(option.getType());
		leg.setContract(option);
		leg.setExchange(option.getExchange());
		return leg;
	}

	@Test
	void aLongCallAndAShortPutOfOneStrikeSumToADeltaOfOneAndNoGamma() {
		ErrorCodes stock = contract(100, SecurityType.STOCK, 0, '\0', 440);
		ErrorCodes call = contract(201, SecurityType.OPTION, 440, 'C', 24.5);
		// a call and a put of the stock's price are worth alike without interest, as the stand-in prices them
		ErrorCodes put = contract(202, SecurityType.OPTION, 440, 'P', 24.5);
		call.setUnderlying(stock);
		put.setUnderlying(stock);
		LegBag legs = new LegBag(null, null);
		legs.add(leg(call, ContractRecord.SIDE_BUY));
		legs.add(leg(put, ContractRecord.SIDE_SELL));
		ErrorCodes combo = new ErrorCodes();
		combo.setSecurityType(SecurityType.COMBO);
		combo.setLegs(legs);
		OrderRow row = new OrderRow(combo);

		GreeksModel model = new GreeksModel();
		// no greeks before the legs' market data came
		assertNull(model.deltaText(row, TopView.REGULAR, 2));
		model.setEnabled(row, true);
		// a tick of a leg reaches the combo through the leg's feed
		ClientApplication.getInstance().getMarketData().getSubscription(201, SecurityType.OPTION).fireUpdate("SMART");

		assertNotNull(call.getOptionModel());
		// call delta - put delta = 1, their gammas cancel
		assertEquals("1.00", model.deltaText(row, TopView.REGULAR, 2));
		assertEquals(0.0, Double.parseDouble(model.gammaText(row, TopView.REGULAR, 4)), 1e-4);
		// the call's own model: priced from its price (an implied volatility)
		OptionVolatilityModel callModel = call.getOptionModel().getModel(TopView.REGULAR);
		assertEquals(24.5, callModel.getOptionPrice(), 0.01);
		// a stock has no option model
		assertNull(stock.getOptionModel());
	}

	@Test
	void aRowWhoseGreeksAreDisabledHearsNoMoreOfItsLegs() {
		ErrorCodes stock = contract(110, SecurityType.STOCK, 0, '\0', 440);
		ErrorCodes call = contract(211, SecurityType.OPTION, 440, 'C', 24.5);
		call.setUnderlying(stock);
		LegBag legs = new LegBag(null, null);
		legs.add(leg(call, ContractRecord.SIDE_BUY));
		ErrorCodes combo = new ErrorCodes();
		combo.setSecurityType(SecurityType.COMBO);
		combo.setLegs(legs);
		int[] refreshed = { 0 };
		OrderRow row = new OrderRow(combo) {
			public void refresh() {
				refreshed[0]++;
			}
		};
		GreeksModel model = new GreeksModel();
		model.setEnabled(row, true);
		jclient.QuoteFeed feed = ClientApplication.getInstance().getMarketData().getSubscription(211, SecurityType.OPTION);
		feed.fireUpdate("SMART");
		assertNotNull(model.deltaText(row, TopView.REGULAR, 2));
		model.setEnabled(row, false);
		int before = refreshed[0];
		// neither a tick of the leg nor a paced update of its model reaches the row
		feed.fireUpdate("SMART");
		call.getOptionModel().fireUpdate(EquityOptionModel$CalculationMode.PACED);
		assertEquals(before, refreshed[0]);
		assertNull(model.deltaText(row, TopView.REGULAR, 2));
	}

	@Test
	void anExpiredOptionsModelIsNotSubscribedWhileALiveOnesIs() {
		ErrorCodes live = contract(301, SecurityType.OPTION, 440, 'C', 24.5);
		ErrorCodes expired = contract(302, SecurityType.OPTION, 440, 'C', 24.5, -30);
		assertTrue(OptionModelOwner.forOption(live).getModel(TopView.REGULAR).calcPending);
		assertFalse(OptionModelOwner.forOption(expired).getModel(TopView.REGULAR).calcPending);
	}

	@Test
	void theTickVolatilityRangeKeepsTheLowestAndTheHighestLastVolatility() {
		ErrorCodes call = contract(203, SecurityType.OPTION, 440, 'C', 24.5);
		OptionVolatilityModel model = new OptionVolatilityModel(new OptionModelOwner(new OptionRecord(call)), jccp.MarketDataType.TOP);
		VolatilityUpdateHandler handler = new VolatilityUpdateHandler(model, new ContractID(203));
		for (double vol : new double[] { 0.3, 0.2, 0.25 }) {
			handler.onUpdate(Collections.singletonMap(1, new VolatilityData(new ContractID(203), 440, 24.5, vol, vol, vol, vol, 24, 25, 24.5, null, null, null)));
		}
		assertEquals(0.2, model.getVolatilityFor(VolatilityPriceMethod.TICK_VOL_MIN));
		assertEquals(0.3, model.getVolatilityFor(VolatilityPriceMethod.TICK_VOL_MAX));
	}
}
