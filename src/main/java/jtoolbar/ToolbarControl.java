package jtoolbar;

import javax.swing.AbstractButton;

/**
 * A control a toolbar shows for an action group: a button that runs the group's current item
 * and / or a button that lists its items. Either may be missing (null).
 */
public interface ToolbarControl {

    void setEnabled(boolean enabled);

    AbstractButton getToolbarButton();

    AbstractButton getMenuButton();

    void destroy();
}
