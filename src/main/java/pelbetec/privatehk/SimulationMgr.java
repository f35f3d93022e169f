package pelbetec.privatehk;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.util.ArrayList;
import java.util.List;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketData;

import jconnection.ControlConnection;
import jconnection.service.ServiceConnection;

import jfix.MessageHandler;
import jfix.SecurityType;

import obtator.jutils.MessageLog;
import obtator.jutils.thread.Scheduler;

import pelbetec.selection.ContractSelector;

import rallero.ServiceSocketConnection;

import jutils.Logger;

/**
 * The simulation console's actions: simulated quotes, depth, halts, permissions, news, disconnects,
 * tick recording and the like, each a private hotkey action that acts on the running program. The
 * console lists them and runs the one chosen on the component that had the focus when it opened.
 * It opens only where simulation is enabled for the session.
 */
public class SimulationMgr {
    private final List<PrivateHotkeyAction> actions = new ArrayList<PrivateHotkeyAction>();
    SimFrame dialog;
    Component targetComponent;
    private boolean created;

    /** The actions, in the order they were added, made on first use. */
    public synchronized List<PrivateHotkeyAction> getActions() {
        if (!created) {
            created = true;
            createActions();
        }
        return new ArrayList<PrivateHotkeyAction>(actions);
    }

    public synchronized void addAction(final PrivateHotkeyAction action) {
        actions.add(action);
    }

    /** The handler other parts give their private actions to. */
    public ActionHandler getActionHandler() {
        return new ActionForwarder(this);
    }

    static SimFrame getDialog(final SimulationMgr owner) {
        return owner.dialog;
    }

    /** True when the console may open: the session has simulation enabled. */
    public static boolean isAllowed(final ClientApplication app) {
        return app != null && app.isSimulationEnabled();
    }

    /**
     * Opens the console (or raises the open one) on the component that has the focus; where
     * simulation is not enabled it logs that and opens nothing.
     */
    public SimFrame show() {
        return show(KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner());
    }

    public SimFrame show(final Component target) {
        if (!isAllowed(ClientApplication.getInstance())) {
            Logger.log("The simulation console is not enabled for this session");
            return null;
        }
        if (target != null) {
            targetComponent = target;
        }
        if (dialog == null) {
            dialog = new SimFrame(this);
            dialog.setTitle("Simulation");
            dialog.setLocationRelativeTo(ClientApplication.getMainFrame());
        }
        dialog.refreshPanel();
        dialog.setVisible(true);
        dialog.toFront();
        return dialog;
    }

