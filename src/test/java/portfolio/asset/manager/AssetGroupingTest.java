package portfolio.asset.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jalrotor.def.AccountSpec;
import jfix.SecurityType;
import portfolio.PortfolioCache;
import portfolio.PositionRow;
import portfolio.asset.AssetRow;
import portfolio.asset.AssetRowType;

/** Which levels each grouping nests a position under, and which specs it takes. */
class AssetGroupingTest {

	private static final SecurityType STK = SecurityType.STK;

	@Test
	void ungroupedDropsTheAccountLevelOnlyForASinglePlainAccount() {
		PortfolioCache cache = new PortfolioCache();
		PositionRow ibm = new PositionRow("DU1000", "IBM", 100, 152.3);
		AssetRow single = new UngroupedGrouping(new AccountSpec("DU1000"), STK)
				.createPositionRow(ibm, cache, new AccountSpec("DU1000"), true);
		assertSame(AssetRowType.CONTRACT_ROW, single.getType());
		assertEquals("IBM", single.getLabel());
		assertTrue(single.getPositions().contains(ibm));

		AssetRow multiple = new UngroupedGrouping(new AccountSpec("DU1000,DU2000"), STK)
				.createPositionRow(ibm, cache, new AccountSpec("DU1000"), true);
		assertSame(AssetRowType.ACCOUNT_ROW, multiple.getType());
		assertEquals("DU1000", multiple.getLabel());
		// the contract row above it is the one the first position made
		assertSame(single, multiple.getParent());
	}

	@Test
	void modelSpecsGoToTheModelGroupingOnly() {
		PortfolioCache cache = new PortfolioCache();
		AccountSpec model = new AccountSpec("DU1000", "Growth");
		assertFalse(new UngroupedGrouping(AccountSpec.ALL, STK).includesSpec(cache, model));
		assertFalse(new TotalGrouping(AccountSpec.ALL, STK).includesSpec(cache, model));
		assertTrue(new ByModelGrouping(AccountSpec.ALL, STK).includesSpec(cache, model));
		assertFalse(new ByModelGrouping(AccountSpec.ALL, STK).includesSpec(cache, new AccountSpec("DU1000")));
		assertTrue(new TotalGrouping(AccountSpec.ALL, STK).includesSpec(cache, new AccountSpec("DU1000")));

		// a model account's position keeps no model row, other positions get one under the account
		PositionRow ibm = new PositionRow("DU1000", "IBM", 100, 152.3);
		AssetRow inModel = new ByModelGrouping(new AccountSpec("DU1000,DU2000"), STK)
				.createPositionRow(ibm, cache, model, true);
		assertSame(AssetRowType.ACCOUNT_ROW, inModel.getType());
		AssetRow plain = new ByModelGrouping(new AccountSpec("DU1000,DU2000"), STK)
				.createPositionRow(ibm, cache, new AccountSpec("DU1000"), true);
		assertSame(AssetRowType.MODEL_ROW, plain.getType());
		assertEquals("Core", plain.getLabel());
	}
}
