package portfolio;

import java.awt.FlowLayout;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import jutils.Logger;

/**
 * The line above a portfolio that shows the account's total cash.
 */
class PortfolioHeader extends JPanel {

  private final JLabel totalCash = new JLabel();

  PortfolioHeader() {
    super(new FlowLayout(FlowLayout.LEFT));
    add(new JLabel(Language.get("Total_Cash")));
    add(totalCash);
  }

  void showTotalCash(String value) {
    totalCash.setText(value);
  }

  String getTotalCash() {
    return totalCash.getText();
  }

  static PortfolioHeader getDisplay(PortfolioHeader header) {
    return header;
  }

  /** The value of the key in the account's values, formatted; empty when it has none. */
  static String extractValue(PortfolioHeader header, Object values, String key) {
    Object value = values instanceof Map ? ((Map) values).get(key) : null;
    if (value instanceof Number) {
      return Logger.format(((Number) value).doubleValue());
    }
    return value == null ? "" : value.toString();
  }
}
