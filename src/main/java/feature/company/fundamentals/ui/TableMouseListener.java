package feature.company.fundamentals.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a section configures it.
 */
class TableMouseListener extends MouseAdapter {
    final FundamentalsSectionConfigPanel owner;

    TableMouseListener(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
            owner.onConfigure();
    }
}
