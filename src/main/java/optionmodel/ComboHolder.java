package optionmodel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import jclient.ClientListener;
import jclient.OrderRow;

/**
 * The rows showing one combo; a change of a leg's option model refreshes them all.
 */
class ComboHolder implements ClientListener, Consumer<OptionModelOwner> {

  final GreeksModel model;
  private final List<OrderRow> rows = new CopyOnWriteArrayList<OrderRow>();

  ComboHolder(GreeksModel model) {
    this.model = model;
  }

  void addRow(OrderRow row) {
    if (!rows.contains(row)) {
      rows.add(row);
    }
  }

  /** Returns how many rows are left. */
  int removeRow(OrderRow row) {
    rows.remove(row);
    return rows.size();
  }

  public void accept(OptionModelOwner owner) {
    for (OrderRow row : rows) {
      row.refresh();
    }
  }
}
