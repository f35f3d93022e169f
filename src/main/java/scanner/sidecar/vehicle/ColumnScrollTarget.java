/*
 * Column picker that adds the chosen column to the owning panel and then scrolls the anchor
 * component into view. The item string is the column id, and the component returned by the column
 * switch goes back to the dialog.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import scanner.Column;

class ColumnScrollTarget extends ColumnSelectorDialog {
    final Component anchorComponent;
    final SidecarVehiclePanel owner;

    ColumnScrollTarget(SidecarVehiclePanel owner, Component title, FieldSelectorModel selectorModel, Component anchorComponent) {
        super(title, selectorModel);
        this.owner = owner;
        this.anchorComponent = anchorComponent;
    }

    @Override
    public Component findComponent(String item) {
        // Integer.valueOf throws NumberFormatException when the item is not a decimal integer;
        // "42" becomes column 42.
        Component result = SidecarVehiclePanel.getColumnSwitch(owner).addColumn(new Column(Integer.valueOf(item)));
        // Scrolling happens only when the anchor sits inside a JViewport; otherwise the new
        // component is returned with no scroll.
        Container target = SwingUtilities.getAncestorOfClass(JViewport.class, anchorComponent);
        if (target instanceof JViewport) {
            JViewport viewport = (JViewport) target;
            Rectangle bounds = anchorComponent.getBounds();
            viewport.scrollRectToVisible(SwingUtilities.convertRectangle(anchorComponent,
                    bounds, viewport.getView()));
        }
        return result;
    }
}
