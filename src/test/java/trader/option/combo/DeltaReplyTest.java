package trader.option.combo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jalrorio.ContractRecord;
import jalrorio.LegBag;
import jalrotor.models.Account;

/**
 * The delta calculator's replies: a single leg's delta is scaled by its signed quantity, a combo's
 * is taken as it is, and a reply for a combo that was replaced meanwhile is dropped.
 */
class DeltaReplyTest {

	private final List<DeltaResult> results = new ArrayList<>();
	private final Account account = r -> results.add((DeltaResult) r);
	private final DeltaCalculator calculator = new DeltaCalculator();

	private static LegBag bag(ContractRecord... legs) {
		LegBag bag = new LegBag("k", null);
		for (ContractRecord leg : legs)
			bag.add(leg);
		return bag;
	}

	@Test
	void singleLegIsScaledBySignedQuantityAndACombosDeltaIsKept() {
		LegBag sold = bag(new ContractRecord(3, ContractRecord.SIDE_SELL, null));
		DeltaCalculator.setCurrentCombo(calculator, sold);
		new DeltaResponseHandler(calculator, sold, account).onDelta(100.5, 0.4);
		assertEquals(-1.2, results.get(0).delta, 1e-9);
		assertEquals(100.5, results.get(0).price, 1e-9);

		LegBag spread = bag(new ContractRecord(1, '1', null), new ContractRecord(1, ContractRecord.SIDE_SELL, null));
		DeltaCalculator.setCurrentCombo(calculator, spread);
		new DeltaResponseHandler(calculator, spread, account).onDelta(100.5, 0.25);
		assertEquals(0.25, results.get(1).delta, 1e-9);
	}

	@Test
	void replyForAReplacedComboIsDropped() {
		LegBag first = bag(new ContractRecord(1, '1', null));
		LegBag second = bag(new ContractRecord(2, '1', null));
		DeltaCalculator.setCurrentCombo(calculator, first);
		DeltaResponseHandler stale = new DeltaResponseHandler(calculator, first, account);
		DeltaCalculator.setCurrentCombo(calculator, second);
		stale.onDelta(100, 0.5);
		stale.onError("late");
		assertTrue(results.isEmpty(), "stale replies reached the builder: " + results.size());
	}
}
