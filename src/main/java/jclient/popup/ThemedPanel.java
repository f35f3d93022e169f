/*
 * Panel whose UI delegate is chosen from the theme key of the right-click panel's menu.
 */
package jclient.popup;

import javax.swing.JPanel;

import veldaren.plaf.ThemeKeyProvider;

class ThemedPanel extends JPanel {
    final RightClickButtonsPanel panel;

    ThemedPanel(RightClickButtonsPanel panel) {
        super();
        this.panel = panel;
        // Called again here because JPanel's constructor already ran updateUI while panel was
        // still null.
        updateUI();
    }

    @Override public void updateUI() {
        // The key stays empty when PopupFlags.enabled is true, when the panel is not yet set, or
        // when its menu is not a ThemeKeyProvider.
        String key = "";
        boolean checkEvent=PopupFlags.enabled;
        if(!checkEvent && panel != null){
            if (panel.getMenu() instanceof ThemeKeyProvider) {
                key = ((ThemeKeyProvider) panel.getMenu()).getThemeKey();
            }
        }
        this.setUI(ThemedPanelUIs.forThemeKey(key));
    }
}
