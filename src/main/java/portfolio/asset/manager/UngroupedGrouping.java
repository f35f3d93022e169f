/*
 * Defines the leaf grouping that places positions without any model row, and owns the static
 * bypassGrouping flag that the by-model and total groupings also read. A position gets an account
 * row whenever the grouping's spec is multiple, combined, or resolves to a non-empty result. Only
 * a single, non-combined spec that resolves to nothing yields the bare security-type and contract
 * chain. Model specs are excluded unless bypassGrouping is set.
 */
package portfolio.asset.manager;

import jalrotor.def.AccountSpec;

import jfix.SecurityType;

import portfolio.PortfolioCache;
import portfolio.PositionRow;
import portfolio.asset.AssetGrouping;
import portfolio.asset.AssetRow;
import portfolio.asset.AssetRowType;

public class UngroupedGrouping extends AssetGrouping
{
	private static final String UngroupedKey = "Ungrouped";
	
	/**
	 * Shared, mutable static, read by all three groupings with no synchronization. When it is
	 * true, these groupings skip most of their spec checks and name specs by their plain key.
	 */
	public static boolean bypassGrouping = false;

	@Override
	public boolean isLeaf()
	{
		return true;
	}

	public UngroupedGrouping(AccountSpec spec, SecurityType secType)
	{
		super(spec, secType);
	}

	@Override
	public AssetRow createPositionRow(PositionRow posRow, PortfolioCache cache, AccountSpec spec, boolean useSymbol)
	{
		AssetRow result;
		boolean bypass = bypassGrouping;
		boolean temp = getSpec().isMultiple();
		if (!bypass) {
			if (temp)
				return AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
						new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.ACCOUNT_ROW});
			if (getSpec().isCombined())
				return AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
					new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.ACCOUNT_ROW});
			// Multiple and combined specs return early above, so the resolver runs only for
			// single, non-combined specs. On the bypass path temp keeps the isMultiple result, so
			// a multiple spec still gets the account row.
			temp = getSpecResolver().resolve(getSpec(), true).isEmpty();
		}
		if (temp) {
			result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
					new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW});
		}
		else result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
				new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.ACCOUNT_ROW});
		return result;
	}

	@Override
	public boolean includesSpec(PortfolioCache cache, AccountSpec spec)
	{
		boolean temp;
		temp = spec.isModel();
		if (!bypassGrouping) {
				// Model specs are rejected without asking the base class, and any other spec is
				// decided there.
				temp = !temp ? super.includesSpec(cache, spec) : false;
		}
		return temp;
	}

	@Override
	public String getName()
	{
		return buildName(getSpec(), getSecType());
	}
	
	public static String buildName(AccountSpec spec, SecurityType secType)
	{
		// For example, a model spec with model key M7 and security-type key OPT gives
		// UngroupedM7OPT without bypass, and Ungrouped followed by the plain spec key and OPT with
		// it.
		return "Ungrouped" 
		  + (!bypassGrouping ? spec.isModel() ? spec.getModelKey() : 
			  spec.getKey() : spec.getKey())
		  + secType.getKey();
	}

}
