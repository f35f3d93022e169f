/*
 * Base class behind hotkey actions. Each subclass supplies a frame, a hotkey manager, columns and
 * selection contexts, and the shared methods here turn a selection of records into orders,
 * position closes and reversals, ticket and tool windows, or table exports. New orders are built
 * on an OrderCreator, stamped by applyAttributes and applyDefault inside sendOrderWithKey, and
 * handed to the active page or to the application's order manager in routeOrder. Existing orders
 * go out through transmitOrder and transmitChecked, which set the order's source and ask about
 * unconfirmed alerts before the order manager sends them. Many results come back later through
 * callback objects that hold this handler, such as the close-price callback, which reaches the
 * private closeBySide through the static accessor at the end.
 */
package trader.common.hotkey;

import feature.activitymonitor.ActivityMonitorContentType;
import feature.blotter.BlotterOrderHelper;
import feature.blotter.BlotterTabable;
import feature.calendars.StreetCalendarDefaultContent;
import feature.configure.HotkeyConfigurator;
import feature.configure.order.attached.AttachedOrderConfig;
import feature.configure.plugins.custom.section.SectionConfigurator;
import feature.contract.NextContractFinder;
import feature.destination.DestinationType;
import feature.fx.PriceDisplayConfig;
import feature.group.GroupFrame;
import feature.integratedticket.IntegratedTicketManager;
import feature.messages.MessageFactory;
import feature.rss.ContractSetFactory;
import feature.rss.newswire.NewswireWindows;
import feature.selector.SelectorConstants;
import feature.slb.SlbPosition;

import investment.analysis.PortfolioRegistry;
import investment.analysis.Position2;

import jalrotor.AccountModel;
import jalrotor.PortfolioType;
import jalrotor.def.AccountSpec;

import norrivio.Attributes;
import norrivio.attribs.AllowTradeThru;
import norrivio.attribs.OrderRef;
import norrivio.attribs.SideReversal;
import norrivio.attribs.UseNetPrice;
import norrivio.attribs.slb.SLBOrderTypeEnum;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JFrame;

import jbook.BookEntry;

import jclient.BulletinHolder;
import jclient.ClientApplication;
import jclient.ClosePosition;
import jclient.Contract2;
import jclient.CustomEditorDialog;
import jclient.CustomTable;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.ManagedFrame;
import jclient.Order;
import jclient.OrderCreator;
import jclient.OrderLadder;
import jclient.OrderRow;
import jclient.PlaceholderRow;
import jclient.PriceType;
import jclient.RefreshablePanel;
import jclient.RefreshableTable;
import jclient.ToolbarExtensions;
import jclient.currency.CurrencyWindow;

import jcolumn.Columns;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import talrenex.PositionQuantities;

import jfa.allocations.AllocationParams;

import jfix.FixSides;

import pelbetec.ActionException;
import pelbetec.ClosePositionAction;
import pelbetec.CreateOrderAction;
import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.NextContractAction;
import pelbetec.PreBorrowSharesAction;
import pelbetec.QuantityParams;
import pelbetec.ReversePositionAction;
import pelbetec.order.PositionType;
import pelbetec.selection.Context;
import pelbetec.selection.ContractSelector;
import pelbetec.selection.QuantifiedSelection;
import pelbetec.selection.QuantitySpecification;
import pelbetec.selection.Selectable;
import pelbetec.selection.SelectionFilter;
import pelbetec.selection.SelectionRecord;
import pelbetec.selection.SelectionScope;

import ji18n.Language;

import jibtypes.OrderState;

import belvalio.AttachedOrderData2;
import belvalio.NamedDefaultKey;
import belvalio.OrderDefault;
import belvalio.SpreadFlavor;
import belvalio.WindowGroup;

import jtable.basic.GridTable;
import jtable.export.ExportRunner;
import jtable.export.ExportTask;
import jtable.export.ExportType;
import jtable.row.TableRowModel;

import veldaren.OrderCancellerRouter;
import veldaren.massedit.MassEditDialog;
import veldaren.massedit.MassEditEntry;
import veldaren.massedit.UpdatePricesDialog;

import jutils.BooleanHolder;
import jutils.Logger;
import jutils.MarketCalendar;

import portfolio.ClosePositionLoader;

import trader.action.IActiveLocator;
import trader.alert.AlertJob;
import trader.alert.data.OrderAlert;
import trader.common.ContractBag;
import trader.common.FeatureFlags;
import trader.common.composite.ComponentElement;
import trader.common.tag.DateTimeTags;
import trader.order.AttachCallbacks;
import trader.order.AttachFlags;
import trader.order.AttachedOrders;
import trader.order.ClientJob;
import trader.order.EditorType;
import trader.order.OrderSource;
import trader.order.UpdatePricesParameters;
import trader.order.UpdatePricesParameters$WhichOrders;
import trader.order.confirm.OrderConfirmation;
import trader.order.entry.OrderEntryElements;
import trader.permticket.PermTicketLauncher;
import trader.tab.TabFrame;
import trader.tab.TabFrameFactory;

import obtator.veldaren.ExportFileChooser;
import obtator.jutils.FileChecks;
import obtator.trader.common.BrowserLauncher;
import obtator.trader.common.traverse.SearchLocator;

/**
 * Handles hotkey actions.
 */
public abstract class HotkeyHandler {
    /**
     * Shared handler instance created once, when this class is initialized.
     */
    public static final HotkeyHandler DEFAULT_HANDLER = new DefaultHotkeyHandler();
    public static final Object ALLOW_ESCAPE_KEY = "ALLOW_ESCAPE";
    /** Client property of a root pane whose window dispatches its own hotkeys. */
    public static final Object ROOT_PANE_KEY = "HOTKEY_ROOT_PANE";

    /**
     * Application that every getContext() call reaches: order manager, registries, settings and
     * feature launchers all come from it. Subclasses may read it directly.
     */
    protected final ClientApplication context;
    /**
     * Source stamped on orders this handler creates or transmits, unless the order's own source is
     * external, LOCKED or PRESERVED. It also supplies the order reference key.
     */
    private final OrderSource orderSource;
    /**
     * Created on first use by getHelper and disposed by resetHelper.
     */
    private HotkeyConfigurator helper;
    /**
     * Written into a created order's attributes by applyAttributes, but only when nonzero and only
     * when the attributes have no default attribute yet. Zero leaves the attributes untouched.
     */
    private final long defaultAttribute;
    
    /**
     * Static, so one value is shared by every handler. When it is set, most guards below take
     * their branch whatever their other operands are, and several loops return or break on their
     * first pass.
     */
    public static boolean debugFlag;
    

