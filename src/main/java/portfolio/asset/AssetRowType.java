package portfolio.asset;

import jalrotor.def.AccountSpec;

import portfolio.PortfolioCache;
import portfolio.PositionRow;

/**
 * A level of the asset tree: security type, contract, account or model. A grouping names the
 * levels a position is nested under, from the top down.
 */
public class AssetRowType {

  public static final AssetRowType SECTYPE_ROW = new AssetRowType("SECTYPE");
  public static final AssetRowType CONTRACT_ROW = new AssetRowType("CONTRACT");
  public static final AssetRowType ACCOUNT_ROW = new AssetRowType("ACCOUNT");
  public static final AssetRowType MODEL_ROW = new AssetRowType("MODEL");

  private final String name;

  private AssetRowType(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  /** The value of this level for the position: its security type, contract, account or model. */
  String labelOf(PositionRow posRow, AccountSpec spec, boolean useSymbol) {
    if (this == SECTYPE_ROW) {
      return posRow.getSecType();
    }
    if (this == CONTRACT_ROW) {
      return useSymbol || posRow.getConid() == 0 ? posRow.getSymbol() : String.valueOf(posRow.getConid());
    }
    if (this == ACCOUNT_ROW) {
      return spec.getAccount();
    }
    return spec.isModel() ? spec.getModel() : AccountSpec.CORE;
  }

  /**
   * The row of the last level for the position, made with the rows above it where they are
   * missing; the position is put under it.
   */
  public static AssetRow getOrCreatePositionRow(PositionRow posRow, PortfolioCache cache, AccountSpec spec,
      boolean useSymbol, AssetRowType[] levels) {
    AssetRow parent = null;
    for (int i = 0; i < levels.length; i++) {
      parent = cache.getOrCreate(parent, levels[i], levels[i].labelOf(posRow, spec, useSymbol));
    }
    if (parent != null) {
      parent.addPosition(posRow);
    }
    return parent;
  }

  @Override
  public String toString() {
    return name;
  }
}
