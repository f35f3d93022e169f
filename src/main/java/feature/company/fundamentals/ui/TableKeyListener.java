package feature.company.fundamentals.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Delete in the section table deletes the selected section.
 */
class TableKeyListener extends KeyAdapter {
    final FundamentalsSectionConfigPanel owner;

    TableKeyListener(FundamentalsSectionConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE)
            owner.onDeleteSelected();
    }
}
