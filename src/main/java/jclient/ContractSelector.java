package jclient;

import java.util.HashMap;
import java.util.Map;
import javax.swing.JDialog;

public class ContractSelector {
    private final Map<String, Object> values = new HashMap<>();

    private final Object listener;

    public ContractSelector(Object listener) {
        this.listener = listener;
    }

    public boolean isAmbiguous() {
        Object value = values.get("ambiguous");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean resolve() {
        Object value = values.get("resolve");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public void setSymbol(String text) {
        values.put("symbol", text);
    }

    public void show(JDialog jDialog, int value, int value2) {
    }

    /**
     * Looks the symbol up at the server; the contracts found go to the callback on the event
     * thread (stocks only for a news company selector).
     */
    public static void show(String symbol, final jsecdef.SecurityDefinitionCallback callback, java.awt.Component anchor,
            jclient.selectmenu.ContractMenuFlavour flavour) {
        jfix.ContractSpec spec = new jfix.ContractSpec();
        spec.setSymbol(symbol);
        if (flavour != null && flavour.includedTypes().length == 1) {
            spec.setSecType(flavour.includedTypes()[0]);
        }
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
            public void process(jsecdef.SecDefResponse response, ClientApplication app, SecDefCallback data) {
                final jsecdef.Contract2 found = response.getSecDefs();
                javax.swing.SwingUtilities.invokeLater(() -> callback.onDefinitions(found));
            }
        });
    }
}
