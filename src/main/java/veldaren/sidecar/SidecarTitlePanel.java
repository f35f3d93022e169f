/*
 * Base panel for pages shown in the sidecar content pane. It fixes the sidecar background and
 * builds a bold title label from SidecarWindow.FONT, resized by 3 through Colors.resizeFont.
 * Subclasses may override onShow and onHide, which do nothing, and the header and footer hooks,
 * which return null.
 */
package veldaren.sidecar;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jutils.ColorUtils;

import trader.common.Colors;

public class SidecarTitlePanel extends JPanel
{
    private final Component titleLabel;

    public SidecarTitlePanel(String title)
    {
        super();
        this.setBackground(ColorUtils.SIDECAR_BACKGROUND);
        this.titleLabel = createTitleLabel(title);
    }

    private Component createTitleLabel(String title)
    {
        JLabel label = new JLabel(title);
        label.setFont(Colors.resizeFont(SidecarWindow.FONT, 3).deriveFont(Font.BOLD));
        label.putClientProperty("noDistinctFg", true);
        label.setForeground(UIManager.getColor("Sidecar.titleForeground"));
        return label;
    }

    public Component getTitleLabel()
    {
        return titleLabel;
    }

    public void onShow()
    {
    }

    public void onHide()
    {
    }

    public Component getHeaderComponent() { return null; }
    public Component getFooterComponent() { return null; }
}