    /** The actions of the console, each with the text it is listed under. */
    protected void createActions() {
        final PrivateHotkeyGroup group = new PrivateHotkeyGroup(this);
        addAction(new SimulationMgr$98(this, "Simulate top data of the selected contract in 5 seconds"));
        addAction(new SimulationMgr$99(this, "Clear top data of the selected contract"));
        addAction(new SimulationMgr$100(this, "Clear top data of the selected contract in 5 seconds"));
        addAction(new SimulationMgr$101(this, "Simulate bid/ask of the selected contract (one tick up)"));
        addAction(new BidAskSimulationAction("Simulate bid/ask of a contract (params: conid,bid size,bid,ask,ask size)"));
        addAction(new SimulationMgr$105(this, "Toggle the trading halt of the selected contract"));
        addAction(new SimulationMgr$77(group, "Simulate a last trade of the selected contract (params: last;attribs)"));
        addAction(new SimulationMgr$76(group, "Set the closing-only match price and reference price of the selected contract (params: price;reference, max for none)"));
        addAction(new SimulateNoDataPermissionsAction(this, "Simulate no market data permissions for the selected contract (params: on/off)"));
        addAction(new SimulateComboPermissionsAction(this, "Simulate no market data permissions for the selected combo (params: on/off)"));
        addAction(new FindEcByConidAction("Find a contract by its id (params: conid)"));
        addAction(new SimulationMgr$108(this, "Show the listing exchange of the selected contract"));
        addAction(new SimulationMgr$5(this, "Disconnect from the server after a delay (params: CCP=10;Farm=10)"));
        addAction(new SimulationMgr$61(group, "Show the default message"));
        addAction(new SimulationMgr$74(group, "Log a simulated error"));
        addAction(new SimulationMgr$6(this, "Open the tape test frame of the main table's selected row (params: configuration)"));
        addAction(new SimulationMgr$65(group, "Send a test bulletin (params: text)"));
        addAction(new SimulationMgr$66(group, "Send a test popup bulletin (params: text)"));
        addAction(new SimulationMgr$67(group, "Send a test HTML news message (params: HTML)"));
        addAction(new SimulationMgr$68(group, "Send a test HTML news popup (params: HTML)"));
        addAction(new SimulationMgr$69(group, "Send the end-of-day bulletin"));
        addAction(new SimulationMgr$145(this, "Set the Help menu's links (params: lines separated by ;)"));
        addAction(new SimulationMgr$149(this, "Send a permissions update"));
        addAction(new SimulationMgr$152(this, "Set the first trading date of the main table's selected contract (params: YYYYMMDD)"));
        addAction(new BidAskOverrideAction("Override bid and ask of the main table's selected contract (params: bid;true;ask;true)"));
        addAction(new NoMarketDataAction("Simulate no market data provider for the main table's selected contract"));
        addAction(new SimulationMgr$75(group, "Set the auction price and size of the selected contract (params: price;size, max for none)"));
        addAction(new SimulationMgr$50(this, "Disconnect a market data farm (params: farm name; none lists the farms)"));
        addAction(new SimulationMgr$148(this, "Show the news post URL"));
        addAction(new SimulationMgr$64(group, "Request the market depth of the selected contract again (its depth answered)"));
        addAction(new SimulationMgr$146(this, "Set the misc URLs (params: name=address;..., e.g. contract_description=http://...)"));
        addAction(new SimulationMgr$147(this, "Set the misc URLs in 5 seconds (params: name=address;...)"));
        addAction(new SimulationMgr$72(group, "Show two messages posted from another thread (popup simulation)"));
        addAction(new SimulationMgr$70(group, "Show the click-to-trade diagnostics"));
        addAction(new SimulationMgr$71(group, "Simulate the server's logon answer again (the login comes back)"));
        addAction(new SimulationMgr$15(this, "Set the opening position remarks of the main table's selected position (params: evrule, noclose, none for no close price or average cost, anything else clears)"));
        addAction(new SimulationMgr$18(this, "Mark the main table's selected contract invalid on every page"));
        addAction(new SimulationMgr$19(this, "Place a simulated order for each selected contract: ten last-trade lots, or against the position"));
        addAction(new SimulationMgr$102(this, "Load simulated quote data (down) onto the selected contract"));
        addAction(new SimulationMgr$103(this, "Load simulated quote data (up) onto the selected contract"));
        addAction(new SimulationMgr$110(this, "Quote one side of a random unquoted stock"));
        addAction(new SetMonetaryCloseAction("Set the close of the main table's selected contract (params: price)"));
        addAction(new SimulationMgr$113(this, "Set the price marker of the selected contract two levels beyond its depth (bid, else ask)"));
        addAction(new SimulationMgr$114(this, "Set the price markers of the selected contract two levels inside and one beyond its depth (over 3 levels)"));
        addAction(new SimulationMgr$115(this, "Set the price markers of the selected contract one and two levels inside its depth (over 3 levels)"));
        addAction(new SimulationMgr$116(this, "Set the price marker of the selected contract one level inside its depth (over 3 levels)"));
        addAction(new SimulationMgr$59(this, "Set the parent conid of the selected order (params: conid, negative removes)"));
        addAction(new SimulationMgr$11(this, "Read a date and time (params: yyyyMMdd HH:mm:ss)"));
        addAction(new SimulationMgr$55(this, "Set the quote of the selected order (params: tag 198 text, NONE clears)"));
        addAction(new SimulationMgr$117(this, "Simulate market depth of the selected contract around its last price (each press alternates insert / update)"));
        addAction(new SimulationMgr$73(group, "Give the ES futures the immediate expiry"));
        addAction(new SimulationMgr$63(group, "Patch the ES future trades: market MIBSX and one size operation of quantity 1 each (the trades held and each new one)"));
        addAction(new SimulationMgr$52(this, "Load the details of the main table's selected contract again on its listing exchange"));
        addAction(new SimulationMgr$53(this, "Load the details of the main table's selected contract again on its listing exchange (second entry)"));
        addAction(new SoftDollarCheckAction("Check the soft dollar values of the selected combo's option legs"));
        addAction(new SimulationMgr$104(this, "Run the application's periodic updates now"));
        addAction(new SimulationMgr$49(this, "Deactivate all working orders in one batch (each is cancelled at the server)"));
        addAction(new AddFakeGroupAccountsAction("Add ten test accounts to the advisor group testGroup"));
        addAction(new SimulationMgr$111(this, "Give every future the same fixed trading hours"));
        addAction(new SimulationMgr$107(this, "Simulate the scanner parameters (params: their XML, or the file that holds it)"));
        addAction(new SimulationMgr$106(this, "Simulate the histogram of the scanner filter being edited (params: its XML, or the file that holds it)"));
        addAction(new SimulationMgr$7(group, "Open a simulated news headline (params: link,title,description,content file[,conid1:conid2...])"));
        addAction(new SimulationMgr$20(this, "Start the simulated market data of symbols (params: symbols separated by commas)"));
        addAction(new SimulationMgr$21(this, "Stop the simulated market data of symbols (params: symbols separated by commas)"));
        addAction(new SimulationMgr$62(group, "Set the URL of the splash images (params: URL)"));
        addAction(new SimulationMgr$51(this, "Simulate a disconnect of the soft token connection"));
        addAction(new SimulationMgr$54(this, "Refresh the stock loan rerate observers"));
        addAction(new SimulationMgr$112(this, "Quote the side opposite the selected scanner row's side (source B)"));
        addAction(new SimulationMgr$56(this, "Switch the main table's rows to frozen or regular data (params: f freezes, anything else unfreezes; two letters: the selected rows only)"));
        addAction(new SimulationMgr$57(this, "Set the index capability of the main table's selected index rows (params: C, N or CN; none resets)"));
        addAction(new SimulationMgr$58(this, "Set the last price of the main table's selected calculated index rows (params: price; none clears)"));
        addAction(new PushSlbBlinkAction("Push an SLB blink"));
        addAction(new PopupLegendResetAction("Reset the 'Pop up legend' flag to true"));
        addAction(new ToggleAmericaAction("Toggle America mode"));
        addAction(new SimulationMgr$2(this, "Set the symbols whose market data may be simulated (params: symbols separated by commas, none for no symbols)"));
        addAction(new SimulationMgr$109(this, "Enable the upload of the settings (Amazon S3)"));
        addAction(new SimulateSecdefAction("Simulate a contract answer to a FAKE request (params: the message, fields separated by |, e.g. 35=d|320=FAKE|6008=8314|55=IBM|167=STK|207=SMART|15=USD)"));
        addAction(new SimulationMgr$1(this, "Set the keep-alive timeout of the UI (params: ms, none resets to the default)"));
        addAction(new ScannerCountdownAction("Lock the current scanner page for a countdown (params: seconds, 5 by default)"));
        addAction(new SimulationMgr$16(this, "Set the customer monitor bounds of the selected contract (params: max price;min price;max size;min size)"));
        addAction(new SimulationMgr$93(this, "Start the market data simulation (params: symbols separated by commas)"));
        addAction(new SimulationMgr$94(this, "Stop the market data simulation started above"));
        addAction(new SimulationMgr$78(group, "Open the muni confirmation of the selected contract"));
        addAction(new SimulationMgr$32(this, "Set the maturity of the selected contract in its exchange's time zone (params: yyyyMMdd or yyyyMMdd HH:mm)"));
        addAction(new SimulationMgr$42(this, "Print the selected contract's last trade tick"));
        addAction(new SimulationMgr$142(this, "Log the monitored generic tick (236) of the selected contract"));
        addAction(new TorleRelAction("Show the fixed income generic tick of the main table's selected bond (in 6 seconds)"));
        addAction(new SimulationMgr$43(this, "Set the real-time historical volatility of the selected contract (params: value, or reset)"));
        addAction(new SendDeskTreeUpdateAction("Process a test desk tree (four desks, five work groups) as if the server had sent it"));
        addAction(new ToggleDeskTreeUpdatesAction("Start / stop sending desk tree updates with more test users every 10 seconds"));
        addAction(new SimulationMgr$95(this, "Push simulated SLB market data onto the selected contract (each press: defaults, a step up, unchanged, a step down)"));
        addAction(new DdeRequestAction("Send a DDE request (params: the request)"));
        addAction(new SimulationMgr$48(this, "Record the market data ticks of the selected rows (params: period in ms;1 for bid, 2 for last)"));
        addAction(new RequestFundamentalsAction("Request the fundamentals snapshot of the main table's selected contract"));
        addAction(new RequestFundamentalsUpdateAction("Request the fundamentals update of the main table's selected contract"));
        addAction(new SimulationMgr$10(this, "Test the option model of a SMART option (params: conid[;max delay in ms])"));
        addAction(new SimulationMgr$39(this, "Follow the underlying (frozen) price of the selected option row (params: seconds, 10 by default)"));
        addAction(new SimulationMgr$84(this, "Simulate fixed top data (bid 153, ask 155, last 150) of the selected contract"));
        addAction(new SimulationMgr$85(this, "Simulate fixed top data (bid 153, ask 155, last 150) of the selected contract in 5 seconds"));
        addAction(new SimulateTopDataAction("Simulate market depth of the main table's selected contract (three levels a side)"));
        addAction(new ImpVolCompetitivenessAction("Simulate the Imp Vol Competitiveness of the main table's selected warrant (params: IB IV;competitor IV;IB rank;competitor rank;IB IV2;competitor IV2)"));
        addAction(new MenuNameMapAction("Print the name of each item of the main window's menus (items without one are flagged)"));
        addAction(new DumpMessageLogAction("Dump the message log (the last server messages, both channels) to the program's log"));
        addAction(new SimulateConnectionsAction("Simulate the loss of the market data host (params: recovery hosts separated by ;|the lost host)"));
        addAction(new ShowLastUsedDialogAction("Show the last dialog the program showed again"));
        addAction(new ShowNewFeaturesDialogAction("Show the New Features dialog"));
        addAction(new AddSpecialDividendAction("Add a special dividend (0.6, in 30 days) to the main table's selected stock (privileged users)"));
        com.ib.chart.TapeQueryLauncher.addTapeCommands(getActionHandler());
    }

