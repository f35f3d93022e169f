package scanner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.GridCellPanel;
import jclient.SecDefHandler;

import jcolumn.Layout;

import jfix.ContractSpec;

import jsecdef.Contract2;
import jsecdef.SecDefResponse;
import jsecdef.SecurityDefinition;

import belvalio.ScannerContent;

import rallero.paced.PacedCallback;

import jutils.Logger;

import trader.common.PanelStyles;
import trader.common.hotkey.HotkeyHandler;

/**
 * A panel that runs one scan: it asks the server for the scan of its content (instrument,
 * location, scan code and filter) and shows the contracts of the answer in rank order, each row
 * getting its symbol when the contract's definition arrives. A refresh asks again; releasing the
 * panel cancels its scan.
 */
@SuppressWarnings("serial")
public abstract class AbstractScannerPanel extends JPanel implements ScanRequest, TableContext
{
    /** Rows a scan asks for. */
    public static final int MAX_ROWS = 50;

    private static final ScanSubscriptionRequester s_requester = new ScanSubscriptionRequester();

    private final ScannerContent m_request;
    private final PanelStyles m_style;
    private final boolean m_showScanParameters;
    private final JPanel m_headerPanel = new JPanel(new BorderLayout());
    private final JPanel m_centerPanel = new JPanel(new BorderLayout());
    private final JPanel m_footerPanel = new JPanel(new BorderLayout());
    private final GridCellPanel m_page = new GridCellPanel();
    private final ScannerColumnModel m_columnModel;
    private final ScannerTable m_table;
    private final List m_ignored = new ArrayList();
    private JScrollPane m_scrollPane;
    private HotkeyHandler m_hotkeyHandler;
    private ScanResponse m_results = new ScanResponse();
    private String m_subscription;
    private String m_error;
    private boolean m_compact;
    private boolean m_active;
    private boolean m_selected = true;
    private boolean m_initialized;
    private boolean m_hotkeysInstalled;

    /** The panel the filter view slides in around; built by buildContentPane. */
    protected JPanel transitionPanel;

    protected AbstractScannerPanel(ScannerContent content, PanelStyles style, boolean showScanParameters, Layout layout)
    {
        super(new BorderLayout());
        m_request = content;
        m_style = style;
        m_showScanParameters = showScanParameters;
        m_columnModel = createColumnModel(layout);
        m_table = createTable(m_page, this);
        // the columns are built when the table is initialized, once the panel is complete
        m_table.layoutModel().setLayout(layout);
        buildContentPane();
        add(m_headerPanel, BorderLayout.NORTH);
        add(transitionPanel != null ? transitionPanel : m_centerPanel, BorderLayout.CENTER);
        add(m_footerPanel, BorderLayout.SOUTH);
    }

    protected abstract void buildContentPane();

    protected abstract ScannerColumnModel createColumnModel(Layout layout);

    protected abstract ScannerTable createTable(GridCellPanel cellPanel, AbstractScannerPanel panel);

    protected HotkeyHandler createHotkeyHandler()
    {
        return null;
    }

    /** The hotkeys of the panel, made on first use. */
    public HotkeyHandler getHotkeyHandler()
    {
        if (m_hotkeyHandler == null)
            m_hotkeyHandler = createHotkeyHandler();
        return m_hotkeyHandler;
    }

    // ---- the scan

    public ScannerContent getRequest()
    {
        return m_request;
    }

    /** The content the scan runs for: its instrument, location and filter. */
    public ScannerContent getScanner()
    {
        return m_request;
    }

    public String getScanCode()
    {
        return m_request.getScanCode();
    }

    public ScanResponse getResults()
    {
        return m_results;
    }

    /** The server's reason when the last scan failed; null after an answer. */
    public String getError()
    {
        return m_error;
    }

    public boolean isScanning()
    {
        return m_subscription != null;
    }

