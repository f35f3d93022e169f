package scanner.quote;

import java.awt.Component;

import pelbetec.ActionException;
import pelbetec.SelectionHandler;

/**
 * The scanner's ignore hotkey: the selected rows' contracts are left out of their scanner table.
 */
public class IgnoreQuoteAction {
    public SelectionHandler createHandler(Component source) throws ActionException {
        return new IgnoreQuoteHotkey(this, source);
    }
}
