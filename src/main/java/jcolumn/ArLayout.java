package jcolumn;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientApplication;

/**
 * The list of known layouts, looked up by name. init adds the shared layout of each built-in
 * column set that is not there yet.
 */
public class ArLayout {

    private final List<Layout> layouts = new ArrayList<Layout>();

    protected boolean isPersistent() {
        return true;
    }

    public void init(ClientApplication app) {
        FlaggedColumnSet[] sets = { FlaggedColumnSet.DEFAULT, FlaggedColumnSet.FLAGGED_LAYOUT, FlaggedColumnSet.SCANNER,
                FlaggedColumnSet.SIDECAR, FlaggedColumnSet.REBALANCE };
        for (FlaggedColumnSet set : sets) {
            if (find(set.getName()) == null) {
                add(set.getLayout());
            }
        }
    }

    public synchronized void add(Layout layout) {
        if (layout != null && !layouts.contains(layout)) {
            layouts.add(layout);
        }
    }

    public synchronized void remove(Layout layout) {
        layouts.remove(layout);
    }

    public synchronized Layout find(String name) {
        for (Layout layout : layouts) {
            if (name != null && name.equals(layout.getName())) {
                return layout;
            }
        }
        return null;
    }

    public Layout findLayout(String name) {
        return find(name);
    }
}