    /** The scan parameters the server sent, as this panel's own copy. */
    public ScanParameterSource getScanParameters()
    {
        final ScanParameterResponse response = ClientApplication.getInstance().createResponse(null);
        return new ScanParameterSource() {
            public ScanParameterResponse getResponse()
            {
                return response;
            }

            public String getLocationCode(ScanType scanType)
            {
                return m_request.getLocationCode();
            }
        };
    }

    public ScanTypeList getScanTypes()
    {
        return getScanParameters().getResponse().getAllScanTypes();
    }

    /** Asks the server for the scan; an earlier scan of this panel is cancelled first. */
    public void subscribe()
    {
        cancel();
        Instrument instrument = m_request.getInstrument();
        AdvancedFilter filter = m_request.getFilter();
        ScanSubscriptionRequest request = new ScanSubscriptionRequest(
            instrument == null ? null : instrument.getCode(),
            m_request.getLocationCode(),
            getScanCode(),
            filter == null ? null : filter.toQuery(),
            MAX_ROWS);
        final String[] id = new String[1];
        id[0] = s_requester.subscribe(request, new PacedCallback() {
            public void onResponse(Object response)
            {
                onScanResponse(id, (ScanResponse) response);
            }

            public void onRefresh(Object response)
            {
                onScanResponse(id, (ScanResponse) response);
            }

            public void onError(String message)
            {
                onScanError(id, message);
            }

            public void onFailure(String message)
            {
                onScanError(id, message);
            }
        });
        m_subscription = id[0];
    }

    /** Stops the scan; its answer, if one still comes, is dropped. */
    public void cancel()
    {
        if (m_subscription == null)
            return;
        s_requester.cancel(m_subscription);
        m_subscription = null;
    }

    public void refresh()
    {
        subscribe();
    }

