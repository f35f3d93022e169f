package trader.common.action;

import trader.common.tag.ColumnTag;

/**
 * Names an action class with the tag it shows under, for the menus that list actions.
 */
public class ActionDescriptor {
    private final Class actionClass;
    private final ColumnTag tag;

    public ActionDescriptor(Class actionClass, ColumnTag tag) {
        this.actionClass = actionClass;
        this.tag = tag;
    }

    public Class getActionClass() {
        return actionClass;
    }

    public ColumnTag getTag() {
        return tag;
    }

    public String getText() {
        return tag.getText();
    }
}
