/*
 * Supplies the sidecar window's root pane. It installs SidecarRootPaneUI and SidecarRootLayout and
 * adds a SidecarHeader as the title bar. Its owner, title bar, content pane, glass pane and
 * preferred width are exposed through package-level static accessors.
 */
package veldaren.sidecar;

import javax.swing.JRootPane;

public class SidecarRootPane extends JRootPane
{
    public static final int TITLE_HEIGHT = 0x1E;
    public static final int BORDER_WIDTH = 3;
    public static final int CORNER_SIZE = 7;

    private static int PREFERRED_WIDTH = 0x109;
    private final SidecarWindow owner;
    private final SidecarHeader titleBar;


    /**
     * JRootPane's layout, reachable from SidecarRootLayout through this pane.
     */
    class BaseLayout extends RootLayout
    {
    }

    static SidecarHeader getTitleBarOf(SidecarRootPane pane)
    {
        return pane.titleBar;
    }

    static SidecarWindow getOwnerWindow(SidecarRootPane pane)
    {
        return pane.owner;
    }

    /**
     * getRootContentPane, getRootContentPaneAlt and getRootContentPaneSecond all return
     * JRootPane's protected contentPane, while getRootContentPaneThird returns the glass pane.
     */
    static java.awt.Container getRootContentPane(SidecarRootPane pane)
    {
        return pane.contentPane;
    }

    static java.awt.Container getRootContentPaneAlt(SidecarRootPane pane)
    {
        return pane.contentPane;
    }

    static java.awt.Container getRootContentPaneSecond(SidecarRootPane pane)
    {
        return pane.contentPane;
    }

    static java.awt.Component getRootContentPaneThird(SidecarRootPane pane)
    {
        return pane.glassPane;
    }

    static int getPreferredWidth()
    {
        return PREFERRED_WIDTH;
    }

    public SidecarHeader getTitleBar()
    {
        return titleBar;
    }

    public SidecarRootPane(SidecarWindow owner)
    {
        super();
        this.owner = owner;
        this.setUI(new SidecarRootPaneUI(owner));
        // The title bar is added as a direct child of the root pane, outside the content pane, and
        // is positioned by SidecarRootLayout.
        this.setLayout(new SidecarRootLayout(this));
        titleBar = new SidecarHeader();
        add(titleBar);
    }
}
