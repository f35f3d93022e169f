package pelbetec.selection;


import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;
import jclient.Order;

/**
 * Finds what is selected under a component: the nearest enclosing SelectionSource's first
 * selected item.
 */
public class ContractSelector {

    private ContractSelector() {
    }

    public static Selection getSelection(Component c) {
        for (Component p = c; p != null; p = p.getParent()) {
            if (p instanceof SelectionSource) {
                Selection s = ((SelectionSource) p).getSelection();
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static SelectionItem firstItem(Component c) {
        Selection s = getSelection(c);
        return s == null || s.getItems().length == 0 ? null : s.getItems()[0];
    }

    public static ErrorCodes getSelectedContract(Component c) {
        SelectionItem item = firstItem(c);
        return item == null ? null : item.getContract();
    }

    public static ErrorCodes fromComponent(Component c) {
        return getSelectedContract(c);
    }

    public static Order getOrder(Component c) {
        SelectionItem item = firstItem(c);
        return item == null ? null : item.getOrder();
    }

    public static Window findWindow(Component c) {
        if (c == null) {
            return null;
        }
        return c instanceof Window ? (Window) c : SwingUtilities.getWindowAncestor(c);
    }

    /** The contracts of the page's rows (p0): each row's data, else its contract; a row with neither is left out. */
    public static ErrorCodes[] toData(Object p0) {
        java.util.List<ErrorCodes> data = new java.util.ArrayList<ErrorCodes>();
        if (p0 instanceof Object[]) {
            for (Object row : (Object[]) p0) {
                ErrorCodes contract = null;
                if (row instanceof jclient.PositionRow) {
                    contract = ((jclient.PositionRow) row).getData();
                } else if (row instanceof jclient.OrderRow) {
                    contract = ((jclient.OrderRow) row).getData();
                    if (contract == null) {
                        contract = ((jclient.OrderRow) row).getContract();
                    }
                }
                if (contract != null) {
                    data.add(contract);
                }
            }
        }
        return data.toArray(new ErrorCodes[data.size()]);
    }

    /** The records (a0, SelectionRecord[]) that the filter (a1) accepts. */
    public static <R> R filter(Object a0, Object a1) {
        java.util.List<SelectionRecord> accepted = new java.util.ArrayList<SelectionRecord>();
        for (SelectionRecord record : (SelectionRecord[]) a0) {
            if (((SelectionFilter) a1).accepts(record)) {
                accepted.add(record);
            }
        }
        return (R) accepted.toArray(new SelectionRecord[accepted.size()]);
    }

    public static <R> R quantitySpecOf(Object a0) {
        return null;
    }

    /** The contracts of the records (a0, SelectionRecord[]), those without one left out. */
    public static <R> R contractsOf(Object a0) {
        java.util.List<ErrorCodes> contracts = new java.util.ArrayList<ErrorCodes>();
        for (SelectionRecord record : (SelectionRecord[]) a0) {
            if (record != null && record.getContract() != null) {
                contracts.add(record.getContract());
            }
        }
        return (R) contracts.toArray(new ErrorCodes[contracts.size()]);
    }

    /** The contract ids of the records, in their order; with a1 only the ids the server gave (above 0). */
    public static <R> R conidsOf(Object a0, boolean a1) {
        java.util.Set<Integer> conids = new java.util.LinkedHashSet<Integer>();
        for (ErrorCodes contract : (ErrorCodes[]) contractsOf(a0)) {
            if (!a1 || contract.getConid() > 0) {
                conids.add(Integer.valueOf(contract.getConid()));
            }
        }
        return (R) conids;
    }

    public static <R> R contractInfosOf(Object a0) {
        ErrorCodes[] contracts = contractsOf(a0);
        jclient.Contract2[] infos = new jclient.Contract2[contracts.length];
        for (int i = 0; i < contracts.length; i++) {
            infos[i] = jclient.Contract2.of(contracts[i]);
        }
        return (R) infos;
    }
}
