/*
 * Reapplies the content's LED column settings to the tabable's column layout each time the layout
 * manager reports a layout change.
 */
package scanner.sidecar;

import jcolumn.Layout;

import jtable.layout.LayoutListener;

class LayoutChangeListener implements LayoutListener
{
    final SidecarScannerContent content;
    final SidecarScannerTabable item;
    final SidecarScannerPanel2 panel;

    LayoutChangeListener(SidecarScannerPanel2 panel, SidecarScannerContent content, SidecarScannerTabable item)
    {
        this.panel = panel;
        this.content = content;
        this.item = item;
    }

    /**
     * The layout argument is ignored; the tabable's current column layout is read instead.
     */
    public void onLayoutChanged(Layout layout)
    {
        LayoutUtil.applyLedColumns(content.getColumnSettings(), item.getColumnLayout());
    }
}
