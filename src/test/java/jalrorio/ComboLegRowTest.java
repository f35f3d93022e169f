package jalrorio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jclient.ErrorCodes;
import jclient.StandInServer;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

/**
 * The calendar spread's leg row: a value its layout names wins, else the value all its definitions
 * share, else none; its legs are the definitions a query accepts.
 */
class ComboLegRowTest {

	private static SecurityDefinition option(int conid, String expiry, double strike, String tradingClass) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSymbol("IBM");
		def.setSecType(SecurityType.OPTION);
		def.setExpiry(expiry);
		def.setStrike(strike);
		def.setRight('C');
		def.setMultiplier("100");
		def.setTradingClass(tradingClass);
		return def;
	}

	@Test
	void aLayoutValueWinsOverTheSharedValueOfTheDefinitions() throws Exception {
		List<SecurityDefinition> defs = new ArrayList<>();
		defs.add(option(1, "20270115", 430, "IBM"));
		defs.add(option(2, "20270219", 430, "IBM1"));
		ErrorCodes ibm = new ErrorCodes();
		ibm.setSymbol("IBM");
		ibm.setSecurityType(SecurityType.STOCK);
		CalendarSpreadWindow window = StandInServer.onEventThread(() -> new CalendarSpreadWindow(ibm, defs, null));
		try {
			ComboEditorPanel panel = window.getPanel();
			LegView row = panel.getLegRow();
			// the calendar spread's layout names none: the definitions share a multiplier, not a trading class
			assertEquals("100", row.getMultiplier());
			assertEquals("", row.getTradingClass());
			assertEquals("100", panel.getMultiplier());
			LegModel model = (LegModel) row.getModel();
			ComboLegRow named = new ComboLegRow(model, SecurityType.OPTION, false, "CBOE", "10", "IBM2", null);
			assertEquals("CBOE", named.getExchange());
			assertEquals("10", named.getMultiplier());
			assertEquals("IBM2", named.getTradingClass());

			List legs = row.resolveLegs(def -> "20270219".equals(def.getExpiration()));
			assertEquals(1, legs.size());
			assertEquals(2, ((ContractRecord) legs.get(0)).getConid());
		} finally {
			StandInServer.onEventThread(() -> {
				window.dispose();
				return null;
			});
		}
	}
}