    /** An update of the contract's top data (all of its top quote), to be filled with ticks. */
    static jccp.MarketDataUpdate createTopDataRequest(final ErrorCodes contract) {
        jccp.MarketDataUpdate update = new jccp.MarketDataUpdate(MarketDataType.TOP);
        update.setTopQuote(contract, rallero.TopQuote.ALL);
        return update;
    }

    /** Quotes the contract as if the server had: a bid and ask 1% around its last price (100 when it has none), with sizes. */
    static void simulateTopData(final ErrorCodes contract) {
        if (contract == null) {
            return;
        }
        MarketData data = contract.marketData();
        double last = data.getLast() > 0 && data.getLast() != Double.MAX_VALUE ? data.getLast() : 100.0;
        data.setLast(last);
        data.setBid(Math.round(last * 99) / 100.0);
        data.setAsk(Math.round(last * 101) / 100.0);
        data.setBidSize(100);
        data.setAskSize(500);
        data.fireUpdate();
    }

    /** Moves the contract's bid and ask one tick (0.01) up. */
    static void simulateBidAsk(final ErrorCodes contract) {
        if (contract == null) {
            return;
        }
        MarketData data = contract.marketData();
        if (!data.hasBid() || !data.hasAsk()) {
            simulateTopData(contract);
            return;
        }
        data.setBid(Math.round(data.getBid() * 100 + 1) / 100.0);
        data.setAsk(Math.round(data.getAsk() * 100 + 1) / 100.0);
        data.fireUpdate();
    }

