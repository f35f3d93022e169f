package portfolio.model;

import investment.analysis.Position2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.ErrorCodes;

import jcolumn.style.StyleDecoratedRenderer;

/**
 * The open positions of the chosen accounts in one contract, and whether the transfer takes them.
 */
class PositionGroup {

    final PositionsTransferWizard wizard;
    private final ErrorCodes contract;
    private final List positions = new ArrayList();
    private boolean selected = true;

    PositionGroup(PositionsTransferWizard wizard, ErrorCodes contract) {
        this.wizard = wizard;
        this.contract = contract;
    }

    void addPosition(Position2 position) {
        positions.add(position);
    }

    ErrorCodes getContract() {
        return contract;
    }

    List getPositions() {
        return positions;
    }

    double getTotal() {
        double total = 0;
        for (Iterator i = positions.iterator(); i.hasNext();) {
            total += ((Position2) i.next()).getQuantity();
        }
        return total;
    }

    boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String toString() {
        return StyleDecoratedRenderer.getTextContractDesc(contract);
    }
}
