/*
 * Flips the shared context-search-ignored setting of ContextSearchMenu when the menu has a
 * context, and logs a warning otherwise.
 */
package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.Logger;

class ContextToggleListener implements ActionListener {
    final ContextSearchMenu menu;

    ContextToggleListener(ContextSearchMenu menu) {
        this.menu = menu;
    }

    @Override public void actionPerformed(ActionEvent e) {
        boolean noResourceFlag = PopupFlags.enabled;
        // With PopupFlags.enabled true, the stored value is written back unflipped and the warning
        // is still logged, because the early return is skipped.
        if (ContextSearchMenu.accessContext(menu) != null) {
            boolean contextSearchIgnored = ContextSearchMenu.isContextSearchIgnored();
            if(!noResourceFlag)
                contextSearchIgnored = !contextSearchIgnored;

            ContextSearchMenu.setContextSearchIgnored(contextSearchIgnored);
            if (!noResourceFlag) return;
        }
        Logger.warn("unexpected context");
    }
}
