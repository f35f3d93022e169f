package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on the actions table runs the action under it.
 */
final class ActionTableMouseListener extends MouseAdapter {
    private final ClickCountListener clicks;

    ActionTableMouseListener(final ActionPanel panel, final SimulationMgr simulation) {
        clicks = new ClickCountListener(panel, simulation);
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        clicks.mouseClicked(e);
    }
}
