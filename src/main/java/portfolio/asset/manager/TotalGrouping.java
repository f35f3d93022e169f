/*
 * Defines the non-expandable, non-leaf total grouping. Every position hangs under only
 * security-type and contract rows. Model specs are excluded from inclusion, and every other spec
 * defers to the base class check. The name joins "Total", the spec's key (its model key for model
 * specs) and the security type key. While UngroupedGrouping.bypassGrouping is set, inclusion
 * becomes simply spec.isModel() and the name uses the plain spec key.
 */
package portfolio.asset.manager;

import jalrotor.def.AccountSpec;

import jfix.SecurityType;

import portfolio.PortfolioCache;
import portfolio.PositionRow;
import portfolio.asset.AssetGrouping;
import portfolio.asset.AssetRow;
import portfolio.asset.AssetRowType;

public class TotalGrouping extends AssetGrouping
{
	private static final String TotalKey = "Total";

	@Override
	public AssetRow createPositionRow(PositionRow posRow, PortfolioCache cache, AccountSpec spec, boolean useSymbol)
	{
		return AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
				new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW});
	}

	@Override
	public boolean isTotal()
	{
		return true;
	}

	@Override
	public boolean isExpandable()
	{
		return false;
	}

	@Override
	public boolean isLeaf()
	{
		return false;
	}

	public TotalGrouping(AccountSpec spec, SecurityType secType)
	{
		super(spec, secType);
	}

	@Override
	public boolean includesSpec(PortfolioCache cache, AccountSpec spec)
	{
		boolean temp = spec.isModel();
		boolean bypass = UngroupedGrouping.bypassGrouping;
		if (!bypass) {
				// A model spec yields false without consulting the base class.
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
		return "Total" 
		  + (!UngroupedGrouping.bypassGrouping ? spec.isModel() ? spec.getModelKey() : 
			  spec.getKey() : spec.getKey())
		  + secType.getKey();
	}
}
