package jclient;


import jalrotor.def.AccountSpec;
import java.util.HashMap;
import java.util.Map;

public class OrderRow extends jtable.jtsrow.TableRow implements GridRow {
    private final Map<String, Object> values = new HashMap<>();

    /** The contract orders of the row are made for; empty when the row has none. */
    public Contract2 contract() {
        Object value = values.get("contract2");
        return value instanceof Contract2 ? (Contract2) value : Contract2.EMPTY;
    }

    public String account() {
        return (String) values.get("account");
    }

    public ErrorCodes d() {
        return (ErrorCodes) values.get("d");
    }

    public void dispose() {
    }

    public ErrorCodes errorCodes() {
        return (ErrorCodes) values.get("errorCodes");
    }

    public AccountSpec getAccount() {
        return (AccountSpec) values.get("account");
    }

    public AccountSpec getAccountSpec() {
        return (AccountSpec) values.get("accountSpec");
    }

    public ErrorCodes getContract() {
        return (ErrorCodes) values.get("contract");
    }

    /** The row's currency: its own, else its contract's. */
    public String getCurrency() {
        Object currency = values.get("currency");
        return currency != null || getContract() == null ? (String) currency : getContract().getCurrency();
    }

    public ErrorCodes getData() {
        return (ErrorCodes) values.get("data");
    }

    public ErrorCodes getEc() {
        return (ErrorCodes) values.get("ec");
    }

    public Object getGroupKey() {
        return values.get("groupKey");
    }

    public ErrorCodes getInstrumentType() {
        return (ErrorCodes) values.get("instrumentType");
    }

    /** The row's own key (its row id): each row keeps its own state by it, e.g. its combo greeks. */
    public String getKey() {
        return String.valueOf(getRowId());
    }

    public String getLabel() {
        return (String) values.get("label");
    }

    /** The row's market data: its contract's, unless the row was given its own. */
    public MarketData getMarketData() {
        Object value = values.get("marketData");
        if (value == null && errorCodes() != null) {
            return errorCodes().marketData();
        }
        return (MarketData) value;
    }

    public int getNodeType() {
        Object value = values.get("nodeType");
        return value instanceof Integer ? (Integer) value : 0;
    }

    public Order getOrder() {
        return (Order) values.get("order");
    }

    public Object getPanel() {
        return values.get("panel");
    }

    /** The table model that shows the row. */
    public void setPanel(Object panel) {
        values.put("panel", panel);
    }

    public Report getReport() {
        return (Report) values.get("report");
    }

    public String getSymbol() {
        return (String) values.get("symbol");
    }

    /** Puts an order on the row; null takes it off. */
    public void setOrder(Order order) {
        values.put("order", order);
    }

    /** The row's contract record (its market data). */
    public ErrorCodes getRecord() {
        return errorCodes();
    }

    public boolean hasOrder() {
        return values.get("order") != null;
    }

    public boolean isClearable() {
        Object value = values.get("clearable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isFlagged() {
        Object value = values.get("flagged");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isLive() {
        Object value = values.get("live");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isModel() {
        Object value = values.get("model");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isNew() {
        Object value = values.get("new");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    /** The row's order is there to edit: set explicitly, else while the row has an order. */
    public boolean isPresent() {
        Object value = values.get("present");
        return value instanceof Boolean ? (Boolean) value : hasOrder();
    }

    public boolean isPreset() {
        Object value = values.get("preset");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSummary() {
        Object value = values.get("summary");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isSuppressed() {
        Object value = values.get("suppressed");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean isTradable() {
        Object value = values.get("tradable");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean kb() {
        Object value = values.get("kb");
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String key() {
        return (String) values.get("key");
    }

    public static void prepareRestore() {
    }

    /** Redraws the row: the table model that shows it (its panel) is told the row was updated, which keeps the table's selection. */
    public void refresh() {
        Object panel = getPanel();
        if (panel instanceof jtable.basic.TableCellModel) {
            jtable.basic.TableCellModel model = (jtable.basic.TableCellModel) panel;
            Runnable redraw = () -> {
                int index = model.indexOf(this);
                if (index >= 0) {
                    model.fireTableRowsUpdated(index, index);
                }
            };
            if (javax.swing.SwingUtilities.isEventDispatchThread()) {
                redraw.run();
            } else {
                javax.swing.SwingUtilities.invokeLater(redraw);
            }
        }
    }

    /** The row's book was replaced: the row is drawn again from it. */
    public void refreshBook() {
        refresh();
    }

    public OrderRow() {
    }

    /** A row over a table row of its own (a custom row); it takes part in updates while that row is active. */
    public OrderRow(jtable.row.TableRow row) {
        values.put("tableRow", row);
    }

    /** A row of a contract unless a subclass shows something else (a formula). */
    public boolean isCustomRow() {
        return false;
    }

    /** Asks for the market data the row shows: its contract's. */
    public void subscribe() {
        ErrorCodes contract = getContract();
        ClientApplication app = ClientApplication.getInstance();
        if (app != null && contract != null && !ErrorCodes.isEmpty(contract) && !contract.isSubscribed()) {
            app.subscribe(new ErrorCodes[] { contract });
        }
    }

    public void resubscribe() {
        subscribe();
    }

    /** The column of the layout the row shows at the index. */
    public jcolumn.Column getColumn(jcolumn.Layout layout, int col) {
        return layout.getColumn(col);
    }

    /** Fills in a cell of the row; a contract row's cells are drawn by their columns. */
    public void formatCell(jtable.jtsrow.RowEntry rowData, jtable.basic.IColumn column, java.awt.Component component, boolean highlight, boolean detailed) {
    }

    /** A click on a cell of the row; a contract row leaves it to the table. */
    public void onMouseClick(jtable.jtsrow.RowEntry rowData, jtable.basic.IColumn column, java.awt.event.MouseEvent event) {
    }

    /** A record the row shows changed: the row is redrawn. */
    public void bind(RecordElement record) {
        refresh();
    }

    /** A row of one contract;

 d(), errorCodes(), getContract(), getData() and getEc() all give it. */
    public OrderRow(ErrorCodes contract) {
        for (String key : new String[] {"d", "errorCodes", "contract", "data", "ec"}) {
            values.put(key, contract);
        }
    }

    /** The column's number for this row (Double.MAX_VALUE when it has none). */
    public double getValue(NumericColumn column, boolean dirty) {
        return column.valueOf(this, dirty);
    }

    public double getColumnValue(NumericColumn column, boolean dirty) {
        return getValue(column, dirty);
    }

    /** The row's place in a row tree, or null for a row of a flat table. */
    public jtable.row.RowNode getNode() {
        return (jtable.row.RowNode) values.get("node");
    }

    /** The table that shows the row. */
    public Owner getOwner() {
        return (Owner) values.get("owner");
    }

    public Details getDetails() {
        return (Details) values.get("details");
    }

    private static final Client CLIENT = new Client();

    /** The client the rows trade for: its account gives the base currency. */
    public static Client getClient() {
        return CLIENT;
    }
}
