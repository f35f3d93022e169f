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

    /** More than one contract has the symbol. */
    public boolean isAmbiguous() {
        return matches().size() > 1;
    }

    /**
     * Looks the symbol up at the server (waiting a few seconds at most; a symbol found before is
     * not asked again): true when a contract has it. A single contract goes to the listener at once.
     */
    public boolean resolve() {
        String symbol = (String) values.get("symbol");
        if (symbol == null || symbol.trim().length() == 0) {
            return false;
        }
        java.util.List<jsecdef.SecurityDefinition> found = lookup(symbol.trim().toUpperCase());
        values.put("matches", found);
        if (found.size() == 1) {
            choose(found.get(0));
        }
        return !found.isEmpty();
    }

    @SuppressWarnings("unchecked")
    private java.util.List<jsecdef.SecurityDefinition> matches() {
        Object value = values.get("matches");
        return value instanceof java.util.List ? (java.util.List<jsecdef.SecurityDefinition>) value : java.util.Collections.<jsecdef.SecurityDefinition>emptyList();
    }

    private static final Map<String, java.util.List<jsecdef.SecurityDefinition>> found = new java.util.concurrent.ConcurrentHashMap<>();

    private static java.util.List<jsecdef.SecurityDefinition> lookup(String symbol) {
        java.util.List<jsecdef.SecurityDefinition> known = found.get(symbol);
        ClientApplication app = ClientApplication.getInstance();
        jconnection.service.ServiceConnection connection = jconnection.ControlConnection.getMarketData();
        if (known != null || app == null || connection == null || !connection.hasActiveConnection()) {
            return known != null ? known : java.util.Collections.<jsecdef.SecurityDefinition>emptyList();
        }
        final java.util.concurrent.CountDownLatch answered = new java.util.concurrent.CountDownLatch(1);
        final java.util.List<jsecdef.SecurityDefinition> result = new java.util.concurrent.CopyOnWriteArrayList<>();
        jfix.ContractSpec spec = new jfix.ContractSpec();
        spec.setSymbol(symbol);
        app.getSecDefRequester().request(spec, new SecDefHandler() {
            public void process(jsecdef.SecDefResponse response, ClientApplication a, SecDefCallback data) {
                for (jsecdef.SecurityDefinition def : response.getSecDefs()) {
                    if (symbol.equals(def.getSymbol())) {
                        result.add(def);
                    }
                }
                answered.countDown();
            }
        });
        try {
            if (!answered.await(5, java.util.concurrent.TimeUnit.SECONDS)) {
                return java.util.Collections.<jsecdef.SecurityDefinition>emptyList();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return java.util.Collections.<jsecdef.SecurityDefinition>emptyList();
        }
        found.put(symbol, result);
        return result;
    }

    /** The contract of the definition goes to the listener. */
    private void choose(jsecdef.SecurityDefinition def) {
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        if (listener instanceof trader.common.data.ContractListener) {
            ((trader.common.data.ContractListener) listener).onContract(contract);
        }
    }

    public void setSymbol(String text) {
        values.put("symbol", text);
    }

    /** Lets the user choose one of the contracts that have the symbol, from a menu at x, y of the dialog. */
    public void show(JDialog jDialog, int value, int value2) {
        javax.swing.JPopupMenu menu = new javax.swing.JPopupMenu();
        for (final jsecdef.SecurityDefinition def : matches()) {
            javax.swing.JMenuItem item = new javax.swing.JMenuItem(def.getDescription() != null ? def.getDescription()
                    : def.getSymbol() + " " + def.getSecType() + " " + def.getExchange());
            item.addActionListener(e -> choose(def));
            menu.add(item);
        }
        if (jDialog != null && jDialog.isShowing()) {
            menu.show(jDialog, value, value2);
        }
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
