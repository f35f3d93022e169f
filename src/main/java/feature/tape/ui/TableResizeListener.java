package feature.tape.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * A resized table starts the owner's refresh timer, which fits the rows to the new height.
 */
class TableResizeListener extends ComponentAdapter {
    final TapeTimeSalesPanel owner;

    TableResizeListener(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void componentResized(ComponentEvent e) {
        TapeTimeSalesPanel.getRefreshTimer(owner).start();
    }

}
