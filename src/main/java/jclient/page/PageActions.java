package jclient.page;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

import jutils.Logger;

/**
 * Shared actions that open the program's pages and windows. The part that owns a page installs
 * what the action does; until then the action only logs that it was asked for.
 */
public class PageActions {

    public static final PageAction ACCOUNT = new PageAction("ACCOUNT");
    public static final PageAction AGG = new PageAction("AGG");
    public static final PageAction CHAIN = new PageAction("CHAIN");
    public static final PageAction DEPTH = new PageAction("DEPTH");
    public static final PageAction DIAG_STATUS = new PageAction("DIAG_STATUS");
    public static final PageAction FX_MATRIX = new PageAction("FX_MATRIX");
    public static final PageAction GLOBAL_CONFIGURATION = new PageAction("GLOBAL_CONFIGURATION");
    public static final PageAction GRID = new PageAction("GRID");
    public static final PageAction LEVEL = new PageAction("LEVEL");
    public static final PageAction MARKET_DEPTH = new PageAction("MARKET_DEPTH");
    public static final PageAction NEWS = new PageAction("NEWS");
    public static final PageAction NEXT_PAGE = new PageAction("NEXT_PAGE");
    public static final PageAction ORDER = new PageAction("ORDER");
    public static final PageAction ORDER_ENTRY = new PageAction("ORDER_ENTRY");
    public static final PageAction PAGE = new PageAction("PAGE");
    public static final PageAction POSITION = new PageAction("POSITION");
    public static final PageAction PREVIOUS_PAGE = new PageAction("PREVIOUS_PAGE");
    public static final PageAction QUOTE = new PageAction("QUOTE");
    public static final PageAction REBALANCE = new PageAction("REBALANCE");
    public static final PageAction REPORT = new PageAction("REPORT");
    public static final PageAction SCANNER = new PageAction("SCANNER");
    public static final PageAction STATUS = new PageAction("STATUS");
    public static final PageAction SUMMARY = new PageAction("SUMMARY");
    public static final PageAction TABLE = new PageAction("TABLE");
    public static final PageAction TIME = new PageAction("TIME");
    public static final PageAction WATCH = new PageAction("WATCH");
    public static final PageAction WORKSPACE = new PageAction("WORKSPACE");

    /** The page action of the id, or null. */
    public static PageAction get(String id) {
        return PageAction.BY_ID.get(id);
    }

    public static class PageAction extends AbstractAction {

        static final java.util.Map<String, PageAction> BY_ID = new java.util.HashMap<String, PageAction>();

        private final String id;
        private ActionListener target;

        PageAction(String id) {
            super(id);
            this.id = id;
            BY_ID.put(id, this);
        }

        public void install(ActionListener target) {
            this.target = target;
        }

        public boolean isInstalled() {
            return target != null;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (target != null) {
                target.actionPerformed(e);
            } else {
                Logger.log("No handler for page action " + id);
            }
        }
    }
}
