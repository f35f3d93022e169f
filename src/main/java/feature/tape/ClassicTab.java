package feature.tape;

import jclient.ClientApplication;
import jclient.Contract;

import veldaren.TabContent;

import trader.tab.TabFrame;

/**
 * The Classic tab of a tape's frame: opens the classic time and sales window for the tape's
 * contract. It can be selected while the tape shows a contract.
 */
class ClassicTab implements TabContent {

    private final TapeWindow window;
    private final TabFrame frame;
    private String name = "Classic";
    private boolean enabled;

    ClassicTab(TapeWindow window, TabFrame frame, boolean enabled) {
        this.window = window;
        this.frame = frame;
        this.enabled = enabled;
    }

    public String getTabName() {
        return name;
    }

    public void setTabName(String name) {
        this.name = name;
    }

    public boolean isTabEnabled() {
        return enabled;
    }

    private Contract contract() {
        return TapeWindow.tapePanelOf(window).getContext().getTapeModel().getRenderedContract();
    }

    /** Follows the tape's contract. */
    public void refresh() {
        enabled = !Contract.isEmpty(contract());
        frame.getTabBar().refreshTabs();
    }

    public void select() {
        if (!Contract.isEmpty(contract())) {
            ClientApplication.getInstance().getFeatures().getTimeAndSales().openClassic(contract());
        }
    }
}
