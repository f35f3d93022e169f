/*
 * Handles a hotkey over a set of selections by collecting their orders and, when the selections
 * come from a scanner table, passing those orders to that table's ignore call. The constructor
 * only stores the action and the source component, and the component is named in the warning
 * logged for a null selection. With Flags.stats clear, a call that collects no order shows a
 * message asking for an order and cancels the action by throwing.
 */
package scanner.quote;

import java.awt.Component;
import java.util.LinkedList;
import java.util.List;

import jclient.TableSelectionSource;

import pelbetec.ActionException;
import pelbetec.SelectionHandler;
import pelbetec.selection.CompleteFiltersTask;
import pelbetec.selection.SelectionSource;

import ji18n.Language;

import jutils.Logger;

import scanner.ScannerTable;

import trader.common.hotkey.HotkeyHandler;

class IgnoreQuoteHotkey implements SelectionHandler {

    final Component component;
    final IgnoreQuoteAction action;

    IgnoreQuoteHotkey(IgnoreQuoteAction action, Component source) throws ActionException {
        this.action = action;
        component = source;
    }

    public void handle(HotkeyHandler handler, CompleteFiltersTask selections[]) throws ActionException {
        boolean flag = Flags.stats;
        boolean handled = false;
        if (selections != null) {
            // Null selections are logged and skipped, and selections without an order are skipped
            // silently, so only non-null orders reach the list.
            List list = new LinkedList();
            int i = 0;
            do {
                if (i >= selections.length)
                    break;
                if (flag)
                    break;
                if (selections[i] == null)
                    Logger.warn((new StringBuilder()).append("selection can't be null, source [").append(component).append("]").toString());
                else if (selections[i].getOrder() != null)
                    list.add(selections[i].getOrder());
                i++;
            } while (!flag);
            if (list.size() > 0) {
                // Only the first selection's source is checked: orders from a scanner table go to
                // its ignore call, while orders from any other source are dropped but the call
                // still counts as handled.
                SelectionSource source = selections[0].getSource();
                handled = source instanceof TableSelectionSource;
                if (!flag) {
                    if (handled) {
                        TableSelectionSource tableSource = (TableSelectionSource) source;
                        handled = tableSource.getTable() instanceof ScannerTable;
                        if (!flag) {
                            if (handled) {
                                ScannerTable table = (ScannerTable) tableSource.getTable();
                                table.tabable().ignore(list);
                            }
                            handled = true;
                        }
                    } else {
                        handled = true;
                    }
                }
            }
        }
        if (!handled) {
            handler.showMessage(Language.get("Please_select_an_order"));
            throw ActionException.cancelled();
        } else {
            return;
        }
    }
}
