package jhmds.settings;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;

import jclient.Session;

import jtoolbar.ToolbarControl;

import trader.action.ActionGroup;
import trader.action.ToolAction;
import trader.action.TradeRecord;

import feature.tape.TapeColumnSettings;

/**
 * The time and sales actions of a tape's tool bar: one per column mode, each giving the tapes
 * that mode.
 */
class TimeSalesActionGroup implements ActionGroup {

    private final List items;
    private boolean enabled = true;

    TimeSalesActionGroup() {
        List list = new ArrayList();
        TapeColumnMode[] modes = TapeColumnMode.values();
        for (int i = 0; i < modes.length; i++) {
            list.add(new ModeAction(modes[i]));
        }
        items = Collections.unmodifiableList(list);
    }

    public List getItems() {
        return items;
    }

    /** Each mode is one choice of several. */
    public boolean isItemSelectable(int index) {
        return index >= 0 && index < items.size();
    }

    public boolean isGroupEnabled() {
        return enabled;
    }

    public void setGroupEnabled(boolean enabled) {
        this.enabled = enabled;
        for (int i = 0; i < items.size(); i++) {
            ((ToolAction) items.get(i)).setEnabled(enabled);
        }
    }

    public ToolbarControl createButton() {
        ToolbarControl control = TradeRecord.createToggleButton(null, TapeColumnSettings.CONFIGURATION, this, true);
        control.setEnabled(enabled);
        return control;
    }

    /** Gives the tapes' configuration a column mode. */
    static class ModeAction extends AbstractAction implements ToolAction {
        final TapeColumnMode mode;

        ModeAction(TapeColumnMode mode) {
            super(mode.name());
            this.mode = mode;
        }

        public void actionPerformed(ActionEvent e) {
            TimeSalesConfig config = Session.getInstance().getSettings().getLayout().getDefaults().getTimeSalesConfig();
            new TapeColumnSettings(config).setMode(mode);
        }
    }
}