    private void onScanResponse(final String[] id, final ScanResponse response)
    {
        // id[0] is read on the event thread: the answer may come before subscribe has stored it
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                if (id[0] == null || !id[0].equals(m_subscription))
                    return;
                setResults(response);
            }
        });
    }

    private void onScanError(final String[] id, final String message)
    {
        SwingUtilities.invokeLater(new Runnable() {
            public void run()
            {
                if (id[0] == null || !id[0].equals(m_subscription))
                    return;
                m_error = message;
                Logger.warning("Scan " + getScanCode() + " failed: " + message);
                handleEvent(new ScannerEvent(ScannerEvent.ERROR, AbstractScannerPanel.this, message));
            }
        });
    }

    /**
     * The answer's contracts become the rows, in rank order, leaving out the ignored ones; each
     * row's symbol is asked for by its conid.
     */
    public void setResults(ScanResponse response)
    {
        m_results = response;
        m_error = null;
        unsubscribeRows();
        List rows = new ArrayList();
        Contracts contracts = response.getContractList();
        if (contracts != null) {
            for (Iterator it = contracts.iterator(); it.hasNext();) {
                Contract contract = (Contract) it.next();
                if (m_ignored.contains(Integer.valueOf(contract.getContractID())))
                    continue;
                ContractRow row = new ContractRow(contract);
                rows.add(row);
                requestSymbol(row);
            }
        }
        m_table.setRows(rows);
        handleEvent(new ScannerEvent(ScannerEvent.RESULTS, this, null));
    }

    private void requestSymbol(final ContractRow row)
    {
        if (!ClientApplication.hasInstance())
            return;
        ContractSpec spec = new ContractSpec();
        spec.setConid(row.getScanContract().getContractID());
        ClientApplication.getInstance().getSecDefRequester().request(spec, new SecDefHandler() {
            public void process(SecDefResponse response, ClientApplication app, jclient.SecDefCallback callback)
            {
                Contract2 defs = response.getSecDefs();
                if (defs == null || defs.isEmpty())
                    return;
                final SecurityDefinition def = defs.get(0);
                SwingUtilities.invokeLater(new Runnable() {
                    public void run()
                    {
                        jclient.ErrorCodes contract = new jclient.ErrorCodes();
                        contract.setDefinition(def);
                        row.setContract(contract);
                        // a shown row's quote columns follow its contract's market data
                        if (m_table.getRows().contains(row))
                            contract.marketData().addListener(m_rowRepaint, 0);
                        m_table.repaint();
                    }
                });
            }
        });
    }

    /** Redraws the table on a tick of a row's contract. */
    private final jclient.record.RecordSource m_rowRepaint = new jclient.record.RecordSource() {
        public List getRecords()
        {
            return new ArrayList();
        }

        public void bind(jclient.RecordElement record)
        {
            m_table.repaint();
        }
    };

    /** The rows' contracts stop their market data. */
    private void unsubscribeRows()
    {
        for (Iterator it = m_table.getRows().iterator(); it.hasNext();) {
            Object row = it.next();
            jclient.ErrorCodes contract = row instanceof ContractRow ? ((ContractRow) row).errorCodes() : null;
            if (contract != null && contract.isSubscribed()) {
                contract.marketData().removeListener(m_rowRepaint);
                ClientApplication.getInstance().unsubscribe(new jclient.ErrorCodes[] { contract });
            }
        }
    }

    /** The scan's content with its scan type's columns. */
    public ScannerModel getModel()
    {
        return new ScannerModel(m_request);
    }

    /** The selected rows, all rows and the scan, as the window group takes them. */
    public jclient.SelectionContext createSelectionContext()
    {
        return new jclient.SelectionContext(getScannerTable().getSelection(), getScannerTable().getTableModel().getRows(),
            getRequest(), pelbetec.selection.Context.SCANNER_PAGE, this);
    }

    /** The panel publishes its selection through its table; it names no provider of its own. */
    public pelbetec.selection.SelectionProvider getSelectionProvider()
    {
        return pelbetec.selection.SelectionProvider.NONE;
    }

    // ---- table context

    public String getTableName()
    {
        return getScanCode();
    }

    /** The contracts (conids) stay out of the rows from now on. */
    public void ignore(List contracts)
    {
        m_ignored.addAll(contracts);
        setResults(m_results);
    }

    // ---- the view

    public JPanel getHeaderPanel()
    {
        return m_headerPanel;
    }

    public JPanel getCenterPanel()
    {
        return m_centerPanel;
    }

    public JPanel getFooterPanel()
    {
        return m_footerPanel;
    }

    public Component getContentComponent()
    {
        return this;
    }

    public ScannerTable getTable()
    {
        return m_table;
    }

    public ScannerTable getScannerTable()
    {
        return m_table;
    }

    public GridCellPanel getGridCellPanel()
    {
        return m_page;
    }

    public ScannerColumnModel getTabable()
    {
        return m_columnModel;
    }

    public PanelStyles getStyle()
    {
        return m_style;
    }

    public boolean isShowScanParameters()
    {
        return m_showScanParameters;
    }

    protected void registerScrollPane(JScrollPane scrollPane)
    {
        m_scrollPane = scrollPane;
    }

    public JScrollPane getScrollPane()
    {
        return m_scrollPane;
    }

    public void setCompact(boolean compact)
    {
        m_compact = compact;
        m_footerPanel.setVisible(!compact);
    }

    public boolean isCompact()
    {
        return m_compact;
    }

    /** The symbols of the selected rows, comma separated; empty with none. */
    public String getSelectedText()
    {
        StringBuilder sb = new StringBuilder();
        for (Iterator it = m_table.getSelection().iterator(); it.hasNext();) {
            Object row = it.next();
            if (!(row instanceof ContractRow))
                continue;
            if (sb.length() > 0)
                sb.append(", ");
            ContractRow r = (ContractRow) row;
            sb.append(r.getSymbol() != null ? r.getSymbol() : String.valueOf(r.getScanContract().getContractID()));
        }
        return sb.toString();
    }

    /** Builds the table's columns from its layout, and its rows: the scan is asked for. */
    protected void initializeTable()
    {
        nameValueColumn();
        m_table.columnLayout(m_table.columnLayout());
        validateExchanges();
        subscribe();
    }

    public void initialize()
    {
        initializeTable();
    }

    /** The value column is named by the scan type's column it ranks by (e.g. Change %). */
    private void nameValueColumn()
    {
        ScanType type = m_request.getScanType();
        Column field = type == null || type.getField() == null || type.getColumns() == null ? null
            : type.getColumns().findByColId(type.getField().getColId());
        if (field == null || field.getName() == null)
            return;
        for (int i = 0; i < m_table.getColumnModel().getColumnCount(); i++) {
            javax.swing.table.TableColumn column = m_table.getColumnModel().getColumn(i);
            if (column.getIdentifier() instanceof ScanResultColumn
                    && ((ScanResultColumn) column.getIdentifier()).getKind() == ScanResultColumn.VALUE) {
                ((ScanResultColumn) column.getIdentifier()).setHeaderText(field.getName());
                column.setHeaderValue(field.getName());
            }
        }
        m_table.getTableHeader().repaint();
    }

    /** Drops exchanges the scan may not use; every exchange is kept here. */
    protected void validateExchanges()
    {
    }

    public boolean isActive()
    {
        return m_active;
    }

    /**
     * The first activation initializes the panel (its scan starts); a later one starts the scan
     * again when it is not running.
     */
    public void setActive(boolean active)
    {
        m_active = active;
        if (!active)
            return;
        if (!m_initialized) {
            m_initialized = true;
            initialize();
        } else if (!isScanning()) {
            subscribe();
        }
    }

    /**
     * Shown in a window: the panel's hotkeys work while its window has the focus.
     */
    public void addNotify()
    {
        super.addNotify();
        HotkeyHandler handler = getHotkeyHandler();
        if (handler == null || m_hotkeysInstalled || handler.getHotkeyMgr() == null)
            return;
        m_hotkeysInstalled = true;
        for (Iterator it = handler.getHotkeyMgr().getHotkeys().iterator(); it.hasNext();) {
            final pelbetec.Hotkey hotkey = (pelbetec.Hotkey) it.next();
            String key = "hotkey-" + hotkey.getKeyCode() + "-" + hotkey.getModifiers();
            getInputMap(WHEN_IN_FOCUSED_WINDOW).put(hotkey.getKeyStroke(), key);
            getActionMap().put(key, new javax.swing.AbstractAction() {
                public void actionPerformed(java.awt.event.ActionEvent e)
                {
                    try {
                        hotkey.getAction().perform(ClientApplication.getInstance(), AbstractScannerPanel.this);
                    } catch (Exception ex) {
                        Logger.error(ex);
                    }
                }
            });
        }
    }

    public void onActivated(boolean active)
    {
        setActive(active);
    }

    public boolean isSelected()
    {
        return m_selected;
    }

    public void setSelected(boolean selected)
    {
        m_selected = selected;
        m_table.setEnabled(selected);
    }

    /** The panel's scan stops and its rows go. */
    public void release(Object context)
    {
        cancel();
        unsubscribeRows();
        m_table.setRows(new ArrayList());
    }

    public void onWindowEvent(WindowEvent event)
    {
        if (event.getID() == WindowEvent.WINDOW_CLOSED)
            cancel();
    }

    public void handleEvent(ScannerEvent event)
    {
    }

    public boolean isEmbedded()
    {
        return false;
    }

    public void updateView()
    {
        revalidate();
        repaint();
    }

    public Component getToolbar()
    {
        return null;
    }

    public Component getFocusComponent()
    {
        return m_table;
    }

    public java.awt.Window getWindow()
    {
        return SwingUtilities.getWindowAncestor(this);
    }

    protected void onVisibilityChanged(boolean visible)
    {
        if (visible && !isScanning())
            subscribe();
    }

    public void onTitleChanged(String title)
    {
        setName(title);
    }

    protected void restoreState()
    {
    }

    /** Closing the panel's window: the runnable runs, then the window goes. */
    public trader.action.WindowAction createCloseAction(trader.tab.TabWindow window, Runnable runnable)
    {
        return new trader.action.WindowAction(window, runnable);
    }
}
