package trader.option.combo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import jalrorio.ContractRecord;
import jalrorio.LegBag;
import jclient.ErrorCodes;
import jfix.SecurityType;
import jsecdef.SecurityDefinition;

/** PayoffGraph.computePoints: the payoff at one level per distinct strike and one on each side. */
class PayoffGraphTest {

	private static ContractRecord option(char side, int qty, double strike, char right) {
		SecurityDefinition def = new SecurityDefinition();
		def.setSecType(SecurityType.OPTION);
		def.setSymbol("X");
		def.setStrike(strike);
		def.setRight(right);
		def.setExpiry("20991231");
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		ContractRecord leg = new ContractRecord(qty, side, null);
		leg.setContract(c);
		return leg;
	}

	private static int[] points(ContractRecord... legs) throws Exception {
		LegBag bag = new LegBag(null, null);
		for (ContractRecord leg : legs)
			bag.addLeg(leg);
		PayoffGraph graph = new PayoffGraph();
		graph.setCombo(bag);
		Field f = PayoffGraph.class.getDeclaredField("points");
		f.setAccessible(true);
		return (int[]) f.get(graph);
	}

	@Test
	void spreadsStraddlesAndEqualStrikesGiveTheirShapes() throws Exception {
		// bull call spread: premium paid, rising between the strikes, capped above
		assertArrayEquals(new int[] { 0, 0, 1, 1 }, points(option('1', 1, 100, 'C'), option('2', 1, 110, 'C')));
		// the bear spread is its mirror
		assertArrayEquals(new int[] { 0, 0, -1, -1 }, points(option('2', 1, 100, 'C'), option('1', 1, 110, 'C')));
		// a long straddle has one strike level and a V shape
		assertArrayEquals(new int[] { -1, -2, -1 }, points(option('1', 1, 100, 'C'), option('1', 1, 100, 'P')));
		// quantities scale the payoff
		assertArrayEquals(new int[] { -3, -3, 0 }, points(option('1', 3, 100, 'C')));
		// nothing to draw without legs
		assertArrayEquals(new int[0], points());
	}

	@Test
	void aSoldStockLegIsZeroAtItsOwnLevel() throws Exception {
		SecurityDefinition def = new SecurityDefinition();
		def.setSecType(SecurityType.STOCK);
		def.setSymbol("X");
		ErrorCodes c = new ErrorCodes();
		c.setDefinition(def);
		ContractRecord stock = new ContractRecord(100, '2', null);
		stock.setContract(c);
		assertArrayEquals(new int[] { 1, 0, -1 }, points(stock));
	}
}
