/*
 * Shows a header row with the tab's title only while the owning tab is the selected tab of its
 * tabbed pane and the title is not empty; otherwise refresh hides the row.
 */
package scanner.sidecar;

import javax.swing.BorderFactory;

import jclient.ClientPanel;

import jutils.Logger;

import trader.common.ui.HeaderRow;

/**
 * Header row that shows the tab's title while the tab is selected
 */
class ScannerHeaderRow
    extends HeaderRow
{
    final SidecarScannerTab owner;

    public ScannerHeaderRow(SidecarScannerTab owner, ClientPanel page)
    {
        super( page);
        this.owner = owner;
        // An X alignment of 0.0F sets the page's alignment to the left edge.
        page.setAlignmentX(0.0F);
        page.setBorder(BorderFactory.createEmptyBorder(0,0,0,10));
    }

    public void refresh()
    {
        // The tabbed pane is null-checked first, so a tab not yet in a pane hides the row instead
        // of failing.
        if (SidecarScannerTab.ownerOf(owner).getTabbedPane() != null &&
            SidecarScannerTab.ownerOf(owner).getTabbedPane().getSelectedTab() == owner &&
            Logger.isNotEmpty(owner.getTitle()))
        {
            getTitleLabel().setText(owner.getTitle());
            showRow();
            return;
        }

        hideRow();
    }
}
