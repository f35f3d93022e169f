package portfolio.asset;

import java.util.ArrayList;
import java.util.List;

import portfolio.PositionRow;

/**
 * A row of the asset tree: its level, its label, the rows under it and the positions it holds.
 */
public class AssetRow {

  private final AssetRow parent;
  private final AssetRowType type;
  private final String label;
  private final List children = new ArrayList();
  private final List positions = new ArrayList();

  public AssetRow(AssetRow parent, AssetRowType type, String label) {
    this.parent = parent;
    this.type = type;
    this.label = label;
    if (parent != null) {
      parent.children.add(this);
    }
  }

  /** The key of the row: the labels from the top down to it. */
  public String getKey() {
    return parent == null ? label : parent.getKey() + "/" + label;
  }

  public AssetRow getParent() {
    return parent;
  }

  public AssetRowType getType() {
    return type;
  }

  public String getLabel() {
    return label;
  }

  public List getChildren() {
    return children;
  }

  public List getPositions() {
    return positions;
  }

  void addPosition(PositionRow row) {
    if (!positions.contains(row)) {
      positions.add(row);
    }
  }

  /** The size of the positions under this row and the rows below it. */
  public double getQuantity() {
    double sum = 0;
    for (int i = 0; i < positions.size(); i++) {
      sum += ((PositionRow) positions.get(i)).getQuantity();
    }
    for (int i = 0; i < children.size(); i++) {
      sum += ((AssetRow) children.get(i)).getQuantity();
    }
    return sum;
  }
}
