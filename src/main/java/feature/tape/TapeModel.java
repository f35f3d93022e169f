package feature.tape;

import jclient.Contract;
import jclient.Contract2;

import feature.tape.navigation.TapeNavigationControl;

/**
 * The tape of a tab as its window and panels read it: the contract asked for and the one rendered,
 * the navigation bar, the columns, and the place in time it shows.
 */
public class TapeModel {

    private final TapeContext context;
    private TapeNavigationBar navigationBar;

    TapeModel(TapeContext context) {
        this.context = context;
    }

    /** The contract the tape was asked to show. */
    public Contract2 getContract() {
        return TapeContext.tapeViewOf(context).getContract();
    }

    /** The contract the tape shows: the one asked for, as no indicative contract stands in for it. */
    public Contract getRenderedContract() {
        return TapeContext.tapeViewOf(context).getContract();
    }

    /** The tape's contract, as the cell renderers name it. */
    public Contract2 getClient() {
        return getContract();
    }

    public void notifyChange(TapeEvent.Type type) {
        TapeContext.tapeViewOf(context).dispatchEvent(type);
    }

    /** The tape's columns. */
    public jtable.basic.ColumnStore getColumnModel() {
        return TapeContext.tapeViewOf(context).getColumns().getColumnStore();
    }

    public synchronized TapeNavigationBar getNavigationBar() {
        if (navigationBar == null) {
            navigationBar = new TapeNavigationBar(TapeContext.navigatorOf(context));
        }
        return navigationBar;
    }

    /** Shows the tape at the time; 0 is live. */
    public void scrollTo(long time) {
        TapeContext.navigatorOf(context).seekTo(time);
    }
}