    /** Drops the contract's quote, as when the server's data goes away. */
    static void clearTopData(final ErrorCodes contract) {
        if (contract == null) {
            return;
        }
        MarketData data = contract.marketData();
        data.reset(data.isDelayed() ? MarketDataType.DELAYED_TOP : MarketDataType.TOP);
        data.fireUpdate();
    }

    /**
     * After the delay (seconds) drops the connection of the type (CCP, HMDS or FARM): here each of
     * them is the market data connection; CCP and FARM close its socket, which then reconnects as
     * after any drop, HMDS stops the connections the historical queries go over.
     */
    static void disconnectFarmAfterDelay(final ClientApplication app, final String type, final int delay, final MessageLog target) {
        if ("HMDS".equalsIgnoreCase(type)) {
            Scheduler.runLater(delay * 1000, new DisconnectHmdsTask(app, target));
            return;
        }
        Scheduler.runLater(delay * 1000, () -> {
            ServiceConnection connection = ControlConnection.getMarketData();
            ServiceSocketConnection active = connection == null ? null : connection.getActiveConnection();
            if (active == null || active.getSocket() == null) {
                target.append("No " + type + " connection to disconnect");
                return;
            }
            try {
                active.getSocket().close();
                target.append(type + " disconnected");
            } catch (java.io.IOException e) {
                target.append("Cannot disconnect " + type + ": " + e.getMessage());
            }
        });
    }

