/*
 * Action that shows the owner's settings window, creating it on first use from the client's main
 * frame and layout settings and keeping it on the ChartHost for later calls.
 */
package jclient.action;

import java.awt.event.ActionEvent;

import veldaren.SettingsWindow;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ShowWindowAction extends BaseAction {

    final ChartHost owner_;

    ShowWindowAction(ChartHost owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        SettingsWindow window = ChartHost.getWindow(owner_);

        // The window is built once per owner, so later calls reuse it with the layout, presets and
        // options read when it was first created.
        if (window == null) {
            ChartHost.setWindow(owner_, new SettingsWindow(
                            getClient().getMainFrame(),
                            getClient().getLayoutSettings().getLayout(),
                            getClient().getLayoutSettings().getPresets(),
                            getClient().getLayoutSettings().getOptions())
            );
        }

        // The window is read back from ChartHost after storing, so the window shown is the one
        // setWindow kept.
        window = ChartHost.getWindow(owner_);
        window.setVisible(true);
    }
}
