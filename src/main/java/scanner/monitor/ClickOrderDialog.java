package scanner.monitor;

import java.awt.Component;

import javax.swing.JOptionPane;

import feature.ctt.CTTOrderSide;

import jclient.ErrorCodes;

/**
 * Asks the user to confirm a click-to-trade order: side, contract and price. Returns null when the
 * dialog cannot be shown (no display or no contract).
 */
public final class ClickOrderDialog {
  private ClickOrderDialog() {
  }

  public static ClickOrderResult show(ErrorCodes contract, Object parent, CTTOrderSide side) {
    if (contract == null || java.awt.GraphicsEnvironment.isHeadless()) {
      return null;
    }
    CTTOrderSide orderSide = side.reverseSide();
    double price = orderSide.defaultPrice(contract);
    int size = orderSide == CTTOrderSide.BUY ? contract.scanData().customerMonitorRecord().askSize()
        : contract.scanData().customerMonitorRecord().bidSize();
    String text = orderSide + " " + size + " " + (contract.getDescription() != null ? contract.getDescription() : contract.getSymbol()) + " @ " + feature.pm.ValueFormatter.format(price, contract) + "?";
    int answer = JOptionPane.showConfirmDialog(parent instanceof Component ? (Component)parent : null, text,
        "Click to Trade", JOptionPane.OK_CANCEL_OPTION);
    return new ClickOrderResult(answer == JOptionPane.OK_OPTION, size, price);
  }
}
