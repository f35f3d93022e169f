package optionmodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jalrorio.ContractRecord;
import jalrorio.LegBag;
import jclient.ErrorCodes;
import jclient.TopView;
import jfix.Instrument;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;

/** GreeksModel.sumGreek: a combo's greek is its legs' greeks times their ratios, bought legs up and sold legs down. */
class GreeksModelTest {

	/** The greek of each leg contract by conid; MAX_VALUE for one whose model has none. */
	static class FixedGreek implements NameComparator {
		final Map<Integer, Double> values = new HashMap<Integer, Double>();

		public String getGreekName() {
			return "test";
		}

		public String format(ErrorCodes ec, double value, int dec) {
			return String.valueOf(value);
		}

		public double calculate(Instrument vector, TopView vc) {
			return values.get(vector.getConid());
		}
	}

	private static ErrorCodes contract(int conid) {
		SecurityDefinition def = new SecurityDefinition();
		def.setConid(conid);
		def.setSecType(SecurityType.OPTION);
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		return c;
	}

	private static ContractRecord leg(int conid, char side, double ratio, SecurityType type) {
		ContractRecord leg = new ContractRecord(ratio, side, null);
		leg.setConid(conid);
		leg.setSecurityType(type);
		return leg;
	}

	private static double sum(FixedGreek calc, Instrument[] vectors, ContractRecord... legs) throws Exception {
		LegBag bag = new LegBag(null, null);
		for (ContractRecord leg : legs)
			bag.addLeg(leg);
		ErrorCodes combo = new ErrorCodes();
		combo.setLegs(bag);
		Method m = GreeksModel.class.getDeclaredMethod("sumGreek", ErrorCodes.class, Instrument[].class, NameComparator.class, TopView.class);
		m.setAccessible(true);
		return (Double) m.invoke(new GreeksModel(), combo, vectors, calc, TopView.REGULAR);
	}

	@Test
	void legsAreWeightedBySideAndRatioAndAMissingLegMakesTheSumMissing() throws Exception {
		FixedGreek delta = new FixedGreek();
		delta.values.put(1, 0.6);
		delta.values.put(2, 0.4);
		delta.values.put(3, Double.MAX_VALUE);
		Instrument[] vectors = { contract(1), contract(2), contract(3) };

		// a bull call spread: long the 0.6 delta call, short the 0.4 one
		assertEquals(0.2, sum(delta, vectors, leg(1, '1', 1, SecurityType.OPTION), leg(2, '2', 1, SecurityType.OPTION)), 1e-9);
		// ratios multiply; a PERCENT leg's ratio is in percent
		assertEquals(-0.8, sum(delta, vectors, leg(2, '2', 2, SecurityType.OPTION)), 1e-9);
		assertEquals(0.3, sum(delta, vectors, leg(1, '1', 50, SecurityType.PERCENT)), 1e-9);
		// a leg without its contract, or without a greek, leaves the combo without one
		assertEquals(Double.MAX_VALUE, sum(delta, vectors, leg(1, '1', 1, SecurityType.OPTION), leg(9, '2', 1, SecurityType.OPTION)));
		assertEquals(Double.MAX_VALUE, sum(delta, vectors, leg(1, '1', 1, SecurityType.OPTION), leg(3, '2', 1, SecurityType.OPTION)));
	}

	@Test
	void aPacedSubscriberRunsOnlyOnPacedUpdatesOfALiveOwner() {
		final int[] refreshed = { 0 };
		jclient.OrderRow row = new jclient.OrderRow() {
			public void refresh() {
				refreshed[0]++;
			}
		};
		ComboListener combo = new ComboListener(new GreeksModel(), row, null);
		OptionModelOwner owner = new OptionModelOwner(null);
		owner.addListener(combo.paced, EquityOptionModel$CalculationMode.PACED);
		owner.fireUpdate(EquityOptionModel$CalculationMode.DIRECT);
		assertEquals(0, refreshed[0]);
		owner.fireUpdate(EquityOptionModel$CalculationMode.PACED);
		assertEquals(1, refreshed[0]);
		owner.dispose();
		owner.fireUpdate(EquityOptionModel$CalculationMode.PACED);
		assertEquals(1, refreshed[0]);
	}
}
