package trader.tab;

import jclient.TabView;

/**
 * A tab of a trading window: its title and the view it shows.
 */
public class TradingTab {

    private final String title;
    private final TabView view;

    public TradingTab(String title, TabView view) {
        this.title = title;
        this.view = view;
    }

    public String getTitle() {
        return title;
    }

    public TabView getView() {
        return view;
    }
}
