/*
 * Decides, for a by-model asset grouping, which ancestor row types a position row is placed under,
 * whether an account spec belongs to the grouping, and what the grouping is called.
 * createPositionRow always starts the chain with security-type and contract rows. It adds account
 * and model rows depending on three things: whether the grouping's own spec is multiple or
 * combined, whether it resolves to an empty result, and whether the position's spec is a model
 * account. When the static UngroupedGrouping.bypassGrouping flag is set, most of these spec checks
 * are skipped.
 */
package portfolio.asset.manager;

import jalrotor.def.AccountSpec;

import jfix.SecurityType;

import portfolio.PortfolioCache;
import portfolio.PositionRow;
import portfolio.asset.AssetGrouping;
import portfolio.asset.AssetRow;
import portfolio.asset.AssetRowType;

import obtator.jutils.DebugFlags;

public class ByModelGrouping extends AssetGrouping
{
	private static final String ByModelKey = "ByModel";

	@Override
	public boolean isExpandable()
	{
		return true;
	}

	public ByModelGrouping(AccountSpec spec, SecurityType secType)
	{
		super(spec, secType);
	}

	@Override
	public AssetRow createPositionRow(PositionRow posRow, PortfolioCache cache, AccountSpec spec, boolean useSymbol)
	{
		AssetRow result;
		boolean bypass = UngroupedGrouping.bypassGrouping;
		boolean hideModelRow = getSpec().isMultiple();
		if (!bypass) {
			// The short chain applies only to a single, non-combined grouping spec whose resolver
			// returns an empty result. No account row is added, and the model row is appended only
			// when the position's spec is not a model account.
			if (!hideModelRow && !getSpec().isCombined() && getSpecResolver().resolve(getSpec(), true).isEmpty()) {
				if (isModelAccount(spec)) {
					result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
							new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW});
				} else {
					result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
							new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.MODEL_ROW});
				}
				return result;
			}
			// From here on account rows are always included. Off the bypass path, the model row is
			// dropped exactly when the position's spec is a model account. On the bypass path, it
			// is dropped when the grouping's spec is multiple.
			hideModelRow = isModelAccount(spec);
		}
		if (hideModelRow) {
			result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
					new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.ACCOUNT_ROW});
		} else {
			result = AssetRowType.getOrCreatePositionRow(posRow, cache, spec, useSymbol, 
				new AssetRowType[] {AssetRowType.SECTYPE_ROW, AssetRowType.CONTRACT_ROW, AssetRowType.ACCOUNT_ROW, AssetRowType.MODEL_ROW});
		}
		if (bypass) {
			DebugFlags.enabled = !DebugFlags.enabled;
		}
		return result;
	}

	@Override
	public boolean includesSpec(PortfolioCache cache, AccountSpec spec)
	{
		boolean included;
		boolean bypass = UngroupedGrouping.bypassGrouping;
		included = spec.isModel();
		// Without bypass, a spec that is neither a model nor a model account is rejected outright,
		// and every other spec is decided by the base class. With bypass set, the answer is just
		// spec.isModel().
		if (!bypass) {
			if (!included) {
				if (!isModelAccount(spec)) {
					return false;
				}
			}
			included = super.includesSpec(cache, spec);
		}
		return included;
	}


	@Override
	public String getName()
	{
		return buildName(getSpec(), getSecType());
	}

	public static String buildName(AccountSpec spec, SecurityType secType)
	{
		boolean bypass = UngroupedGrouping.bypassGrouping;
		String str;
		str = "ByModel";
		// Model specs are named by their model key and other specs by their plain key. For
		// example, a non-model spec with key A1 and security-type key STK gives ByModelA1STK.
		str = str + (!bypass ? spec.isModel() ? spec.getModelKey() : 
			spec.getKey() : spec.getKey()) + secType.getKey();
		if (DebugFlags.enabled) {
			UngroupedGrouping.bypassGrouping = !bypass;
		}
		return str;
	}

}
