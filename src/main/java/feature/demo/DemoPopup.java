package feature.demo;

import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;

import obtator.trader.common.url.HelpUrl;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

/**
 * The popups shown in demo mode: an image fetched from the demo address into the client's folder,
 * a button that opens a page, and the message shown instead when the image is not there.
 */
public enum DemoPopup
{
    IBISV_TRADING_ANNOUNCEMENT("trading_announcement.png", DateTimeTags.MORE_INFO, new HelpUrl("/demo/trading_announcement.html"), true, true,
            "Demo", "This is a demo account: orders are simulated and prices may be delayed.");

    private final String imageName;
    private final ColumnTag buttonText;
    private final HelpUrl buttonUrl;
    private final boolean mustBeLoaded;
    private final boolean showOnce;
    private final String msgTag;
    private final String msgText;

    DemoPopup(String imageName, ColumnTag buttonText, HelpUrl buttonUrl, boolean mustBeLoaded, boolean showOnce, String msgTag, String msgText)
    {
        this.imageName = imageName;
        this.buttonText = buttonText;
        this.buttonUrl = buttonUrl;
        this.mustBeLoaded = mustBeLoaded;
        this.showOnce = showOnce;
        this.msgTag = msgTag;
        this.msgText = msgText;
    }

    public String imageName() { return imageName; }
    public ColumnTag buttonText() { return buttonText; }
    public HelpUrl buttonUrl() { return buttonUrl; }
    /** Fetched at the start; never while the demo address is unset, which turns the popups' images off. */
    public boolean mustBeLoaded() { return mustBeLoaded && DemoPopupManager.flagsAccess().baseUrl().length() > 0; }
    public boolean showOnce() { return showOnce; }
    public String msgTag() { return msgTag; }
    public String msgText() { return msgText; }

    /**
     * The downloaded image in the client's folder, or null while it has not been fetched.
     */
    public Image getImage()
    {
        File file = new File(DemoPopupManager.clientId() + imageName);
        if (!file.isFile())
        {
            return null;
        }
        return new ImageIcon(file.getAbsolutePath()).getImage();
    }
}
