/*
 * Builds the sidecar's title bar: a transparent border-layout strip with a close button fixed at
 * the east and one replaceable title component at the west.
 */
package veldaren.sidecar;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SidecarHeader extends JPanel
{
    public static int TITLE_BAR_HEIGHT = 30;
    private Component titleComponent;

    public SidecarHeader()
    {
        super();
        this.setLayout(new BorderLayout());
        setBorder(new EmptyBorder(0, 9, 6, 12));
        setOpaque(false);

        JButton closeBtn = new SidecarButton();
        closeBtn.addActionListener(new SidecarWindowCloser(this, closeBtn));
        add(closeBtn, BorderLayout.EAST);
    }

    /**
     * The previous title is removed first, so only the title set last remains a child of the bar.
     */
    public void setTitleComponent(Component titleComponent)
    {
        if (this.titleComponent != null)
        {
            this.remove(this.titleComponent);
        }
        this.titleComponent = titleComponent;
        this.add(this.titleComponent, BorderLayout.WEST);
    }
}
