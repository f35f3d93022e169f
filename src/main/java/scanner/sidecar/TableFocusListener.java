/*
 * Focus listener that records a SidecarScannerTable as its panel's active table when that table
 * gains focus; focus on any other component is ignored.
 */
package scanner.sidecar;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusListener extends FocusAdapter {

    final SidecarScannerPanel2 owner;

    TableFocusListener(SidecarScannerPanel2 panel) {
        super();
        owner = panel;
    }

    @Override
    public void focusGained(FocusEvent focusevent) {
        Component component = focusevent.getComponent();
        if (component instanceof SidecarScannerTable)
            SidecarScannerPanel2.setActiveTable(owner, (SidecarScannerTable) component);
    }
}
