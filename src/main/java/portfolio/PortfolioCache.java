package portfolio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portfolio.asset.AssetRow;
import portfolio.asset.AssetRowType;

/**
 * The rows of an asset tree by key, so each grouping level is made once.
 */
public class PortfolioCache {

  private final Map rows = new HashMap();
  private final List roots = new ArrayList();

  public AssetRow getOrCreate(AssetRow parent, AssetRowType type, String label) {
    String key = parent == null ? label : parent.getKey() + "/" + label;
    AssetRow row = (AssetRow) rows.get(key);
    if (row == null) {
      row = new AssetRow(parent, type, label);
      rows.put(key, row);
      if (parent == null) {
        roots.add(row);
      }
    }
    return row;
  }

  public AssetRow find(String key) {
    return (AssetRow) rows.get(key);
  }

  public List getRoots() {
    return roots;
  }

  public void clear() {
    rows.clear();
    roots.clear();
  }
}
