package trader.action;

import javax.swing.Action;

/**
 * An item of an action group: an action whose enabled state the group sets.
 */
public interface ToolAction extends Action {

	void setEnabled(boolean enabled);
}
