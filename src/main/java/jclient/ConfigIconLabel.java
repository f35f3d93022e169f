package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import ji18n.Language;
import jclient.page.PageActions;
import trader.common.Icons;

class ConfigIconLabel extends JLabel implements MouseListener {

    final StatusPanel owner;

    private ConfigIconLabel(StatusPanel owner) {
        super();
        this.owner = owner;
        // A customized configuration wins over the theme when the icon is chosen.
        setIcon((StatusPanel.getConfigState(owner).isCustomized() ? Icons.CONFIG_CUSTOM
                : (Icons.isDarkTheme() ? Icons.CONFIG_DARK : Icons.CONFIG_DEFAULT)).getIcon());
        setToolTipText(Language.get("Global_Configuration_Tip"));
        // A 3-pixel gap on the left only.
        setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 0));
        addMouseListener(this);
    }

    /**
     * Invoked when the mouse button has been clicked (pressed and released) on
     * a component.
     */
    public void mouseClicked(MouseEvent e) {
        // Any click opens the global configuration, passing on the click's source and id. Press,
        // release, enter and exit do nothing.
        PageActions.GLOBAL_CONFIGURATION
            .actionPerformed(
                new ActionEvent(e.getSource(), e.getID(), e.paramString()));
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     */
    public void mousePressed(MouseEvent e) {

    }

    /**
     * Invoked when a mouse button has been released on a component.
     */
    public void mouseReleased(MouseEvent e) {

    }

    /**
     * Invoked when the mouse enters a component.
     */
    public void mouseEntered(MouseEvent e) {

    }

    /**
     * Invoked when the mouse exits a component.
     */
    public void mouseExited(MouseEvent e) {

    }

}