    /** The misc. URLs ("name=address", ";" between them) replace the session's, as the server's tag 6321 does. */
    static void updateMiscUrlsAccess(final SimulationMgr owner, final MessageLog log, final String urls) {
        ClientApplication app = ClientApplication.getInstance();
        app.sendMessage(new MessageHandler("6321=" + (urls == null ? "" : urls)));
        log.log("New misc URLs: " + app.getUrls());
    }

    /**
     * The scanner parameters (their XML: the label, or the file it names) replace the server's, as
     * its answer does; the scanner windows are told.
     */
    static void simulateScanParams(final String label) {
        if (label == null || label.trim().length() == 0) {
            throw new IllegalArgumentException("Please enter the scanner parameters' XML or the file that holds it");
        }
        String xml = new java.io.File(label.trim()).isFile() ? Logger.readContent(label.trim()) : label;
        ClientApplication.getInstance().setScanParameters(xml);
    }

    /**
     * A scanner filter's histogram (its XML: the label, or the file it names) goes to the filter
     * that asked last, as the server's answer does; XML that can't be read is a HotkeyException.
     */
    static void simulateScanHistogram(final String label) throws pelbetec.HotkeyException {
        if (label == null || label.trim().length() == 0) {
            throw new pelbetec.HotkeyException("Please enter the histogram's XML or the file that holds it");
        }
        String xml = new java.io.File(label.trim()).isFile() ? Logger.readContent(label.trim()) : label;
        scanner.histogram.ScanHistogramResponse response = new scanner.histogram.ScanHistogramResponse();
        try {
            jxmlable.XmlParser.parse(response, new java.io.ByteArrayInputStream(xml.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            throw new pelbetec.HotkeyException("Cannot read the histogram: " + e.getMessage());
        }
        ClientApplication.getInstance().getServices().getHistogramService().deliver(response);
    }

    /** "off" gives the selected contract its market data permissions back; else takes them away and drops its quote. */
    void simulateNoDataPermissions(final String param) {
        setPermissions(ContractSelector.getSelectedContract(targetComponent), param);
    }

    /** As simulateNoDataPermissions, for a combo contract only. */
    void simulateComboPermissions(final String param) {
        ErrorCodes contract = ContractSelector.getSelectedContract(targetComponent);
        if (contract != null && contract.getSecType() != SecurityType.COMBO) {
            throw new IllegalArgumentException(contract.getSymbol() + " is not a combo");
        }
        setPermissions(contract, param);
    }

    private static void setPermissions(final ErrorCodes contract, final String param) {
        if (contract == null) {
            throw new IllegalArgumentException("no contract selected");
        }
        if ("off".equalsIgnoreCase(param == null ? "" : param.trim())) {
            contract.getEntitlements().set(true, true, false);
            Logger.log("Market data permissions restored for " + contract.getSymbol());
        } else {
            contract.getEntitlements().set(false, false, false);
            clearTopData(contract);
            Logger.log("No market data permissions for " + contract.getSymbol());
        }
    }
}
