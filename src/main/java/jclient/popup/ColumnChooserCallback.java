/*
 * Layout callback that opens the column dialog for the panel's current column. It looks the column
 * up by the panel's column id, builds a layout data holder from the table's column layout, and
 * asks the panel provider for a matching panel spec.
 */
package jclient.popup;

import feature.configure.data_holders.layout.LayoutDataHolder;
import feature.configure.data_holders.layout.LayoutPanelSpec;

import jcolumn.Column;
import jcolumn.ColumnDialog;
import jcolumn.Layout;

import jtable.layout.LayoutCallback;

class ColumnChooserCallback implements LayoutCallback {
    final BaseNewsWireTablePanel panel;

    ColumnChooserCallback(BaseNewsWireTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onLayout(Layout layout) {
        Column column = BaseNewsWireTablePanel.accessTable(panel).columnLayout().findColumn(BaseNewsWireTablePanel.accessColumnId(panel));

        LayoutDataHolder lpd = new LayoutDataHolder(
                BaseNewsWireTablePanel.accessTable(panel).columnLayout(), true, true);
        LayoutPanelSpec dialog = BaseNewsWireTablePanel.accessPanelProvider(panel)
                .getAppropriatePanel(lpd);

        // The dialog is anchored on the table's component and gets the spec's header and body
        // together with the column found above.
        if (ColumnDialog.open(
                BaseNewsWireTablePanel.accessTable(panel).getComponent(), dialog.getHeader(), dialog.getBody(), column).isConfirmed()) {
        }
    }
}
