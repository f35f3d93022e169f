/*
 * Hosts the sidecar's current SidecarTitlePanel in a scroll viewport with no horizontal scrolling,
 * with the panel's optional header and footer placed north and south. Switching hides the old
 * panel, installs the new one, pushes its title label into the owning window and calls onShow. One
 * step of history lets the last replaced panel be brought back.
 */
package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jutils.ColorUtils;

import obtator.trader.common.FocusAware;

public class SidecarContentPane extends JPanel implements FocusAware
{
    private SidecarTitlePanel previousPanel;
    private SidecarTitlePanel currentPanel;
    private JScrollPane scrollPane;
    private final SidecarWindow owner;

    public SidecarTitlePanel getCurrentPanel()
    {
        return this.currentPanel;
    }

    public JScrollPane getScrollPane()
    {
        return this.scrollPane;
    }

    public SidecarContentPane(SidecarWindow owner)
    {
        super();
        this.owner = owner;
        setLayout(new BorderLayout());
        this.scrollPane = new JScrollPane();
        add(scrollPane, BorderLayout.CENTER);
        scrollPane.setBackground(ColorUtils.SIDECAR_BACKGROUND);
        scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    public void setCurrentPanel(SidecarTitlePanel panel)
    {
        swapPanel(panel, false);
    }

    /**
     * preserveHistory is true only when going back, so a restore leaves previousPanel unchanged,
     * while a plain switch records the outgoing panel.
     */
    private void swapPanel(SidecarTitlePanel panel, boolean preserveHistory)
    {
        if (this.currentPanel != null)
        {
            if (!preserveHistory)
            {
                previousPanel = this.currentPanel;
            }

            // The outgoing header and footer are removed here; otherwise they would stay children
            // of this pane even when the new panel has none.
            scrollPane.getViewport().remove(this.currentPanel);

            Component header = this.currentPanel.getHeaderComponent();
            if (header != null) remove(header);
            Component footer = this.currentPanel.getFooterComponent();
            if (footer != null) remove(footer);

            this.currentPanel.onHide();
        }

        owner.setTitleComponent(panel.getTitleLabel());
        this.currentPanel = panel;


        scrollPane.getViewport().add(this.currentPanel);

        Component header = this.currentPanel.getHeaderComponent();
        if (header != null) add(header, BorderLayout.NORTH);
        Component footer = this.currentPanel.getFooterComponent();
        if (footer != null) add(footer, BorderLayout.SOUTH);

        panel.onShow();

        validate();
        repaint();
    }

    public void restorePreviousPanel()
    {
        if (this.currentPanel == null || this.previousPanel == null)
        {
            return;
        }
        swapPanel(this.previousPanel, true);
        // Unlike setCurrentPanel, going back also packs the window, which in SidecarWindow starts
        // an animated resize.
        owner.pack();
    }

    /**
     * Calls onHide on the shown panel and drops the reference; nothing happens when no panel is
     * shown.
     */
    public void destroy()
    {
        if (currentPanel == null) return;
        currentPanel.onHide();
        currentPanel = null;
    }
}
