package jclient;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Finishes a cell of a contract row: the cell's tooltip names the contract, or is cleared when the
 * row has no valid contract.
 */
public final class CellDecorator {
    private CellDecorator() {
    }

    public static void decorate(OrderRow row, ErrorCodes contract, Component renderer) {
        if (!(renderer instanceof JComponent)) {
            return;
        }
        ((JComponent)renderer).setToolTipText(contract == null || ErrorCodes.isNoContract(contract) ? null : contract.getDescription());
    }
}
