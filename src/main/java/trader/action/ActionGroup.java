package trader.action;

import java.util.List;

import jtoolbar.ToolbarControl;

/**
 * A set of tool actions shown together: as one toolbar control, or as a menu of its items.
 */
public interface ActionGroup {

	List getItems();

	boolean isItemSelectable(int index);

	boolean isGroupEnabled();

	void setGroupEnabled(boolean enabled);

	ToolbarControl createButton();
}
