package feature.demo;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JRootPane;

/**
 * The popup window's root pane: it paints the popup's image behind the see-through panels.
 */
class PopupRootPane extends JRootPane
{
    final DemoPopupWindow window;

    PopupRootPane(DemoPopupWindow window)
    {
        this.window = window;
    }

    protected void paintComponent(Graphics g)
    {
        DemoPopup popup = DemoPopupWindow.getPopup(window);
        Image image = popup != null ? popup.getImage() : null;
        if (image != null)
        {
            g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
        } else
        {
            super.paintComponent(g);
        }
    }
}
