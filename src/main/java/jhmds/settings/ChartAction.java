package jhmds.settings;

import jtoolbar.ToolbarControl;

/**
 * An entry of a chart's tool bar, named by its id. A list entry stands for an action group that
 * the registry holds under the same id.
 */
public abstract class ChartAction {

    private final int id;

    protected ChartAction(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean isList() {
        return false;
    }

    public abstract ToolbarControl createControl(ActionRegistry registry);
}