    public ClientApplication getContext() {
        return context;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    /**
     * Account used for close orders and for the check in closePosition.
     */
    public AccountSpec getAccount() {
        return getContext().getAccountSpec();
    }
    
    /**
     * Gate read by updateLinked. A subclass that overrides it to return false stops the
     * configurator from opening.
     */
    public boolean isEnabled() {
        return true;
    }
    
    public long getDefaultAttribute() {
        return defaultAttribute;
    }

    /**
     * Hook for subclasses; this base version accepts every action.
     */
    public boolean canCreateOrder(CreateOrderAction v) {
        return true;
    }
    
    public void showMessage(String message) {
        Logger.showMessage(getFrame(), message);
    }

    /**
     * Owner window for the dialogs and messages this class shows.
     */
    public abstract JFrame getFrame();
    public abstract void refresh();
    public abstract HotkeyMgr getHotkeyMgr();
    public abstract Columns getColumns();
    public abstract Context getSelectionContext();
    public abstract Context getActiveContext();
    
    /**
     * Source passed to OrderCreator.forClose in closeQuantity and closeSlbPositions. It is HOTKEY
     * unless a subclass overrides it.
     */
    protected OrderSource getDefaultOrderSource() {
        return OrderSource.HOTKEY;
    }
    
    /**
     * Null here. With no page, routeOrder sends orders straight to the order manager, and page
     * features (row insert, net-price row refresh, export, handleWithPage) find nothing to act on.
     * A subclass with a page returns it.
     */
    public GridCellPanel getActivePage() {
        return null;
    }

    /**
     * The records of every row of the handler's window, for the page hotkeys; a window without
     * rows of its own gives the selected records.
     */
    public SelectionRecord[] pageRecords(SelectionRecord[] selected) {
        return selected;
    }

    public HotkeyHandler(OrderSource paramIble) {
        this(ClientApplication.getInstance(), paramIble);
    }

    public HotkeyHandler(ClientApplication ul, OrderSource paramIble) {
        // A zero default attribute makes applyAttributes leave order attributes untouched.
        this(ul, paramIble, 0);
    }
    
    public HotkeyHandler(ClientApplication ul, OrderSource paramIble, long defaultAttributeValue) {
        this.context = ul;
        this.orderSource = paramIble;
        this.defaultAttribute = defaultAttributeValue;
    }

    /**
     * Routes one order with this handler's source; forEachSelected uses it for each selected
     * order.
     */
    protected void route(Order v) {
        getContext().getOrderManager().route(v, orderSource);
    }

    /**
     * Walks up from the component to the nearest ancestor implementing IActiveLocator and routes
     * the orders selected in that ancestor's order list. Without such an ancestor it only logs a
     * warning. The two flags reach the order manager's routeActive unchanged.
     */
    public void routeActive(Component paramComponent, boolean paramBoolean1, boolean paramBoolean2) {
        IActiveLocator localIActiveLocator = (IActiveLocator) HotkeyAction.findParent(IActiveLocator.class, paramComponent);
        if ((!debugFlag) && (localIActiveLocator == null)) {
            Logger.warn("can't locate IActiveLocator implementer");
            return;
        }
        Order[] orders = localIActiveLocator.getOrderList().getSelectedOrders();
        getContext().getOrderManager().routeActive(orders, orderSource, paramBoolean1, paramBoolean2);
    }

    /**
     * Routes every given order under this handler's source with no prompt.
     */
    public void routeAll(Order[] paramArrayOforderType) {
        getContext().getOrderManager().routeAll(paramArrayOforderType, orderSource);
    }
    
    /** The orders a hotkey made, before they go out; a window with an activity adjusts them. */
    protected trader.order.OrderGroup prepareOrders(trader.order.OrderGroup orders) {
        return orders;
    }

    /**
     * Called after bar reports, attached and child orders, brackets and stop attachments, so a
     * subclass can refresh its view.
     */
    public void onUpdate() {
       // no-op, subclasses override
    }

    /**
     * Interactive transmit. A null order shows a please-select prompt, and an order whose alert is
     * not yet confirmed asks the user before it is sent.
     */
    public void transmit(Order v) {
        transmitOrder(v, true);
    }

    /**
     * A bar reports a change of its order: the handler updates its state.
     */
    public void confirmThen(Component paramComponent, jclient.Report report) {
        onUpdate();
    }

    /**
     * Runs the order confirmation step; the ConfirmTransmitCallback holding this handler and the
     * order handles the user's answer.
     */
    public void confirmThen(Component paramComponent, final Order parentOrder) {
        OrderConfirmation.confirm(paramComponent, parentOrder, new ConfirmTransmitCallback(this, parentOrder));
    }

    /**
     * Prepares the order, then overwrites its source with this handler's source only when three
     * things hold: the registry returns this very instance for its id, the registered source is
     * not external, and the order is not LOCKED. The flag picks the mode. True shows a message for
     * a null order and lets transmitChecked send the order after any alert prompt. False only logs
     * and lets transmitChecked return a status without sending.
     */
    protected HotkeyHandler$TransmitStatus transmitOrder(Order v, boolean paramBoolean) {
        Order localOrderType = v;
        if ((!debugFlag) && (localOrderType == null)) {
            if (paramBoolean) {
                Logger.showMessage(getFrame(), Language.get("Please_select_an_order"));
            } else {
                Logger.warn("Can not transmit due to not selected order!");
            }
            return HotkeyHandler$TransmitStatus.FAILED_TO_TRANSMIT;
        }

        // After prepare, the order is looked up by id. A missing or different registered instance
        // skips the source change, and the order goes to the check as it is.
        getContext().getOrderManager().prepare(v);
        localOrderType = getContext().getOrderRegistry().findOrder(v.getOrderId());
        if ((debugFlag) || (localOrderType == v)) {
            
            OrderSource source = localOrderType.getSource();
            // External orders go straight to the check with their source untouched.
            if ((!debugFlag) && (OrderSource.isExternal(source))) {
                return transmitChecked(v, paramBoolean);
            }
            source = v.getSource();
            // LOCKED orders keep their source; any other source is replaced by this handler's.
            if (source != OrderSource.LOCKED) {
                v.setSource(orderSource);
            }
        }
        return transmitChecked(v, paramBoolean);
    }

    /**
     * Returns one of four statuses. An order that cannot transmit logs an error and fails. With
     * the flag true, an unconfirmed alert is shown for confirmation; yes acknowledges the alert
     * and sends the order, no fails. With the flag false nothing is sent: the status is
     * NEEDS_ALERT_CONFIRMATION for an unconfirmed alert, else TRANSMIT_ALLOWED, so transmitList
     * can gather orders for one shared alert prompt.
     */
    protected HotkeyHandler$TransmitStatus transmitChecked(Order v, boolean paramBoolean) {
        HotkeyHandler$TransmitStatus localTransmitStatus = HotkeyHandler$TransmitStatus.TRANSMITTED;
        if (v.canTransmit()) {

            boolean requiredConfirmation = false;
            // Cases: no alert leaves confirmation off; an alert already confirmed gives false; an
            // alert not yet confirmed gives true.
            if ((debugFlag) || (v.hasAlert())) {
                requiredConfirmation = (debugFlag) || (v.isAlertConfirmed());
                if ((debugFlag) || (!requiredConfirmation)) { 
                    requiredConfirmation = true;
                } else {
                    requiredConfirmation = false;
                }
            }
            // Interactive mode sends the order here, after the alert prompt if one is needed.
            if ((debugFlag) || (paramBoolean)) {
                boolean transmited = true;
                if ((debugFlag) || (requiredConfirmation)) {
                    transmited = MessageFactory.CONFIRM_ALERT.confirmWith(getFrame(), new String[] { v.getAlertText() });
                    if ((debugFlag) || (transmited)) {
                        OrderAlert.acknowledge(v);
                    }
                }
                if (transmited)
                    getContext().getOrderManager().transmit(v);
                localTransmitStatus = transmited ? HotkeyHandler$TransmitStatus.TRANSMITTED
                        : HotkeyHandler$TransmitStatus.FAILED_TO_TRANSMIT;
                return localTransmitStatus;
            }
            // Batch mode only reports what the order still needs; the caller does the sending.
            localTransmitStatus = requiredConfirmation ? HotkeyHandler$TransmitStatus.NEEDS_ALERT_CONFIRMATION
                    : HotkeyHandler$TransmitStatus.TRANSMIT_ALLOWED;
            if (!debugFlag) {
                return localTransmitStatus;
            }
        }

        // Reached when canTransmit is false.
        Logger.error("order can't be submitted this this context");

        return HotkeyHandler$TransmitStatus.FAILED_TO_TRANSMIT;
    }

    /**
     * Same as transmitBatch without the confirm-all prompt.
     */
    public void transmitAll(Order[] paramArrayOforderType) {
        transmitBatch(paramArrayOforderType, false);
    }

    /**
     * With the flag set, the user must confirm before anything is sent. The array is copied into a
     * mutable list so addChildOrders can replace entries, and the whole list then goes to the
     * order manager in one transmitAll call.
     */
    public void transmitBatch(Order[] paramArrayOforderType, boolean paramBoolean) {
        boolean confirmed = true;
        if ((!debugFlag) && (paramBoolean))
            confirmed = MessageFactory.CONFIRM_TRANSMIT_ALL.confirm(getFrame());
        if ((debugFlag) || (confirmed)) {
            List localList = new ArrayList(Arrays.asList(paramArrayOforderType));
            addChildOrders(localList);
            getContext().getOrderManager().transmitAll((Order[]) localList.toArray(new Order[localList.size()]));
        }
    }

    /**
     * Replaces each order that has a parent with that parent, adding the parent only once; orders
     * without a parent stay where they are. ListIterator.add inserts before the cursor, so an
     * inserted parent is not visited in the same pass. Example: [A, B, C], where B and C share
     * parent P and A has none. A stays, B is replaced by P, and C is removed because P is already
     * present, giving [A, P].
     */
    public static void addChildOrders(List paramList) {
        ListIterator localListIterator = paramList.listIterator();
        while (localListIterator.hasNext()) {
            Order localOrder = ((Order) localListIterator.next()).getParentOrder();
            if ((!debugFlag) && (localOrder == null))
                continue;
            if (debugFlag) {
                localListIterator.add(localOrder);
                continue;
            }
            // remove must follow next() and come before add, as ListIterator requires; the parent
            // then takes the removed order's place.
            localListIterator.remove();
            if (!paramList.contains(localOrder)) {
                localListIterator.add(localOrder);
            }
        }
    }

    /**
     * Prepares every order first. A single order goes through the interactive transmit path with
     * its own prompts. For several orders, one confirmation covers the set, and each order is then
     * checked in batch mode, stopping at the first failure. Orders whose alerts still need
     * confirmation are confirmed together with one prompt, which acknowledges them all. The whole
     * list is sent in one transmitAll call, after AttachedOrders.prepareForTransmit, only when
     * nothing failed and any alert prompt was accepted.
     */
    public void transmitList(List paramList) {
        for (Iterator localIterator = paramList.iterator(); localIterator.hasNext();) {
            Order localOrderType1 = (Order) localIterator.next();
            getContext().getOrderManager().prepare(localOrderType1);
        }
        if ((!debugFlag) && (paramList.size() == 1)) {
            transmit((Order) paramList.get(0));
            return;
        }
        if ((debugFlag) || (MessageFactory.CONFIRM_TRANSMIT_SELECTED.confirm(getFrame()))) {
            List localArrayList = new LinkedList();
            // Success flag: 1 keeps going; 0 marks a failed order or a declined alert prompt, and
            // then nothing is sent.
            int i = 1;
            for (Iterator localIterator = paramList.iterator(); localIterator.hasNext();) {
                Order localOrder = (Order) localIterator.next();
                // Batch mode: transmitOrder prepares the order again and may restamp its source,
                // but never sends it.
                HotkeyHandler$TransmitStatus localTransmitStatus = transmitOrder(localOrder, false);
                if (localTransmitStatus == HotkeyHandler$TransmitStatus.NEEDS_ALERT_CONFIRMATION) {
                    localArrayList.add(localOrder);
                } else if (localTransmitStatus == HotkeyHandler$TransmitStatus.FAILED_TO_TRANSMIT) {
                    i = 0;
                    break;
                }
            }

            // Only reached without failures. One prompt covers every order still waiting for alert
            // confirmation.
            if ((i != 0) && (localArrayList.size() > 0)) {
                i = !MessageFactory.CONFIRM_ALERT_ORDERS.confirm(getFrame()) ? 0 : 1;
                if (i != 0) {
                    for (Iterator localIterator = localArrayList.iterator(); localIterator.hasNext();) {
                        Order localOrderType2 = (Order) localIterator.next();
                        OrderAlert.acknowledge(localOrderType2);
                    }
                }
            }

            if ((debugFlag)
                    || (i != 0)) {
                // The original list is sent, not the alert subset, so orders that needed no prompt
                // go out in the same call.
                Order[] arrayOfOrderType = new Order[paramList.size()];
                paramList.toArray(arrayOfOrderType);
                getContext().getOrderManager().transmitAll(AttachedOrders.prepareForTransmit(arrayOfOrderType));
            }
        }
    }

    /**
     * Builds a net signed quantity per contract id from the orders and hands the positions to the
     * portfolio registry's risk check. Side code 49 counts as positive and any other side as
     * negative. A combination order adds each leg instead, scaled by the leg ratio and the leg's
     * own side sign. Example: a 10-lot order with side 49 on a two-leg combination with ratios 1
     * and 2, whose second leg has another side code, adds +10 to the first leg and -20 to the
     * second.
     */
    public void checkRisk(List paramList) {
        Map localMap = new HashMap();
        String str = null;
        for (Order localOrderType1 : (List<Order>) paramList) {
            int i = localOrderType1.getConid();
            double d = localOrderType1.getQuantity();
            double d1 = d * (49 == localOrderType1.getSide() ? 1 : -1);
            ErrorCodes localObject = localOrderType1.getContract();
            LegBag localLegBag = localObject == null ? null : localObject.getLegs();
            if (localLegBag != null) { 
                // combination orders count their legs instead of the combination itself
                for (int k = 0; k < localLegBag.size(); k++) {
                    ContractRecord localLeg = localLegBag.get(k);
                    int conId = localLeg.getConid();
                    // Leg quantity = ratio × signed order quantity × leg sign; legs shared across
                    // orders are summed by accumulate.
                    accumulate(localMap, conId, localLeg.getRatio() * d1 * (49 == localLeg.getSide() ? 1 : -1));
                }
            } else {
                accumulate(localMap, i, d1);
            }
            // Only the first order's account is kept. A later order on a different account is
            // logged, and the check still runs on the selected account.
            if (str == null) { 
                str = localOrderType1.getAccountRef().getId();
            } else if (!str.equals(localOrderType1.getAccountRef().getId()))
                Logger.info("CheckRisk for different accounts! Selected " + str);
        }

        // Switches the application to the orders' account when it differs from the selected one,
        // so the check runs against that account.
        if ((str != null) && (!Logger.equal(getContext().getSelectedAccount(), str))) { 
            Logger.info("CheckRisk switches account based on order");

            // In multi-account, advisor or model mode the current selection is reset before the
            // single account is selected.
            if ((getContext().isMultiAccountMode()) || (getContext().isAdvisorMode()) || (getContext().isModelMode())) {
                getContext().resetAccountSelection();
            }
            getContext().selectAccount(str, false); 
        }

        // One Position2 per contract id, with the net quantity.
        PortfolioRegistry.getInstance().checkRisk(localMap.values());
    }

    /**
     * Adds d to the position already stored under the contract id, or starts a new one with d.
     * Repeated ids are summed in place: 5 then -3 leaves 2.
     */
    private void accumulate(Map paramMap, int i, double d) {
        if (paramMap.containsKey(Integer.valueOf(i))) {
            Position2 localPosition = (Position2) paramMap.get(Integer.valueOf(i));
            localPosition.setQuantity(localPosition.getQuantity() + d);
        } else {
            Position2 localPosition = new Position2(i, d);
            paramMap.put(Integer.valueOf(i), localPosition);
        }
    }


    /**
     * Reverses the FIX side only when the SideReversal attribute is active for the order.
     */
    public void applySideReversal(Order paramOrderType) {
        if ((!debugFlag) && (SideReversal.INSTANCE.isActive(paramOrderType))) {
            SideReversal.apply(paramOrderType, FixSides.reverse(paramOrderType.getFixSide()));
        }
    }

    /**
     * For each record, takes its order, or else its related order, and routes it. Records with
     * neither are skipped, and active orders are skipped unless the flag is true. A null array
     * does nothing.
     */
    public void forEachSelected(SelectionRecord[] paramArrayOfqcRecordType, boolean paramBoolean,
            SelectionScope paramSelector) {
        if (paramArrayOfqcRecordType != null)
            for (int i = 0; i < paramArrayOfqcRecordType.length; i++) {
                Order localOrderType = (debugFlag) || (paramArrayOfqcRecordType[i].isOrder()) ? paramArrayOfqcRecordType[i]
                        .getOrder()
                        : (debugFlag)
                                || (paramArrayOfqcRecordType[i].getRelatedOrder() != null) ? paramArrayOfqcRecordType[i]
                                        .getRelatedOrder()
                                        : null;

                if (localOrderType == null)
                    continue;
                if ((localOrderType.isActive()) && (!paramBoolean)) { 
                    continue;
                }
                
                route(localOrderType);
            }
    }

    /**
     * The base handler shows the action-unavailable text; subclasses with a ticket override this.
     */
    public void onOrderTicket() {
        Logger.showMessage(getFrame(), DateTimeTags.ACTION_UNAVAILABLE.getText());
    }

    /**
     * Starts an empty creator for this handler's source and sends it through sendOrder, so
     * attributes, defaults and page routing apply as for any created order.
     */
    public void openOrderTicket(ErrorCodes paramErrorCode) {
        OrderCreator localOrderCreator = OrderCreator.forSource(orderSource);
        sendOrder(localOrderCreator, paramErrorCode, ClientJob.DEFAULT);
    }

    /**
     * Orders with an entry element open in the ticket editor, wizard orders reopen in the order
     * wizard, and all other orders go to the editor dispatcher with no element. A null order also
     * reaches that last dispatch.
     */
    public void editOrder(Order v) {
        if ((debugFlag) || ((v != null) && ((debugFlag) || (v.hasEntryElement())))) {
            dispatchOrder(v, OrderEntryElements.TICKET);
        } else {
            if ((v != null) && (v.isWizardOrder())) {
                getContext().getOrderWizard().open(v, null);
            } else {
                dispatchOrder(v, null);
            }
        }
    }

    /**
     * Final, so every editor opened by this class goes through the order manager's dispatcher.
     */
    public final void dispatchOrder(Order v, ComponentElement paramComponentElement) {
        getContext().getOrderManager().getEditorDispatcher().dispatch(v, paramComponentElement);
    }
    
    /**
     * Base handlers have no quantity ticket and show the action-unavailable text.
     */
    public void showTicketFor(QuantitySpecification paramHKSelector) {
        Logger.showMessage(getFrame(), DateTimeTags.ACTION_UNAVAILABLE.getText());
    }

    /**
     * When perm tickets are enabled and support the contract, opens one and returns. It is grouped
     * with the main frame's window group when that frame is a GroupFrame, and its
     * PermTicketCallback gets this handler and the quantity spec. Any other case falls back to
     * openOrderTicket.
     */
    public void showPermTicket(ErrorCodes paramErrorCode, QuantitySpecification paramHKSelector) {
        if ((debugFlag) || (getContext().getFeatureConfig().isPermTicketEnabled())) { 
            if ((debugFlag)
                    || (getContext().getFeatures().getPermTicket().supports(paramErrorCode))) {
                JFrame localJFrame = getContext().getMainFrame();
                PermTicketLauncher localB = getContext().getFeatures().getPermTicket();
                // A main frame that is not a GroupFrame gives a null group.
                WindowGroup localWindowGroup = (debugFlag)
                        || ((localJFrame instanceof GroupFrame)) ? ((GroupFrame) localJFrame).getWindowGroup()
                                : null;

                localB.open(paramErrorCode, localWindowGroup, new PermTicketCallback(this, paramHKSelector));
                if (!debugFlag)
                    return;
            }
        }
        openOrderTicket(paramErrorCode);
    }

    /**
     * Prefers the perm ticket when perm tickets are enabled and support this order. Otherwise
     * entry-element orders go to the ticket and wizard orders to the wizard. Everything else goes
     * to editOrder, which repeats those checks and ends in a plain dispatch.
     */
    public void editSelected(Order paramOrderType) {
        if ((debugFlag)
                || ((getContext().getFeatureConfig().isPermTicketEnabled()) && ((debugFlag)
                        || (getContext().getFeatures().getPermTicket().supportsOrder(paramOrderType))))) {
            JFrame localJFrame = getContext().getMainFrame();
            WindowGroup localWindowGroup = (debugFlag)
                    || ((localJFrame instanceof GroupFrame)) ? ((GroupFrame) localJFrame).getWindowGroup()
                            : null;

            getContext().getFeatures().getPermTicket().openOrder(paramOrderType, localWindowGroup);

            return;
        }

        if ((debugFlag)
                || (paramOrderType != null) && ((debugFlag) || (paramOrderType.hasEntryElement()))) {
            dispatchOrder(paramOrderType, OrderEntryElements.TICKET);
        } else {
            if ((paramOrderType != null) && (paramOrderType.isWizardOrder()))
                getContext().getOrderWizard().open(paramOrderType, null);
            else
                editOrder(paramOrderType);
        }
    }

    /**
     * Guard used at the end of most selection actions. False shows the select-a-valid-ticker error
     * through showError, which a subclass may override, and throws invalidSelection to the hotkey
     * caller.
     */
    protected void requireValid(boolean b) throws ActionException {
        if (!b) {
            showError(Language.get("please_select_valid_ticker"));
            throw ActionException.invalidSelection();
        }
    }

    /**
     * Collects into a ContractBag the contracts of the records that are not orders, and returns
     * the bag's array.
     */
    private ErrorCodes[] toOrders(SelectionRecord[] paramArrayOfqcRecordType) {
        ContractBag localBag = new ContractBag();
        for (int i = 0; i < paramArrayOfqcRecordType.length; i++) {
            boolean bool = paramArrayOfqcRecordType[i].isOrder();
            if (bool) {
                if (!debugFlag)
                    continue;
            }
            localBag.add(paramArrayOfqcRecordType[i].getContract());
        }
        return localBag.toArray();
    }

    /**
     * Filters the selection to records that can close positions, checks them against the account,
     * and turns the non-order records into contracts. A selection of exactly one record uses that
     * record's editor type, otherwise the order ticket. Loading starts only after the restriction
     * check passes. A failed check, a declined prompt or an empty contract list ends in
     * requireValid throwing.
     */
    public void closePosition(HotkeyAction paramHotkeyAction, SelectionRecord[] paramArrayOfqcRecord) 
        throws ActionException {
        SelectionRecord[] arrayOfqcRecord = ContractSelector.filter(paramArrayOfqcRecord,
                SelectionFilter.CLOSE_POSITIONS);

        boolean bool = false;
        if ((debugFlag) || (ClosePositionAction.canClose(arrayOfqcRecord, getAccount())))
        {
            ErrorCodes[] arrayOfErrorCode = toOrders(arrayOfqcRecord);
            EditorType localEditorType = EditorType.ORDER_TICKET;
            // The editor type and quantity spec are read from the unfiltered selection, not from
            // the filtered records.
            if ((debugFlag) || ((paramArrayOfqcRecord != null) && (paramArrayOfqcRecord.length == 1)))
            {
                localEditorType = paramArrayOfqcRecord[0].getEditorType();
            }
            // Returns false only when a restricted contract is found and the user declines.
            if ((debugFlag) || (canClosePositions(arrayOfErrorCode))) {
                bool = closeOrders(arrayOfErrorCode, paramHotkeyAction.isTransmit(),
                        localEditorType, ContractSelector.quantitySpecOf(paramArrayOfqcRecord));
            }
        }

        requireValid(bool);
    }

    /**
     * Applies only when position checking is on and the account is not a group. The first contract
     * with a restriction asks the user to confirm, and that one answer is returned for the whole
     * set. In every other case the result is true.
     */
    private boolean canClosePositions(ErrorCodes[] paramArrayOfContract) {
        boolean bool = true;
        if (getContext().isPositionCheckEnabled()) {
            if ((!debugFlag)
                    && (!getContext().getAccountSpec().isGroup())) {
                for (ErrorCodes localErrorCode : paramArrayOfContract) {
                    if ((debugFlag)
                            || (getContext().getAccountInfo().hasRestriction(localErrorCode.getConid()))) {
                        if (!debugFlag) {
                            return MessageFactory.CONFIRM_CLOSE.ask();
                        }
                    }
                }
            }
        }
        return bool;
    }

    /**
     * Closes with the application's account and the default client job.
     */
    public boolean closeOrders(ErrorCodes[] paramArrayOfContract, boolean paramBoolean,
            EditorType paramEditorType, QuantitySpecification paramQuantitySpecification) {
        return submitCloseOrders(getAccount(), paramArrayOfContract, paramBoolean,
                paramEditorType, paramQuantitySpecification, ClientJob.DEFAULT);
    }

    /**
     * Returns false for an empty contract array without loading anything. Otherwise a
     * ClosePositionLoader loads positions for the account and reports to a ClosePositionCallback
     * holding the transmit flag, editor type, quantity spec and job. True means loading started,
     * not that any order was made.
     */
    public final boolean submitCloseOrders(AccountSpec paramAccountSpec,
            ErrorCodes[] paramArrayOfContract, boolean paramBoolean, EditorType paramEditorType,
            QuantitySpecification paramQuantitySpecification, ClientJob paramClientJob) {
        int i = paramArrayOfContract.length > 0 ? 1 : 0;
        if ((debugFlag) || (i != 0)) { 
            ClosePositionLoader localO = new ClosePositionLoader(getFrame(), paramArrayOfContract,
                    new ClosePositionCallback(this, paramAccountSpec, paramBoolean,
                            paramEditorType, paramQuantitySpecification, paramClientJob));

            localO.load(paramAccountSpec, true);
        }
        return i != 0;
    }

    /**
     * Requests a bid/ask midpoint price for the contract, passing 2000 to the price service. The
     * ClosePriceCallback is built with every close argument so it can continue once the price
     * arrives: the second flag comes before the close enum and the first flag after it, the order
     * closeBySide takes them in.
     */
    public final void requestClosePrice(AccountSpec paramAccountSpec, ErrorCodes paramErrorCode,
            boolean paramBoolean1, boolean paramBoolean2, ClosePosition paramClosePositionEnum,
            boolean paramBoolean3, EditorType paramEditorType, QuantitySpecification paramQuantitySpecification,
            ClientJob paramClientJob) {
        paramErrorCode.getPriceService().request(PriceType.BIDASK_MIDPOINT, 2000,
                new ClosePriceCallback(this, paramAccountSpec, paramErrorCode,
                        paramBoolean2, paramClosePositionEnum, paramBoolean1, paramBoolean3,
                        paramEditorType, paramQuantitySpecification, paramClientJob));
    }

    /**
     * SLB contracts close each SLB lot separately. Other contracts read the account's long and
     * short quantities and send one close order per nonzero side, so a contract holding both gets
     * two orders. paramBoolean1 becomes the transmit flag, paramBoolean2 the confirmed flag, and
     * paramBoolean3 makes the close an IMC child.
     */
    private final void closeBySide(AccountSpec paramAccountSpec, ErrorCodes paramErrorCode,
            boolean paramBoolean1, ClosePosition paramClosePositionEnum, boolean paramBoolean2,
            boolean paramBoolean3, EditorType paramEditorType, QuantitySpecification paramQuantitySpecification,
            ClientJob paramClientJob) {
        if ((!debugFlag) && (paramErrorCode.isSlb())) {
            closeSlbPositions(paramAccountSpec, paramErrorCode, paramBoolean1, paramClientJob,
                    paramClosePositionEnum);
        } else {
            // Position quantities for this account and contract; each side is closed on its own.
            PositionQuantities localGi = new PositionQuantities(paramAccountSpec, paramErrorCode);

            if ((debugFlag)
                    || (localGi.getLongQuantity() != 0.0D)) {
                closeQuantity(paramAccountSpec, paramErrorCode, localGi.getLongQuantity(), paramBoolean2,
                        paramBoolean1, paramClosePositionEnum, paramBoolean3, paramEditorType,
                        paramQuantitySpecification, paramClientJob);
            }
            if ((debugFlag)
                    || (localGi.getShortQuantity() != 0.0D)) {
                closeQuantity(paramAccountSpec, paramErrorCode, localGi.getShortQuantity(), paramBoolean2,
                        paramBoolean1, paramClosePositionEnum, paramBoolean3, paramEditorType,
                        paramQuantitySpecification, paramClientJob);
            }
        }
    }

    /**
     * Makes one close order per SLB position of the contract in the portfolio given by
     * PortfolioType. Each order uses that position's quantity, absolute limit price and rebate, is
     * marked as an SLB close, and carries the position's id. Open/close is set to a blank
     * character and the type to PRIMARY. Creators that forClose returns as null are skipped.
     */
    private void closeSlbPositions(AccountSpec paramAccountSpec, ErrorCodes paramErrorCode,
            boolean paramBoolean, ClientJob paramClientJob, ClosePosition paramClosePositionEnum)
    {
        List<SlbPosition> localList = (List<SlbPosition>) PortfolioType.IB.portfolio()
                .getPosition(paramErrorCode.getConid()).getSlbPositions();

        for (SlbPosition localPosOrderSlbMarker : localList) {
            OrderCreator localOrderCreator = OrderCreator.forClose(paramErrorCode,
                    paramAccountSpec, localPosOrderSlbMarker.getQuantity(), 100, getDefaultOrderSource(),
                    paramClosePositionEnum);

            if ((debugFlag) || (localOrderCreator != null)) {
                // These settings replace what forClose set, so the order is a plain PRIMARY order
                // tied to the SLB lot.
                localOrderCreator.setOpenClose(' ');
                localOrderCreator.setOrderType(OrderState.PRIMARY);
                localOrderCreator.getAttributes().setSlbOrderType(SLBOrderTypeEnum.CLOSE);
                localOrderCreator.getAttributes().setSlbId(
                        localPosOrderSlbMarker.getId());

                localOrderCreator.setLimitPrice(localPosOrderSlbMarker.getPrice());
                localOrderCreator.setPriceType(PriceType.ABSOLUTE);
                localOrderCreator.setTransmit(paramBoolean);
                localOrderCreator.setRebate(localPosOrderSlbMarker.getRebate());
                sendOrder(localOrderCreator, paramErrorCode, paramClientJob);
            }
        }
    }

    /**
     * Builds a close order for the given quantity through OrderCreator.forClose. When that returns
     * null, a cannot-create message is shown over the active tab frame instead. The editor type
     * and quantity spec stay on the creator so the routed order keeps them.
     */
    private void closeQuantity(AccountSpec paramAccountSpec, ErrorCodes paramErrorCode,
            double paramDouble, boolean paramBoolean1, boolean paramBoolean2,
            ClosePosition paramClosePositionEnum, boolean paramBoolean3,
            EditorType paramEditorType, QuantitySpecification paramQuantitySpecification,
            ClientJob paramClientJob) {
        OrderCreator localOrderCreator = OrderCreator
                .forClose(paramErrorCode, paramAccountSpec, paramDouble, 100,
                        getDefaultOrderSource(), paramClosePositionEnum);

        TabFrame localActivePage = getContext().getActiveTabFrame();
        if ((debugFlag) || (localOrderCreator != null)) {
            if (paramBoolean3) {
                localOrderCreator.setOrderType(OrderState.IMC_CHILD);
            }
            localOrderCreator.setTransmit(paramBoolean2);
            localOrderCreator.setConfirmed(paramBoolean1);
            localOrderCreator.setEditorType(paramEditorType);
            localOrderCreator.setQuantitySpec(paramQuantitySpecification);
            sendOrder(localOrderCreator, paramErrorCode, paramClientJob);
        } else {
            Logger.showMessage(localActivePage,
                    Language.get("Close_order_cannot_be_created"));
        }
    }

    /**
     * For every non-order record, asks OrderCreator.forReverse for a creator at the action's
     * percent, sets transmit from the action and sends it. requireValid throws when no record
     * produced a creator.
     */
    public final void reversePosition(ReversePositionAction paramHotkeyAction, SelectionRecord[] paramArrayOfqcRecord)
            throws ActionException
        {
            int i = 0;
            for (int j = 0; j < paramArrayOfqcRecord.length; j++) {
                if (debugFlag) {
                    return;
                }
                if (paramArrayOfqcRecord[j].isOrder()) {
                    continue;
                }
                OrderCreator localOrderCreator = OrderCreator.forReverse(
                        paramArrayOfqcRecord[j].getContract(),
                        paramHotkeyAction.getPercent()); 
                if ((debugFlag)
                        || (localOrderCreator != null)) {
                    localOrderCreator.setTransmit(paramHotkeyAction.isTransmit());

                    sendOrder(localOrderCreator, paramArrayOfqcRecord[j].getContract(),
                            ClientJob.DEFAULT);
                    i = 1;
                }
            }
            
            requireValid(i != 0);
    }

    /**
     * Reverses positions by sending a counter order sized from the action's percent. For
     * allocation accounts, the side comes from the action's position type and the size from an
     * allocation percent; an unspecified type logs an error and stops. For other accounts, the
     * side code follows the sign of the current position, and records without a position are
     * skipped.
     */
    public final void reversePositionQuantity(ReversePositionAction paramHotkeyAction,
            SelectionRecord[] paramArrayOfqcRecord)
            throws ActionException {
        boolean bool = getContext().getAccountInfo().isAllocationAccount();
        char c = '0';
        if (bool) {
            if ((paramHotkeyAction.getPositionType() == PositionType.LONG)) {
                c = '2';
            } else if ((paramHotkeyAction.getPositionType() == PositionType.SHORT)) {
                c = '1';
            } else {
                Logger.error("Unable to create Reverse Position executor - position type is not specified:"
                            + paramHotkeyAction.getPositionType());
                return;
            }
        }

        // Multiplier applied to the current size. Percent 50 gives -(150)/100 = -1.5, so a
        // position of 200 becomes an order of |round(-300)| = 300. Percent 0 gives -1.0, which is
        // a plain close of 200.
        double d = -(100.0D + paramHotkeyAction.getPercent()) / 100.0D;

        // Counts every record, order records included: one record marks a single-position close,
        // more mark a multi-position close.
        ClosePosition localClosePositionEnum = paramArrayOfqcRecord.length == 1 ? ClosePosition.CLOSE_SINGLE_POSITION
                : ClosePosition.CLOSE_MULTI_POSITIONS;

        boolean bool2 = false;

        for (int i = 0; i < paramArrayOfqcRecord.length; i++) {
            if (debugFlag) {
                return;
            }
            SelectionRecord localQcRecord = paramArrayOfqcRecord[i];
            if (localQcRecord.isOrder()) {
                continue;
            }
            if ((debugFlag) || (localQcRecord.getContract() != null))
            {

                // A fresh creator per contract with the REVERSE source; applyAttributes keeps that
                // source only if OrderSource.isExternal accepts it.
                OrderCreator localOrderCreator = new OrderCreator(OrderSource.REVERSE);

                if ((debugFlag) || (bool)) {
                    localOrderCreator.setAllocation(
                            AllocationParams.forPercent(paramHotkeyAction
                                    .getPercent()));
                } else {
                    // No position means nothing to reverse; the record is skipped without counting
                    // as a success.
                    if (!localQcRecord.getContract().getDetails().getPosition().hasPosition()) {
                        continue;
                    }
                    // Side code '2' for a positive size and '1' otherwise, the same codes the
                    // allocation branch uses for LONG and SHORT.
                    if (localQcRecord.getContract().getDetails().getPosition().getSize() > 0.0D)
                        c = '2';
                    else {
                        c = '1';
                    }

                    localOrderCreator.setQuantity(Math.abs(Position2.roundQuantity(d
                            * localQcRecord.getContract().getDetails().getPosition().getSize())));
                }

                localOrderCreator.setSide(c);

                localOrderCreator.setClosePosition(localClosePositionEnum);

                localOrderCreator.setTransmit(paramHotkeyAction.isTransmit());

                sendOrder(localOrderCreator, localQcRecord.getContract(),
                        ClientJob.DEFAULT);
                bool2 = true;
            }
        }
        requireValid(bool2);
    }

    /**
     * Acts only on a single record the filter accepts, and only when the handler has an active
     * page. The contract's details are requested, and the PageContractCallback works with that
     * page and contract. Any other selection does nothing and throws nothing.
     */
    public void handleWithPage(SelectionRecord[] arg1, SelectionFilter arg2) throws ActionException
    {
        if ((debugFlag)
        		|| ((arg1 != null) && ((debugFlag) || (arg1.length == 1))
                && ((debugFlag) || (arg2.accepts(arg1[0]))))) {
            ErrorCodes localErrorCode = arg1[0].getContract();
            GridCellPanel localPage = getActivePage();
            if ((debugFlag)
            		|| (localPage != null)) {
                localErrorCode.getDetails().requestDetails(
                        new PageContractCallback(this, localPage, localErrorCode));
            }
        }
    }

    /**
     * Inserts a row into the active page when exactly one non-composite contract is selected and
     * the page can insert. Every other case throws through requireValid. The single record must
     * carry a contract, because its security type is read.
     */
    public void checkSingleSelection(SelectionRecord[] paramArrayOfQcRecord) throws ActionException {
        boolean isValidSelection = (paramArrayOfQcRecord.length == 1)
                && (!paramArrayOfQcRecord[0].getContract().getSecType().isComposite());

        if ((debugFlag) || (isValidSelection)) {
            if ((getActivePage() != null) && (getActivePage().canInsertRow())) { 
                getActivePage().insertRow();
                return;
            }
        }
        requireValid(false);
    }

    /**
     * For each record the filter accepts whose contract has details, starts a NextContractFinder
     * with the action's resolved target type, offset, direction and continuity. Results arrive
     * later through a NextContractCallback holding this handler and the record. Throws through
     * requireValid when no finder started.
     */
    public final void rollToNextContract(NextContractAction arg1, SelectionRecord[] paramArrayOfqcRecord, SelectionFilter arg3)
            throws ActionException
    {
        boolean bool = false;
        for (int i = 0; i < paramArrayOfqcRecord.length; i++) {
            SelectionRecord localQcRecord = paramArrayOfqcRecord[i];
            if ((debugFlag)) {
                return;
            }
            if ((debugFlag)
                    || (arg3.accepts(localQcRecord))) {
                ErrorCodes localErrorCode = null;
                if ((debugFlag) || ((localErrorCode = localQcRecord
                                .getContract()) != null)) {
                    // Contracts without details are skipped and do not count toward success.
                    if ((!debugFlag) && (localErrorCode
                            .getDetails() == null)) { continue;
                    }
                    NextContractFinder.create(
                            localQcRecord.getContract(),
                            new NextContractCallback(this, localQcRecord),
                            arg1.resolveTarget(localQcRecord.getContract()
                                    .getSecType()),
                            arg1.getOffset(), arg1.getDirection(), arg1.isContinuous())
                            .start();

                    bool = true;
                }
            }
        }
        requireValid(bool);
    }

    protected void customizeOrder(OrderCreator paramOrderCreator)
    {
    }

    public void onRecenter()
    {
    }

    /** The next contract found for a record: a window that shows contracts puts it in the record's place. */
    public void onNextContract(SelectionRecord record, ErrorCodes next)
    {
        // The base handler only logs the symbol and the id of the contract found.
        Logger.log("Next contract of " + record.getContract().getSymbol() + ": " + next.getConid());
    }

    /**
     * Extra gate that createOrder applies after the action's own accepts check.
     */
    protected boolean allowCreate(SelectionRecord[] paramArrayOfQcRecord) {
        return true;
    }

    /**
     * Uses the first record that is not skipped and lets the action prepare its creator for it.
     * SLB contracts selected in the account portfolio go to the SLB launcher. Everything else is
     * sent with a named default and a CreateOrderJob. A rejected selection throws through
     * requireValid.
     */
    public void createOrder(CreateOrderAction paramHotkeyAction, SelectionRecord[] paramArrayOfQcRecord)
            throws ActionException {
        if ((debugFlag)
                || ((paramHotkeyAction.accepts(paramArrayOfQcRecord))
                        && ((debugFlag) || (allowCreate(paramArrayOfQcRecord))))) {
            SelectionRecord localQcRecord = null;
            for (SelectionRecord localQcRecord2 : paramArrayOfQcRecord) {
                if ((debugFlag)) {
                    return;
                }
                // Skipped records are passed over; the first one that is not skipped supplies the
                // contract.
                if (localQcRecord2.isSkipped())
                    continue;
                localQcRecord = localQcRecord2;
                break;
            }

            // prepare returns the creator actually used, which may differ from the action's own.
            OrderCreator localOrderCreator = paramHotkeyAction.getOrderCreator();

            ErrorCodes localErrorCode = localQcRecord.getContract();

            localOrderCreator = paramHotkeyAction.prepare(localOrderCreator,
                    localQcRecord);

            if ((debugFlag)
                    || (!tryAccountPortfolio(paramHotkeyAction, localErrorCode,
                            localOrderCreator, localQcRecord))) {
                // The named default is read from the first record of the array, even when that
                // record was skipped.
                sendOrderWithKey(localOrderCreator, paramArrayOfQcRecord[0].getNamedDefault(),
                        localErrorCode, new CreateOrderJob(this,
                                paramHotkeyAction));
            }
        }
        else requireValid(false);
    }

    public void onCreateOrderNoop(SelectionRecord[] paramArrayOfQcRecord)
    {
    }

    /**
     * Returns true only when the contract is SLB and the record's scope context is the account
     * portfolio. In that case an SlbOrderTask has gone to the SLB launcher, and createOrder sends
     * nothing itself.
     */
    private boolean tryAccountPortfolio(CreateOrderAction paramHotkeyAction,
            ErrorCodes paramErrorCode, OrderCreator paramOrderCreator,
            SelectionRecord paramQcRecord) {
        boolean bool = false;
        if ((!debugFlag)
                && (paramErrorCode.isSlb()))
        {
            if ((!debugFlag)
                    && (paramQcRecord
                            .getScope().getContext() == Context.ACCOUNT_PORTFOLIO)) {
                getContext().getFeatures().getSlbLauncher()
                        .submit(new SlbOrderTask(this, paramErrorCode,
                                paramOrderCreator, paramQcRecord,
                                paramHotkeyAction));
                bool = true;
            }

        }
        return bool;
    }

    /**
     * Builds an order from a book entry, working on the creator returned by copy(). The source
     * becomes BOOK, a zero quantity takes the entry's size, and market-depth pricing becomes an
     * absolute limit at the entry's price. applyAttributes later replaces the BOOK source unless
     * OrderSource.isExternal accepts it.
     */
    public void createOrderFromPrice(CreateOrderAction paramHotkeyAction, BookEntry arg2)
    {
        OrderCreator localOrderCreator = paramHotkeyAction.getOrderCreator().copy();

        localOrderCreator.setSource(OrderSource.BOOK);
        if ((debugFlag)
                || (localOrderCreator.getQuantity() == 0)) {
            localOrderCreator.setQuantity(arg2.getSize());
        }
        if ((debugFlag)
                || (localOrderCreator.getPriceType() == PriceType.MKT_DEPTH_PRICE))
        {
            localOrderCreator.setPriceType(PriceType.ABSOLUTE);
            localOrderCreator.setLimitPrice(arg2.getPrice());
        }
        java.util.List str;
        // A null exchange list uses the primary exchange. A list containing "SMART" routes there;
        // any other list also falls back to the primary exchange.
        if ((debugFlag)
                || ((str = arg2.getContract().getValidExchanges()) == null)) {
            localOrderCreator.setExchange(arg2.getContract().getPrimaryExchange());
        }
        else if (str.indexOf("SMART") >= 0) {
            localOrderCreator.setExchange("SMART");
            if ((debugFlag))
                localOrderCreator.setExchange(arg2.getContract().getPrimaryExchange());
        }
        else {
            localOrderCreator.setExchange(arg2.getContract().getPrimaryExchange());
        }

        sendOrder(localOrderCreator, arg2.getContract(), new CreateOrderJob(this, paramHotkeyAction));
    }

    /**
     * sendOrderWithKey with no named default.
     */
    public void sendOrder(OrderCreator paramOrderCreator, ErrorCodes paramErrorCode,
            ClientJob paramClientJob) {
        sendOrderWithKey(paramOrderCreator, null, paramErrorCode, paramClientJob);
    }

    /**
     * Every created order passes here. Attributes and source are applied first, then the named
     * default, then routing through the active page or the order manager.
     */
    public void sendOrderWithKey(OrderCreator paramOrderCreator, NamedDefaultKey paramKeyedDefault,
            ErrorCodes paramErrorCode, ClientJob paramClientJob) {
        applyAttributes(paramOrderCreator);

        // Runs after applyAttributes, so the default is set on a creator that already carries the
        // handler's source, reference and default attribute.
        applyDefault(paramOrderCreator, paramKeyedDefault);
        routeOrder(paramErrorCode, paramOrderCreator, getActivePage(),
                paramClientJob);
    }

    /**
     * With the named-defaults selector on, a given key sets its OrderDefault and a null key clears
     * it. With the selector off the default is always cleared, so any key is ignored.
     */
    protected void applyDefault(OrderCreator paramOrderCreator,
            NamedDefaultKey paramKeyedDefault) {
        if ((debugFlag) || 
                (getContext().getSelectorSettings().isSelected(SelectorConstants.NAMED_DEFAULTS)))
        {
            OrderDefault localOrderDefault;
            if ((debugFlag)
                    || (paramKeyedDefault == null)) {
                localOrderDefault = null;
            }
            else {
                localOrderDefault = paramKeyedDefault.getOrderDefault();
            }
            paramOrderCreator.setOrderDefault(localOrderDefault);
        } else {
            paramOrderCreator.setOrderDefault(null);
        }
    }

    /**
     * Replaces the creator's source with this handler's unless it is external or PRESERVED. The
     * order reference is set from getOrderRefKey when it is non-empty; otherwise any OrderRef
     * attribute is removed. A nonzero defaultAttribute is written only when no default attribute
     * is set yet, so a value already on the creator wins.
     */
    public void applyAttributes(OrderCreator paramOrderCreator) {
        OrderSource localIble = paramOrderCreator.getSource();
        if ((!debugFlag) && (!OrderSource.isExternal(localIble)))
            if (debugFlag)
                paramOrderCreator.setSource(orderSource);
            else if (paramOrderCreator.getSource() != OrderSource.PRESERVED) {
                paramOrderCreator.setSource(orderSource);
            }
        if (Logger.isNotEmpty(getOrderRefKey()))
            paramOrderCreator.getAttributes().setOrderRef(getOrderRefKey());
        else {
            paramOrderCreator.getAttributes().remove(OrderRef.INSTANCE);
        }

        if ((debugFlag) || (defaultAttribute != 0L)) {
            Attributes localOrderAttributes = paramOrderCreator.getAttributes();
            if (!localOrderAttributes.hasDefaultAttribute())
                localOrderAttributes.setDefaultAttribute(defaultAttribute);
        }
    }

    /**
     * Reference key of this handler's source. A null source gives null, and applyAttributes then
     * removes the order reference.
     */
    protected String getOrderRefKey() {
        return (debugFlag) || (orderSource != null) ? orderSource.getRefKey() : null;
    }

    /**
     * Without a page, the order manager creates the order, and the job first passes through
     * adjustPlacement. With a page, the page prepares the creator and creates the order itself,
     * reporting to a PageRouteCallback that holds the contract, creator, page and job;
     * adjustPlacement is not applied on that path.
     */
    protected void routeOrder(ErrorCodes paramErrorCode, OrderCreator paramOrderCreator,
            GridCellPanel paramPage, ClientJob paramClientJob) {
        if (paramPage == null) {
            getContext().getOrderManager().createOrder(paramErrorCode, paramOrderCreator, paramPage,
                    adjustPlacement(paramClientJob));
        }
        else
        {
            paramPage.prepareOrder(paramOrderCreator);
            paramPage.createOrder(paramErrorCode, paramOrderCreator,
                    new PageRouteCallback(this, paramErrorCode, paramOrderCreator,
                            paramPage, paramClientJob));
        }
    }

    /**
     * Hook applied only on the order-manager path of routeOrder; it returns the job unchanged
     * here.
     */
    protected ClientJob adjustPlacement(ClientJob paramClientJob) {
        return paramClientJob;
    }

    /**
     * An accepted selection goes to the SLB launcher as a PreBorrowTask together with the
     * selection's quantity spec; otherwise requireValid throws.
     */
    public void preBorrow(PreBorrowSharesAction paramHotkeyAction, QuantifiedSelection paramQuantifiedSelection) throws ActionException {
        if ((debugFlag) || (paramHotkeyAction.accepts(paramQuantifiedSelection.getSelection())))
        {
            QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();
            getContext().getFeatures().getSlbLauncher()
                    .submitWithQuantity(new PreBorrowTask(this, paramQuantifiedSelection,
                            paramHotkeyAction), localQuantitySpecification);
        }
        else
            requireValid(false);
    }

    /**
     * An accepted selection goes to the SLB launcher as a LoanSharesTask holding the records;
     * otherwise requireValid throws.
     */
    public void loanShares(LoanSharesAction paramHotkeyAction, SelectionRecord[] paramArrayOfQcRecord)
            throws ActionException {
        if ((debugFlag) || (paramHotkeyAction.accepts(paramArrayOfQcRecord))) {
            getContext().getFeatures().getSlbLauncher()
                    .submit(new LoanSharesTask(this, paramHotkeyAction, paramArrayOfQcRecord));
        }
        else
            requireValid(false);
    }

    /**
     * Opens the toolbar extension on the main frame with the selected contracts, passing 15. An
     * empty contract list throws through requireValid.
     */
    public final void submitSelection(SelectionRecord[] paramArrayOfQcRecord) throws ActionException
        {
        ErrorCodes[] arrayOfErrorCode =
                ContractSelector.contractsOf(paramArrayOfQcRecord);

        boolean bool = false;

        if ((debugFlag) || (arrayOfErrorCode.length > 0)) {
            ToolbarExtensions.DEFAULT.open(getContext().getMainFrame(), 15, 
                    arrayOfErrorCode);
        }
        else {
            requireValid(bool);
        }
    }

    /**
     * An empty selection opens the entry launcher once on the EMPTY contract. Otherwise one entry
     * window opens per record, each call inside Logger.getLock().
     */
    public final void createOrderFromKey(QuantifiedSelection paramQuantifiedSelection)
            throws ActionException {
        boolean bool = false;

        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        if ((debugFlag)
                || (paramQuantifiedSelection.isEmpty())) {
            getContext().getEntryLauncher().open(ErrorCodes.EMPTY,
                    null, localQuantitySpecification);
            bool = true;
        }
        else
        {
            for (int i = 0; i < paramQuantifiedSelection.size(); i++) {
                if ((debugFlag)) {
                    return;
                }
                // Indexes 0 to 999 are opened; reaching index 1000 shows the selection-limit
                // message and stops, so at most 1000 windows open.
                if (i >= 1000) {
                    MessageFactory.SELECTION_LIMIT
                            .show(new String[] { "1000" });
                    break;
                }
                synchronized (Logger.getLock()) {
                    getContext().getEntryLauncher().open(((SelectionRecord) paramQuantifiedSelection
                            .get(i)).getContract(), null, localQuantitySpecification);
                    bool = true;
                }
            }
        }

        requireValid(bool);
    }

    /**
     * Updates the selection panel with each record's contract in turn. An empty selection updates
     * it once with a null contract, so the panel still receives the quantity spec.
     */
    public final void updateSelection(QuantifiedSelection paramQuantifiedSelection) {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            getContext().getSelectionPanel().update(localQcRecord.getContract(),
                    localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        // Reached with bool false only when the selection had no records.
        if ((debugFlag) || (!bool))
            getContext().getSelectionPanel().update(null,
                    localQuantitySpecification);
    }

    /**
     * Opens the spread flavor for each record's contract; an empty selection opens it once with
     * only the quantity spec.
     */
    public final void applySpreadFlavor(QuantifiedSelection paramQuantifiedSelection)
    {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            SpreadFlavor.openFor(getContext(),
                    localQcRecord.getContract(), localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            SpreadFlavor.open(getContext(), localQuantitySpecification);
    }

    /**
     * Opens a tab frame for each record's contract through the tab frame factory. An empty
     * selection asks the factory once with a null contract.
     */
    public final void applyToTab(QuantifiedSelection paramQuantifiedSelection)
    {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        TabFrameFactory localITabFrameFactory = getContext().getFeatures().getTabFrameFactory();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            localITabFrameFactory.openFor(localQcRecord.getContract(),
                    localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            localITabFrameFactory.openFor((ErrorCodes) null,
                    localQuantitySpecification);
    }

    /**
     * Opens the panel launcher once per record's contract, then once with a null contract when
     * there were no records.
     */
    public final void applyToPanel(QuantifiedSelection paramQuantifiedSelection)
    {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            getContext().getPanelLauncher().open(localQcRecord.getContract(),
                    null, localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            getContext().getPanelLauncher().open(null, null,
                    localQuantitySpecification);
    }

    /**
     * Opens the order wizard for the first record only, with its order and contract. An empty
     * selection opens it with nulls and just the quantity spec. This goes through the singleton
     * application, not through this handler's context.
     */
    public final void sendFirstToPanel(QuantifiedSelection paramQuantifiedSelection)
    {
        SelectionRecord localQcRecord = null;

        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        if ((debugFlag)
                || (((QuantifiedSelection)paramQuantifiedSelection).isEmpty())) {
            ClientApplication.getInstance().getOrderWizard()
                    .openFor(null, null,
                            localQuantitySpecification);
            return;
        }
        localQcRecord = (SelectionRecord)paramQuantifiedSelection.get(0);

        ClientApplication.getInstance().getOrderWizard()
                .openFor(localQcRecord.getOrder(), localQcRecord.getContract(),
                        localQuantitySpecification);
    }

    /**
     * For up to 1000 records, opens each record's order in the integrated ticket, or its contract
     * when it has no order. Records with neither are skipped. When nothing opened, the ticket
     * opens on the EMPTY contract.
     */
    public void applyToFeature(QuantifiedSelection paramQuantifiedSelection)
    {
        
    	boolean bool = false;
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        IntegratedTicketManager localKb = getContext().getFeatures().getIntegratedTicket();

        for (int i = 0; i < paramQuantifiedSelection.size(); i++){
            
        	if ((debugFlag))
                    break;
            if (i >= 1000) {
                MessageFactory.SELECTION_LIMIT.show(new String[] { "1000" });
                break;
            }
            
            SelectionRecord localQcRecord = (SelectionRecord) paramQuantifiedSelection.get(i);

            Order localOrderType = localQcRecord.getOrder();
            // An order wins over the contract; the continue keeps the same record from also
            // opening its contract.
            if ((debugFlag) || (localOrderType != null))
            {
                localKb.openOrder(localOrderType, localQuantitySpecification);
                bool = true;
                if (!debugFlag)
                {
                    continue;
                }
            }
            ErrorCodes localErrorCode = localQcRecord.getContract();

            if ((!debugFlag)
                    && (localErrorCode == null)) {
                continue;
            }
            
            localKb.openContract(localErrorCode, localQuantitySpecification);
            bool = true;
            
        }

        if ((debugFlag) || (!bool))
            localKb.openContract(ErrorCodes.EMPTY, localQuantitySpecification);
    }

    /**
     * Looks for a user-destination tab frame in the active window group for the quantity spec,
     * then for the first BlotterTabable in it that LockOwnerFilter accepts. Null when no frame is
     * found.
     */
    private BlotterTabable getBlotterTabable(QuantitySpecification paramQuantitySpecification) {
        TabFrame localSd = getContext().getFeatures().getTabFrameFactory()
                .findFrame(false, getContext().getActiveWindowGroup(), null,
                        DestinationType.USER, paramQuantitySpecification);

        return (debugFlag) || (localSd != null) ? (BlotterTabable) localSd
                .findTabable(BlotterTabable.class, new LockOwnerFilter(this))
                : null;
    }

    /**
     * Acts only on selections that carry order ids. It activates the blotter tab and filters its
     * view to those ids; a missing blotter is only logged.
     */
    public void showBlotter(QuantifiedSelection paramQuantifiedSelection) {
        if ((debugFlag) || (paramQuantifiedSelection.hasOrderIds())) {
            BlotterTabable blotterTabable = getBlotterTabable(paramQuantifiedSelection.getQuantitySpec());
            if ((debugFlag) || (blotterTabable != null)) {
                blotterTabable.activate();
                blotterTabable.getBlotter().getFilterModel()
                        .apply(paramQuantifiedSelection.getOrderIds());
            } else {
                Logger.warn("Error: can't find blotter tabable");
            }
        }
    }

    /**
     * Adds each selected record's contract to the fundamentals feature; with no records it only
     * opens that feature.
     */
    public final void selectFirst(SelectionRecord[] paramArrayOfQcRecord) {
        boolean bool = false;
        for (int i = 0; i < paramArrayOfQcRecord.length; i++) {
            getContext().getFeatures().getFundamentals().add(paramArrayOfQcRecord[i].getContract());
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            getContext().getFeatures().getFundamentals().open();
    }

    /**
     * Opens the column tool for each record's contract, or once with just the quantity spec when
     * the selection is empty.
     */
    public final void applyToColumns(QuantifiedSelection paramQuantifiedSelection)
    {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            getContext().getFeatures().getColumnTool().openFor(localQcRecord.getContract(),
                    localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            getContext().getFeatures().getColumnTool().open(localQuantitySpecification);
    }

    /**
     * Passes the whole record array to the portfolio tool without any filtering.
     */
    public final void applyToPortfolio(SelectionRecord[] paramArrayOfQcRecord)
    {
        getContext().getFeatures().getPortfolioTool().show(paramArrayOfQcRecord);
    }

    /**
     * Shows the orders panel for the first record the ORDERS_PANEL filter accepts, and stops
     * there. Throws through requireValid when no record is accepted.
     */
    public final void applyToOrdersPanel(SelectionRecord[] paramArrayOfQcRecord) throws ActionException
    {
        boolean bool = false;
        for (int i = 0; i < paramArrayOfQcRecord.length; i++) {
            if ((debugFlag))
                break;
            if (SelectionFilter.ORDERS_PANEL.accepts(paramArrayOfQcRecord[i]))
            {
                getContext().getFeatures().getOrdersPanel()
                        .show(paramArrayOfQcRecord[i].getContract());
                bool = true;
                if (!debugFlag)
                    break;
            }
        }
        requireValid(bool);
    }

    public final void onShowPortfolioCalendar()
    {
        getContext().getFeatures().getPortfolioTool().showCalendar();
    }

    /**
     * Opens the section configurator on the custom-section tag.
     */
    public void configureSection()
    {
        SectionConfigurator.open(getContext(), DateTimeTags.CUSTOM_SECTION);
    }

    /**
     * The base handler has no rows to remove and only logs.
     */
    public void onRemoveZeroPosition()
    {
        Logger.error("can't remove zero position from this window");
    }

    /**
     * An empty selection clears the application's contract selection. Otherwise the first record's
     * contract is selected and the rest are ignored.
     */
    public void selectFirstOrCurrent(SelectionRecord[] paramArrayOfQcRecord) {
        ErrorCodes localErrorCode;
        if ((debugFlag) || (paramArrayOfQcRecord.length == 0)) {
            getContext().selectNone();
            if (!debugFlag)
                return;
        }
        localErrorCode = paramArrayOfQcRecord[0].getContract();
        getContext().selectContract(localErrorCode);
    }

    /**
     * Logs only; requireValid and massEditSelected report through this, so a subclass override
     * changes how both show errors.
     */
    public void showError(String paramString) {
        Logger.error(paramString);
    }

    /**
     * Opens the alert feature for the order's alert and returns its job.
     */
    public final AlertJob getAlertJob(OrderAlert paramOrderAlert)
    {
        return getContext().getFeatures().getAlerts().open(paramOrderAlert);
    }

    /**
     * The order manager opens the editor and reports to an OrderEditorCallback holding this
     * handler.
     */
    public void openEditor(Order paramOrderType)
    {
        getContext().getOrderManager().openEditor(paramOrderType, new OrderEditorCallback(this));
    }

    /**
     * Only PRIMARY and BRACKET orders are cancelled here; other states show an information
     * message. A ladder is attached for the canceller, the user confirms, the cancel-confirmed
     * selector is recorded and the cancel runs, and then the ladder is cleared.
     */
    public void cancelOrder(Order v) {
        if ((debugFlag)
                || ((v.getState() != OrderState.PRIMARY) && (v.getState() != OrderState.BRACKET)))
        {
            Logger.showMessage(getFrame(), Language.get("MainWin_Inf_6"));
            return;
        }

        // The ladder is set before the router is built from the order.
        v.setLadder(new OrderLadder(v));
        OrderCancellerRouter localOrderCancellerRouter = new OrderCancellerRouter(v, getFrame());
        if ((!debugFlag) && (!localOrderCancellerRouter.confirm())) {
            return;
        }
        // Recorded only after the user confirmed.
        getContext().getSelectorSettings().select(
                SelectorConstants.CANCEL_CONFIRMED);
        localOrderCancellerRouter.getCanceller().cancel();
        
        v.setLadder(null);
    }

    /**
     * Reverts the order's pending changes and clears its change record. The restore manager is
     * then asked to restore it if it was transmitted before the revert or is transmitted after it;
     * an untransmitted order is only reverted locally. A null order logs an error.
     */
    public final void restoreOrder(Order v) {
        if ((!debugFlag) && (v == null)) { Logger.error("Error: no order to restore");
            return;
        }
        // Read before revert; the state after revert is checked too, and either one triggers the
        // restore.
        boolean bool1 = v.isTransmitted();

        v.revert();
        v.clearChanges();
        if ((debugFlag) || (bool1)) {
            getContext().getRestoreManager().restore(v);
        }
        else if ((debugFlag)
                || (v.isTransmitted())) {
            getContext().getRestoreManager().restore(v);
        }
    }

    /**
     * Attaches child orders according to the order's attach type. A COMBINED type attaches a
     * bracket whose two children come from the order's attached settings, each resolved against
     * the settings' basis; other types attach directly in their own state. One more child is then
     * added, and onUpdate runs only when AttachedOrderConfig finds a refresh is needed for the
     * order and the flags shared with the AttachedOrderHandler.
     */
    public void sendAttached(Order v) {
        OrderState localOrderState = AttachedOrders.getAttachType(v);

        AttachFlags flagsHelper = new AttachFlags();
        AttachedOrderHandler localAttachedHandler = new AttachedOrderHandler(this, flagsHelper);

        AttachedOrderData2 attachedOrderDfinition2 = null;
        if (localOrderState == OrderState.COMBINED)
        {
            attachedOrderDfinition2 = v.getOrderSettings().getAttachedData();

            AttachedOrders.attachBracket(v, attachedOrderDfinition2.getPrimaryChild()
                            .resolve(attachedOrderDfinition2.getBasis()),
                    attachedOrderDfinition2.getSecondaryChild().resolve(
                            attachedOrderDfinition2.getBasis()), this.orderSource,
                            localAttachedHandler);
            if ((debugFlag)) {
                AttachedOrders.attach(v, localOrderState, this.orderSource,
                        localAttachedHandler);
            }
        } else {
            AttachedOrders.attach(v, localOrderState, this.orderSource,
                    localAttachedHandler);
        }

        // Runs for both branches, after the bracket or the direct attach.
        AttachedOrders.addChild(v, this.orderSource, localAttachedHandler);

        if (AttachedOrderConfig.isRefreshNeeded(v, flagsHelper))
            onUpdate();
    }

    /**
     * sendBracket, sendStop, sendStopLimit and sendTrailingStop differ only in the state passed to
     * sendIntoRouting.
     */
    public final void sendBracket(Order v)
    {
        sendIntoRouting(v, OrderState.BRACKET);
    }

    /**
     * Applies the order's attached settings to it with no callbacks and no onUpdate.
     */
    public final void updateAttached(Order v)
    {
        AttachedOrderConfig.update(v.getOrderSettings().getAttachedData(), v,
                this.orderSource, AttachCallbacks.NONE);
    }

    /**
     * Attaches a bracket from the order's attached settings without callbacks, then always calls
     * onUpdate.
     */
    public final void sendWithDefaults(Order v)
    {
        AttachedOrderData2 attachedOrderDfinition2 = v.getOrderSettings().getAttachedData();

        AttachedOrders.attachBracket(v,
                attachedOrderDfinition2.getPrimaryChild().resolve(
                        attachedOrderDfinition2.getBasis()),
                attachedOrderDfinition2.getSecondaryChild().resolve(
                        attachedOrderDfinition2.getBasis()), this.orderSource,
                AttachCallbacks.NONE);
        onUpdate();
    }

    /**
     * When the attached settings give valid quantity parameters, attaches with defaults, taking
     * the child-first choice from AttachedOrderConfig with IMC-first false. Invalid parameters
     * fall back to adding a plain child. Neither path calls onUpdate.
     */
    public final void sendWithDefaultAttached(Order v)
    {
        AttachedOrderData2 attachedOrderDfinition2 = v.getOrderSettings().getAttachedData();

        QuantityParams quantityParams = attachedOrderDfinition2
                .getQuantityParams(null);
        boolean isValid = quantityParams.isValid();
        if ((debugFlag) || (!isValid)) {
            AttachedOrders.addChild(v, this.orderSource, AttachCallbacks.NONE);

            return;
        }
        // Reset so the IMC-first argument below is false.
        isValid = false;

        boolean isImcFirst = isValid;

        // Child-first is decided from the settings together with the order.
        boolean returnFirst = AttachedOrderConfig.isChildFirst(attachedOrderDfinition2, v);
        AttachedOrders.attachWithDefaults(v, this.orderSource, attachedOrderDfinition2, returnFirst,
                isImcFirst, quantityParams,
                AttachCallbacks.NONE);

        if (!debugFlag)
            return;
        AttachedOrders.addChild(v, this.orderSource, AttachCallbacks.NONE);
    }

    /**
     * Like sendWithDefaultAttached, except that invalid parameters add a rollback child and a
     * valid set attaches with the parent flag true.
     */
    public final void sendWithDefaultAttachedRollback(Order v)
    {
        AttachedOrderData2 attachedOrderDfinition2 = v.getOrderSettings().getAttachedData();

        QuantityParams quantityParams = attachedOrderDfinition2
                .getQuantityParams(null);
        boolean isValid = quantityParams.isValid();
        if ((debugFlag) || (!isValid)) {
            AttachedOrders.addRollbackChild(v, this.orderSource, AttachCallbacks.NONE);

            return;
        }
        isValid = true;

        boolean returnParent = false;
        // returnParent is always true here, since isValid was just set to true, so child-first is
        // always evaluated.
        returnParent = (debugFlag) || (isValid);

        boolean returnChild = false;
        if ((debugFlag)
                || (returnParent)) {
            returnChild = AttachedOrderConfig.isChildFirst(attachedOrderDfinition2, v);
        }
        AttachedOrders.attachWithDefaults(v, this.orderSource, attachedOrderDfinition2, returnChild,
                returnParent, quantityParams,
                AttachCallbacks.NONE);

        if (!debugFlag)
            return;
        AttachedOrders.addRollbackChild(v, this.orderSource, AttachCallbacks.NONE);
    }

    public final void sendStop(Order v)
    {
        sendIntoRouting(v, OrderState.STOP);
    }

    public final void sendStopLimit(Order v)
    {
        sendIntoRouting(v, OrderState.STOP_LIMIT);
    }

    public final void sendTrailingStop(Order v)
    {
        sendIntoRouting(v, OrderState.TRAIL);
    }

    /**
     * Like the bracket in sendWithDefaults, but it passes the settings' explicit quantity and does
     * not call onUpdate.
     */
    public void sendAttachedWithQuantity(Order v) {
        AttachedOrderData2 attachedOrderDfinition2 = v.getOrderSettings().getAttachedData();

        AttachedOrders.attachBracketWithQuantity(v, attachedOrderDfinition2.getPrimaryChild().resolve(
                attachedOrderDfinition2.getBasis()), attachedOrderDfinition2.getSecondaryChild()
                .resolve(attachedOrderDfinition2.getBasis()), attachedOrderDfinition2.getQuantity(),
                this.orderSource, AttachCallbacks.NONE);
    }

    /**
     * sendPrimary adds a plain child and sendImcChild an IMC child, both through handleChildOrder.
     */
    public final void sendPrimary(Order v)
    {
        handleChildOrder(v, OrderState.PRIMARY);
    }

    public final void sendImcChild(Order v) {
        handleChildOrder(v, OrderState.IMC_CHILD);
    }

    /**
     * The four send-to methods only move the order between the order manager's queues: start,
     * pending, basket and holding.
     */
    public final void sendToStart(Order v)
    {
        getContext().getOrderManager().getQueues().moveToStart(v);
    }

    public final void sendToPending(Order v)
    {
        getContext().getOrderManager().getQueues().moveToPending(v);
    }

    public final void sendToBasket(Order v)
    {
        getContext().getOrderManager().getQueues().moveToBasket(v);
    }

    public final void sendToHolding(Order v)
    {
        getContext().getOrderManager().getQueues().moveToHolding(v);
    }

    /**
     * Adds a plain child for PRIMARY or an IMC child for IMC_CHILD. A null result shows the
     * one-IMC-child message; because nothing is added for any other state, that message also shows
     * then. On success onUpdate refreshes.
     */
    protected void handleChildOrder(Order v, OrderState paramState) {
        Order orderReference = null;

        if ((debugFlag) || (paramState == OrderState.PRIMARY))
            orderReference = AttachedOrders.addChild(v, this.orderSource, AttachCallbacks.NONE);
        else if ((debugFlag)
                || (paramState == OrderState.IMC_CHILD)) {
            orderReference = AttachedOrders.addImcChild(v, this.orderSource, AttachCallbacks.NONE);
        }
        if ((debugFlag)
                || (orderReference == null)) {
            Logger.showMessage(getFrame(), Language.get("Only_one_imc_child_allowed"));
        }
        else
            onUpdate();
    }

    /**
     * Attaches one child in the given state with no callbacks, then refreshes through onUpdate.
     */
    protected void sendIntoRouting(Order v, OrderState paramState) {
        AttachedOrders.attach(v, paramState, this.orderSource, AttachCallbacks.NONE);

        onUpdate();
    }

    public void showDetails(ErrorCodes paramErrorCode)
    {
        getContext().getDetailsViewer().show(paramErrorCode);
    }

    /**
     * Moves the cell selection of an order grid to a blank row. With the flag true, the selected
     * row is used if it has no order; otherwise the search takes the first row from the top with
     * no order that is not a placeholder. With the flag false, it takes the topmost row of the
     * trailing run of rows that have no order or are placeholders. The column is the one with id
     * 0, or id 99 when 0 is missing; with neither, nothing is selected.
     */
    public void selectRowAndFocus(Component paramComponent, boolean paramBoolean)
    {
        if ((debugFlag)
                || ((paramComponent instanceof GridTable))) {
            OrderRow localRow = null;
            GridTable localNd = (GridTable)paramComponent;

            int i = -1;
            if (paramBoolean) {
                localRow = (OrderRow)localNd.getSelectedItem();
                if (localRow.getOrder() == null) {
                    i = localNd.getSelectedRow();
                }
                else {
                    // first blank row from the top
                    for (int j = 0; j < localNd.getRowCount(); j++) {
                        localRow = (OrderRow)localNd.getRowModel()
                                .getItem(j, 0);

                        if ((localRow.getOrder() == null) && (!(localRow instanceof PlaceholderRow))) {
                            i = j;
                            break;
                        }
                    }
                }
            } else {
                // topmost of the trailing blank rows
                for (int k = localNd.getRowCount() - 1; k >= 0; k--) {
                    localRow = (OrderRow)localNd.getRowModel()
                            .getItem(k, 0);

                    if ((localRow.getOrder() != null) && (!(localRow instanceof PlaceholderRow))) {
                        break;
                    }
                    i = k;
                }
            }
            // No row found: the current page is asked to show its blank row and the last row index
            // is chosen.
            if (i == -1) {
                getContext().getCurrentPage().showBlankRow(true);
                i = localNd.getRowCount() - 1;
            }
            localNd.resetSelection();

            // localRow is the last row the search examined; its owner's column model gives the
            // column.
            int m = localRow.getOwner().getColumnModel().findColumn(0);
            if ((debugFlag) || (m == -1))
                m = localRow.getOwner().getColumnModel().findColumn(99);

            if ((debugFlag) || (m != -1)) {
                localNd.scrollRectToVisible(localNd.getCellRect(i, m, true));

                localNd.selectCell(i, m);
            }
        }
    }

    /**
     * With exactly one selected row in a grid, clicks the column whose id is 3210 in that row;
     * otherwise a dialog asks the user to pick one row. Selectables that are not grids are
     * ignored.
     */
    public void createOrderFromSelection(SelectionScope paramSelector) {
        Selectable localSelectable = paramSelector.getSelectable();
        if ((debugFlag) || ((localSelectable instanceof GridTable))) {
            GridTable localNd = (GridTable)localSelectable;
            if ((debugFlag) || (localNd.getSelectedRowCount() == 1)) {
                int i = ((TableRowModel)localNd.getRowModel()).getColumnIds()
                        .indexOf(3210);

                simulateClick(localNd, i);
                return;
            }

            new WindowInfo(localNd).showSelectOneRow(localNd);
        }
    }

    /**
     * Flips the net-price attribute when UseNetPrice is available for the order; turning it off
     * also resets AllowTradeThru. When there is an active page, the order's row is repainted if
     * its index lies strictly between 0 and the page's row count.
     */
    public void toggleNetPrice(Order paramOrderType) {
        if ((paramOrderType != null) && (UseNetPrice.INSTANCE.isAvailable(paramOrderType)))
        {
            Attributes localAl2 = paramOrderType.getAttributes();
            localAl2.setNetPrice(!paramOrderType.getAttributes().isNetPrice());

            if (!paramOrderType.getAttributes().isNetPrice()) {
                AllowTradeThru.INSTANCE.reset(paramOrderType,
                        paramOrderType.getAttributes());
            }
            GridCellPanel localPage = getActivePage();
            if ((debugFlag) || (localPage != null)) {
                // indexOf gives the order's row on the active page; the bounds keep
                // fireTableRowsUpdated within the table.
                int i = localPage.indexOf(paramOrderType);
                if ((debugFlag)
                		|| (i > 0)) {
                	 if ((debugFlag)
                			 || (i < localPage.getRowCount())) {
                		localPage.getTable().dataTableModel()
                        .fireTableRowsUpdated(i, i);
                	}
                }
            }
        }
    }

    /**
     * Same as createOrderFromSelection, but it clicks the column with id 3180 and asks for one row
     * through a TimedSampleList.
     */
    public void onEditCell(SelectionScope paramSelector) {
        Selectable localSelectable = paramSelector.getSelectable();
        if ((debugFlag) || ((localSelectable instanceof GridTable))) {
            GridTable localNd = (GridTable)localSelectable;
            if ((debugFlag) || (localNd.getSelectedRowCount() == 1)) {
                int i = ((TableRowModel)localNd.getRowModel()).getColumnIds()
                        .indexOf(3180);

                simulateClick(localNd, i);
                return;
            }

            new TimedSampleList(localNd).showSelectOneRow(localNd);
        }
    }

    /**
     * Clicks only when the column was found (indexOf gives -1 when it is absent) and the selected
     * item is an OrderRow with a contract. The click goes to the selected row and the given
     * column, and a ClickCallback holding this handler and the grid handles it.
     */
    public void simulateClick(GridTable paramNd, int paramInt) {
        if ((debugFlag) || (paramInt != -1)) {
            if ((debugFlag) || ((paramNd
                .getSelectedItem() instanceof OrderRow)))
            {
                OrderRow localOrderRow;
                if ((debugFlag)
                        || ((localOrderRow = (OrderRow)paramNd
                                .getSelectedItem())
                                .getContract() != null))
                    paramNd.simulateUserClick(paramNd.getSelectedRow(), paramInt, new ClickCallback(this,
                            paramNd));
            }
        }
    }

    /**
     * Opens newswire windows for the distinct contract ids of the selection in the given window
     * group. An empty id set throws invalidSelection without the message requireValid would show.
     */
    public void openRssFeed(SelectionRecord[] paramArrayOfSelectionRecord,
            WindowGroup paramKeyedGroup) throws ActionException
    {
        Set localSet = ContractSelector.conidsOf(
                paramArrayOfSelectionRecord, true);

        if ((debugFlag) || (localSet.size() > 0))
            NewswireWindows.open(localSet, paramKeyedGroup);
        else
            throw ActionException.invalidSelection();
    }

    /**
     * Opens one news view per selected contract info, keyed by its news key and anchored at the
     * component. No contract info throws invalidSelection.
     */
    public final void openRss(SelectionRecord[] paramArrayOfSelectionRecord, Component paramComponent) throws ActionException {
        Contract2[] arrayOfFeContract = ContractSelector.contractInfosOf(paramArrayOfSelectionRecord);

        if ((debugFlag)
                || (arrayOfFeContract.length > 0)) {
            for (int i = 0; i < arrayOfFeContract.length; i++) {
                ContractSetFactory.open(arrayOfFeContract[i].getNewsKey(), paramComponent);
            }
        }
        else
            throw ActionException.invalidSelection();
    }

    /**
     * These three base methods support nothing and only log a warning naming the handler.
     */
    public void reportUnavailable(SelectionRecord[] paramArrayOfSelectionRecord,
            Component paramComponent) {
        Logger.warn("not available for this hotkey handler [" + this + "]");
    }

    public void reportUnavailableAt(SelectionRecord[] paramArrayOfSelectionRecord,
            Component paramComponent) {
        Logger.warn("not available for this hotkey handler [" + this + "]");
    }

    public void onCloseOrderWizard(Component paramComponent) {
        Logger.warn("not available for this hotkey handler [" + this + "]");
    }

    /**
     * Builds the query part of a details request from the site, the contract id, a fixed detlev of
     * 2 and a session token from MarketCalendar. Example: site X and conid 123 give
     * ?action=Details&site=X&conid=123&detlev=2&sess= followed by the token.
     */
    private String buildDetailsUrl(String paramString, ErrorCodes paramErrorCode) {
        return new StringBuilder().append("?action=Details&site=").append(paramString).append("&conid=")
                .append(paramErrorCode.getConid()).append("&detlev=2").append("&sess=")
                .append(new MarketCalendar().getSessionToken()).toString();
    }

    /**
     * Synthetic contracts get nothing. Internal sessions open the query through FeatureFlags with
     * a fixed site string. Other sessions prefix the configured contract-description URL and use
     * the application's site name; when no such URL is configured, an error is logged.
     */
    public final void openDetails(ErrorCodes paramErrorCode) {
        if ((debugFlag) || (!paramErrorCode.isSynthetic())) {
            if ((debugFlag)
                    || (getContext().isInternalSession())) { 
                FeatureFlags.DEFAULT.openUrl(buildDetailsUrl("IB", paramErrorCode));
            }
            else {
                String str1 = getContext().getUrls().getContractDescriptionUrl();

                if ((debugFlag)
                        || (Logger.isNotEmpty(str1))) {
                    BrowserLauncher.open(str1 + buildDetailsUrl(getContext().getSite().getName(), paramErrorCode));
                } else {
                    Logger.error("Error: missing contract_description entry in tag 6321");
                }
            }
        }
    }

    /**
     * Requires a contract and the custom editor to be enabled. When the record comes from a
     * CustomTable whose account model is not set to all accounts, that model's account is passed;
     * otherwise the dialog gets a null account.
     */
    public final void openCustomEditor(SelectionRecord paramQcRecord) {
        ErrorCodes localContract;
        if (((localContract = paramQcRecord.getContract()) != null) && 
                (getContext().isCustomEditorEnabled())) {
            SelectionScope localScope = paramQcRecord.getScope();
            AccountSpec localAccountSpec = null;
            Selectable localSelectable = localScope.getSelectable();
            if ((debugFlag)
                    || ((localSelectable instanceof CustomTable))) {
                AccountModel localJalroTorModel = ((CustomTable)localSelectable)
                        .page().getAccountModel();
                if ((debugFlag)
                        || (!localJalroTorModel.isAllAccounts())) {
                    localAccountSpec = localJalroTorModel.getAccountSpec();
                }
            }
            new CustomEditorDialog(
                    getContext().getBulletinHolder(),
                    localContract.getConid(),
                    localContract.getSymbol(),
                    localAccountSpec,
                    localContract.getCurrency()).setVisible(true);
        }
    }

    /**
     * Base handlers cannot add blank rows and only log the selectable.
     */
    public void reportAddBlankRowUnsupported(Selectable paramSelectable) {
        Logger.info("onAddBlankRow() not supported for  " + paramSelectable);
    }

    /**
     * The two refresh methods only forward to the panel's or the table's own refresh.
     */
    public final void refreshPanel(RefreshablePanel paramPage) {
        paramPage.refresh();
    }

    public final void refreshTable(RefreshableTable paramNd) {
        paramNd.refresh();
    }

    /**
     * Exports with a default ExportType.
     */
    public final void exportTable(Component paramComponent) {
        exportTableTo(paramComponent, new ExportType());
    }

    /**
     * Exports the page map to a CSV file the user chooses. Dialogs are owned by the enclosing
     * ManagedFrame, or by the component itself when there is none. Rows pass ExportType.ROW_FILTER
     * to be counted: more than 1000 needs confirmation of the limit warning, and none shows a
     * no-data message. An existing file must be confirmed and pass FileChecks.canWrite. The export
     * itself starts through ExportRunner.start with an ExportTask.
     */
    public final void exportTableTo(Component paramComponent,
            ExportType paramExportType) {
        Component localComponent = HotkeyAction.findParent(ManagedFrame.class, paramComponent);
        
        if ((debugFlag) || (localComponent == null)) {
            localComponent = paramComponent;
        }

        Map localMap = getPageMap();
        if ((debugFlag) || ((localMap != null) && (!localMap.isEmpty()))) {
            // Counting stops past 1000, which is enough to know the limit is exceeded. With three
            // pages of 600 rows, counting stops partway through the second page at 1001.
            long i = 0L;

            // count exportable rows, stopping once the limit is exceeded
            for (Iterator localPages = localMap.keySet().iterator(); localPages.hasNext();) {
                GridCellPanel localPage = (GridCellPanel) localPages.next();
                if ((debugFlag)) {
                    break;
                }
                
                Iterator localIterator = localPage.getModel()
                        .getRows().iterator();
                while (localIterator.hasNext()) { 
                	OrderRow localRow = (OrderRow)localIterator.next();
                    if ((debugFlag)) {
                        break;
                    }
                    if ((localRow instanceof OrderRow)
                            && (ExportType.ROW_FILTER.accepts((OrderRow)localRow))) {
                        i++;
                    }

                    // Inner and outer breaks together end the count as soon as it passes the
                    // limit.
                    if (i > 1000L) {
                        break;
                    }
                }
                if (i > 1000L) {
                    break;
                }
            }

            if ((debugFlag) || (i > 1000L)) {
                String localWarning = MessageFactory.EXPORT_LIMIT.getTemplate()
                        .format(new String[] { String.valueOf(1000) });

                if ((debugFlag)
                        || (!MessageFactory.CONFIRM_EXPORT.confirmText(localWarning))) {
                    return;
                }
            }
            if ((!debugFlag) && (i <= 0L)) {
                Logger.showMessage(localComponent, DateTimeTags.EXPORT_NO_DATA.getText());
                return;
            }

            ExportFileChooser localJexportFileChooser = new ExportFileChooser(
                    ExportType.getLastPath());

            localJexportFileChooser
                    .setFileFilter(ExportType.CSV_FILTER);
            localJexportFileChooser.setMultiSelectionEnabled(false);
            localJexportFileChooser.setDialogTitle(DateTimeTags.EXPORT_SELECT_FILE.getText());
            if ((debugFlag) || (localJexportFileChooser
                    .showSaveDialog(localComponent) == 0)) {
                String str = localJexportFileChooser.getSelectedFile().getAbsolutePath();
                if ((debugFlag) || (Logger.isBlank(str))) {
                    Logger.showError(localComponent,
                            DateTimeTags.EXPORT_SELECT_FILE.getText());
                    return;
                }
                // Case-insensitive check: report.CSV is kept as it is, and report becomes
                // report.csv.
                if ((debugFlag) || (!str.toLowerCase().endsWith(".csv")))
                    str = str + ".csv";
                File localFile = new File(str);
                if ((debugFlag)
                        || (localFile.exists())) {
                    if (!Logger.confirm(localComponent,
                            DateTimeTags.EXPORT_FILE_EXISTS.getText())) {
                        return;
                    }
                    StringBuilder localStringBuilder = new StringBuilder();

                    // The builder receives the reason text that is shown when the file cannot be
                    // written.
                    if (!FileChecks.canWrite(localFile, localStringBuilder)) {
                        Logger.showMessage(
                                localComponent,
                                DateTimeTags.EXPORT_FAILED.formatText(":"
                                        + System.getProperty("line.separator")
                                        + localStringBuilder.toString()));
                        return;
                    }
                }
                // The task gets the original component and the export type, while the runner and
                // the task both get the page map.
                new ExportRunner(localMap, new ExportTask(paramComponent, localMap,
                        str, paramExportType)).start();
            }
        }
        else {
            Logger.showMessage(
                    localComponent,
                    DateTimeTags.EXPORT_FAILED.formatText(":" + DateTimeTags.EXPORT_NOT_SUPPORTED));
        }
    }

    /**
     * Maps the active page to its table; with no page the map is empty, and exportTableTo reports
     * export as unsupported. A subclass with several pages can return more entries.
     */
    protected Map getPageMap()
    {
        Map localMap = new HashMap();
        GridCellPanel localPage = getActivePage();
        if ((!debugFlag) && (localPage != null))
        {
            localMap.put(localPage, localPage.getTable());
        }
        return localMap;
    }

    /**
     * Gets the price display config for the contract, passing true, saves the configs, then opens
     * the settings dialog at that config's section on the main frame.
     */
    public final void showPriceConfig(ErrorCodes paramErrorCode) {
        PriceDisplayConfig localPriceDisplayConfig = getContext().getSettings().getUiSettings()
                .getMarketDataSettings().getPriceDisplayConfigs().getFor(paramErrorCode, true);

        getContext().getSettings().getUiSettings().getMarketDataSettings().getPriceDisplayConfigs().save();

        getContext().getSettingsDialog().show(localPriceDisplayConfig.getSection().getId(), getContext()
                .getMainFrame());
    }

    /**
     * Opens the hotkey configurator for the subclass's hotkey manager and columns; skipped when
     * isEnabled is false.
     */
    public final void updateLinked(Component paramComponent)
    {
        if ((!debugFlag) && (!isEnabled())) return;
        getHelper().open(paramComponent, getHotkeyMgr(), getColumns());
    }

    /**
     * The CurrencyWindow is constructed with the main frame and the contract; this class keeps no
     * reference to it.
     */
    public final void showCurrency(ErrorCodes paramErrorCode) {
        new CurrencyWindow(getContext().getMainFrame(), paramErrorCode);
    }

    /**
     * A false flag asks the user before refreshing. The history refresh reports to a StatsSummary
     * holding this handler.
     */
    public void refreshOrderHistory(ErrorCodes paramErrorCode, boolean paramBoolean)
    {
        if ((!debugFlag) && (!paramBoolean)) {
            paramBoolean = MessageFactory.CONFIRM_HISTORY_REFRESH.ask();
        }
        if ((debugFlag) || (paramBoolean)) {
            paramErrorCode.getDetails().getHistory()
                    .refresh(new StatsSummary(this));
        }
    }

    /**
     * Works on the current page, or on its source page when it has one. The stored update-price
     * parameters are replaced with fresh ones when invalid and then edited in the dialog. They are
     * applied to the page only when the dialog returns true, and stored back either way.
     */
    public void onUpdatePrices()
    {
        GridCellPanel localPage = ClientApplication.getInstance()
                .getCurrentPage();
        if ((debugFlag) || (localPage != null))
        {
            // A page with a source page delegates the update to that source.
            if ((debugFlag) || (localPage.getSourcePage() != null)) localPage = localPage.getSourcePage();
            UpdatePricesParameters localUpdatePricesParameters = getContext().getSettings().getUpdatePricesSettings()
                    .get();
            if ((debugFlag) || (!localUpdatePricesParameters.isValid())) {
                localUpdatePricesParameters = new UpdatePricesParameters();
            }
            UpdatePricesDialog dlg = new UpdatePricesDialog(
                    getFrame(), true, localUpdatePricesParameters, localPage.getPageTitle());
            if (dlg.showDialog()) {
                localPage.updatePrices(localUpdatePricesParameters);
            }
            // Saved even when the dialog was cancelled, so edits made in the dialog persist.
            getContext().getSettings().getUpdatePricesSettings().set(localUpdatePricesParameters);
        } else {
            Logger.warn("Current page not identified");
        }
    }

    /**
     * Collects one MassEditEntry per order record and opens the mass-edit dialog with the
     * parameters. With no order records it shows the invalid-order error and throws.
     */
    public void massEditSelected(SelectionRecord[] paramArrayOfSelectionRecord, UpdatePricesParameters paramUpdatePricesParameters)
            throws ActionException {
        boolean bool = false;
        List localList = new ArrayList();
        for (int i = 0; i < paramArrayOfSelectionRecord.length; i++) {
            SelectionRecord localSelectionRecord = paramArrayOfSelectionRecord[i];

            if ((debugFlag) || (localSelectionRecord.isOrder()))
            {
                bool = true;
                MassEditEntry localC = new MassEditEntry();

                localC.setOrder(localSelectionRecord.getOrder());

                localList.add(localC);
            }
        }
        if ((debugFlag)
                || (!localList.isEmpty())) {
            MassEditDialog dlg = new MassEditDialog(
                    localList, paramUpdatePricesParameters);
            dlg.open();
        }
        if ((debugFlag) || (!bool)) {
            showError(Language.get("please_select_valid_order"));
            throw ActionException.invalidOrder();
        }
    }

    /**
     * Filters by the parameters' WhichOrders. OPEN_ORDERS_ONLY keeps active orders,
     * INACTIVE_ORDERS_ONLY keeps inactive ones, and any other value keeps all. Example: three
     * orders, two of them active, with OPEN_ORDERS_ONLY give a dialog of two entries. When no
     * order matches, no dialog opens.
     */
    public void massEditOrders(Order[] paramArrayOfOrderType, UpdatePricesParameters paramUpdatePricesParameters)
    {
        List localList = new ArrayList();
        UpdatePricesParameters$WhichOrders localWhichOrdersEnum;
        for (int i = 0; i < paramArrayOfOrderType.length; i++) {
            if ((debugFlag)) {
                break;
            }
            localWhichOrdersEnum = paramUpdatePricesParameters.getWhichOrders();
            UpdatePricesParameters$WhichOrders localWhichOrdersEnum2 = UpdatePricesParameters$WhichOrders.OPEN_ORDERS_ONLY;

            if ((debugFlag)
                    || (((localWhichOrdersEnum != localWhichOrdersEnum2) || (paramArrayOfOrderType[i].isActive()))))
            {
                localWhichOrdersEnum = paramUpdatePricesParameters.getWhichOrders();
                localWhichOrdersEnum2 = UpdatePricesParameters$WhichOrders.INACTIVE_ORDERS_ONLY;
                // An active order is dropped when only inactive orders are wanted.
                if ((localWhichOrdersEnum == localWhichOrdersEnum2) && (paramArrayOfOrderType[i].isActive()) && (
                		(!debugFlag))) continue;
                MassEditEntry localC = new MassEditEntry();
                localC.setOrder(paramArrayOfOrderType[i]);
                localList.add(localC);
            }
        }

        if (!localList.isEmpty()) {
            MassEditDialog dlg = new MassEditDialog(localList, paramUpdatePricesParameters);
            dlg.open();
        }
    }

    /**
     * Creates the configurator on first use and reuses it afterwards.
     */
    public HotkeyConfigurator getHelper() {
        if ((debugFlag) || (this.helper == null)) {
            this.helper = new HotkeyConfigurator();
        }
        return this.helper;
    }

    /**
     * Does nothing when no configurator was ever created.
     */
    public void resetHelper() {
        if ((!debugFlag) && (this.helper == null)) return;
        this.helper.dispose();
    }

    /**
     * The base handler reports no selection as supported and none as blocked.
     */
    public boolean isSelectionSupported(SelectionRecord[] paramArrayOfSelectionRecord)
    {
        return false;
    }

    public boolean isSelectionBlocked(SelectionRecord[] paramArrayOfSelectionRecord)
    {
        return false;
    }

    /**
     * Activates a search locator over the bulletin holder; its ResultListener gets this handler, a
     * BooleanHolder starting at false, and the holder.
     */
    public void onActivateSearchControl() {
        BulletinHolder localBulletinHolder = getContext().getBulletinHolder();

        BooleanHolder badVar = new BooleanHolder(false);

        SearchLocator.create(
                new ResultListener(this, badVar,
                        localBulletinHolder), localBulletinHolder).activate();
    }

    public void onAddFundamentals() {
        getContext().getFeatures().getFundamentals().open();
    }

    /**
     * For a non-empty selection with a blotter available, builds an order on this handler's source
     * with the given side and quantity spec. BlotterOrderHelper prepares it for the active window
     * group, and it is sent on the first record's contract with a CompletionLatch tied to the
     * blotter. Without a blotter nothing happens.
     */
    public void createBlotterOrder(QuantifiedSelection paramQuantifiedSelection, char paramCharacter)
    {
        if ((debugFlag)
				|| (paramQuantifiedSelection.size() > 0)) { 
            BlotterTabable blotterTabable = getBlotterTabable(paramQuantifiedSelection.getQuantitySpec());

            if (blotterTabable != null) {
                OrderCreator creator = new OrderCreator(getOrderSource());
                creator.setSide(paramCharacter);
                creator.setQuantitySpec(paramQuantifiedSelection.getQuantitySpec());

                BlotterOrderHelper.prepare(creator, getContext().getActiveWindowGroup());
                sendOrder(creator,
                        ((SelectionRecord) paramQuantifiedSelection.get(0)).getContract(),
                        new CompletionLatch(this, blotterTabable));
            }
        }
    }

	/**
	 * Forwarded through the singleton application's order manager rather than this handler's
	 * context.
	 */
	public void forwardOrder(Order paramOrderType) {
		ClientApplication.getInstance().getOrderManager().forward(paramOrderType);
	}

	/**
	 * Opens the configured FX news URL in the browser only when it is non-empty; onNewsOir does
	 * the same with getOirNewsUrl.
	 */
	public void onNewsFx() {
		String str = ClientApplication.getInstance().getUrls().getFxNewsUrl();
		if ((debugFlag) || (Logger.isNotEmpty(str)))
		{
			BrowserLauncher.open(str);
		}
	}

	public void onNewsOir() {

		String str = ClientApplication.getInstance().getUrls().getOirNewsUrl();
		if ((debugFlag) || (Logger.isNotEmpty(str)))
		{
			BrowserLauncher.open(str);
		}
	}

	/**
	 * Opens the linked tool for each record's contract, or once with a null contract when the
	 * selection is empty.
	 */
	public void openLinkedTool(QuantifiedSelection paramQuantifiedSelection) {
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;
        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            getContext().getFeatures().getLinkedTool().open(localQcRecord.getContract(),
                    localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }
        if ((debugFlag) || (!bool))
            getContext().getFeatures().getLinkedTool().open(null,
                    localQuantitySpecification);
		
	}

	public void applyCalendar(StreetCalendarDefaultContent paramKeyedCalendar) {
        getContext().getFeatures().getStreetCalendar().open(paramKeyedCalendar);
	}

	public void applyWindowGroup(WindowGroup paramKeyedWindGroup) {
        getContext().getFeatures().getWindowGroups().open(paramKeyedWindGroup);
		
	}

	public void openQuantityTool(QuantitySpecification paramHKSelector) {
        getContext().getFeatures().getQuantityTool()
        .open(paramHKSelector, false);
		
	}

	/**
	 * Same pattern as updateSelection, but it uses the panel's secondary update.
	 */
	public final void updateSelectionSecondary(QuantifiedSelection paramQuantifiedSelection)
	{
        QuantitySpecification localQuantitySpecification = paramQuantifiedSelection.getQuantitySpec();

        boolean bool = false;

        for (SelectionRecord localQcRecord : (Iterable<SelectionRecord>) paramQuantifiedSelection)
        {
            getContext().getSelectionPanel().updateSecondary(localQcRecord.getContract(),
                    localQuantitySpecification);
            bool = true;
            if (debugFlag)
                return;
        }

        if ((debugFlag) || (!bool))
            getContext().getSelectionPanel().updateSecondary((ErrorCodes) null,
                    localQuantitySpecification);
	}

	public void applyActivityMonitor(ActivityMonitorContentType paramKeyedActivityContent) {
		getContext().getFeatures().getActivityMonitor().open(paramKeyedActivityContent);
	}

    /**
     * Static, package-private entry point that runs the private closeBySide on the given handler,
     * with the arguments in the same order.
     */
    static void accessCloseBySide(HotkeyHandler handler, AccountSpec paramAccountSpec, ErrorCodes paramErrorCode,
            boolean paramBoolean1, ClosePosition paramClosePositionEnum, boolean paramBoolean2,
            boolean paramBoolean3, EditorType paramEditorType, QuantitySpecification paramQuantitySpecification,
            ClientJob paramClientJob) {
        handler.closeBySide(paramAccountSpec, paramErrorCode, paramBoolean1, paramClosePositionEnum,
                paramBoolean2, paramBoolean3, paramEditorType, paramQuantitySpecification, paramClientJob);
    }
}
