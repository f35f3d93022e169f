package jtoolbar;

import javax.swing.Action;
import javax.swing.JToggleButton;

import ji18n.Language;

import trader.common.ActionContext;

/**
 * A toolbar button that stays pressed while its setting is on.
 */
public class ToolbarToggle extends JToggleButton {

    private boolean checked;

    public ToolbarToggle(Action action, ActionContext icon, String key) {
        super(action);
        setName(key);
        setToolTipText(Language.get(key));
        if (icon != null && icon.getIcon() != null && icon.getIcon().getIconWidth() > 1) {
            setIcon(icon.getIcon());
        }
        setFocusable(false);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    /** Shows the checked state, whatever a click did to the button. */
    public void refreshState() {
        setSelected(checked);
    }
}
