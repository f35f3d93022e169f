package jclient;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jclient.selectmenu.SelectionCallback;

import jfix.ContractEntry;
import jfix.ContractQuery;
import jfix.ContractSpec;

import jsecdef.Contract2;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

/**
 * Looks a typed symbol up among the server's contracts (a contract search); the callback gets the
 * contracts found on the event thread.
 */
public class SymbolLookup {

    public void lookup(final String text, final SelectionCallback callback) {
        ContractSpec spec = new ContractSpec();
        spec.setSymbol(text == null ? "" : text.trim().toUpperCase());
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
            public void process(SecDefResponse response, ClientApplication app, SecDefCallback unused) {
                Contract2 defs = response.getSecDefs();
                List<ContractEntry> entries = new ArrayList<ContractEntry>();
                for (SecurityDefinition def : defs) {
                    entries.add(new ContractEntry(def, null));
                }
                final ContractQuery query = new ContractQuery(text, entries.toArray(new ContractEntry[entries.size()]));
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        callback.onSelectionChanged(query);
                    }
                });
            }
        });
    }
}
