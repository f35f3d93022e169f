/*
 * Builds the View menu of the client. buildMenu first creates every item through the static
 * factory methods and stores each in a field, then adds the items in a fixed order under section
 * headings, leaving out those whose feature check fails. Most factories hand a tag, a MenuKey
 * value and a page action to createItem, and a few also pass a default action or attach a
 * listener. refresh needs the chart provider that buildMenu fetches: it updates that provider,
 * applies menuListener to the application and resets item borders. The public getters and the
 * package-level static accessors expose the stored items.
 */
package jclient.action.ui2menu;

import feature.optionchain.ShowOptionChainAction;
import feature.selector.SelectionAction;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import jclient.ApplicationMode;
import jclient.BulletinHolder;
import jclient.ClientApplication;
import jclient.action.ActionMenu;
import jclient.action.ClientProvider;
import jclient.action.SelectorLauncher;

import feature.selector.SelectorConstants;

import pelbetec.ShowAggBookAction;

import veldaren.MnemonicMenu;

import trader.common.MenuKey;
import trader.common.tag.DateTimeTags;
import trader.tab.TabModel;

import obtator.jutils.DebugFlags;

public class ViewMenu extends ActionMenu
{
    /**
     * Chart provider taken from the ChartSupport service in buildMenu; it is null until then, and
     * refresh calls update on it.
     */
    private ClientProvider chartAction;
    private JMenuItem orderItem;
    private JMenuItem tradeItem;
    private JMenuItem newOrderItem;
    private JMenuItem portfolioItem;
    private JMenuItem alertItem;
    private JMenuItem summaryItem;
    private JMenuItem watchItem;
    private JMenuItem scannerItem;
    private JMenuItem newsItem;
    private JMenuItem bookItem;
    private JMenuItem statusItem;
    private JMenuItem chainItem;
    private JMenuItem gridItem;
    private JMenuItem accountItem;
    private JMenuItem depthItem;
    private JMenuItem levelItem;
    private JMenuItem marketItem;
    private JMenuItem quoteItem;
    private JMenuItem timeItem;
    private JMenuItem pageItem;
    private JMenuItem tableItem;
    private JMenuItem reportItem;
    private JMenuItem aggItem;
    private JMenuItem diagItem;
    /**
     * Created in the constructor with this menu and applied to the client application on every
     * refresh.
     */
    private CompletionLatch menuListener;

    /**
     * Like every item getter here, this returns null before buildMenu runs. Afterwards it returns
     * the item even when buildMenu left it out of the menu, since items are created before any
     * feature check.
     */
    public JMenuItem getOrderItem() {
        return orderItem;
    }

    public JMenuItem getPortfolioItem() {
        return portfolioItem;
    }

    public JMenuItem getSummaryItem() {
        return summaryItem;
    }

    public JMenuItem getWatchItem() {
        return watchItem;
    }

    public JMenuItem getScannerItem() {
        return scannerItem;
    }

    public JMenuItem getNewsItem() {
        return newsItem;
    }

    public JMenuItem getAccountItem() {
        return accountItem;
    }

    public JMenuItem getDepthItem() {
        return depthItem;
    }

    public JMenuItem getLevelItem() {
        return levelItem;
    }

    public JMenuItem getMarketItem() {
        return marketItem;
    }

    public JMenuItem getQuoteItem() {
        return quoteItem;
    }

    public JMenuItem getTimeItem() {
        return timeItem;
    }

    public JMenuItem getPageItem() {
        return pageItem;
    }

    public JMenuItem getTableItem() {
        return tableItem;
    }

    public JMenuItem getReportItem() {
        return reportItem;
    }

    public JMenuItem getDiagItem() {
        return diagItem;
    }

    /**
     * Passes the VIEW_MENU tag to ActionMenu; the items themselves are created later, in
     * buildMenu.
     */
    public ViewMenu(BulletinHolder bulletinHolder) {
        super(bulletinHolder, DateTimeTags.VIEW_MENU);
        menuListener = new ResearchView(this);
    }

    /** The form MenuRegistry builds menus with. */
    public ViewMenu(jclient.ClientView view) {
        // The cast throws ClassCastException if the given view is not also a BulletinHolder.
        this((BulletinHolder) view);
    }

    @Override
    public boolean isTopLevelMenu() {
        return true;
    }

    @Override
    public void buildMenu() {
        boolean flag = MenuFlags.flag;
        // The base build runs before any item is made, and the chart provider is looked up next
        // because the chart item and the chart menu item both need it.
        super.buildMenu();
        chartAction = ((ChartSupport) getBulletinHolder().getServices().get(ChartSupport.class)).getProvider();
        ClientApplication clientApplication = getClientApplication();
        BulletinHolder bulletinHolder = getBulletinHolder();
        TabModel tabModel = clientApplication.getTabModel();
        // Every item is created here, before any visibility check, so each field is filled whether
        // or not the item is added below. Factory and field names differ: diagItem holds the item
        // from newReportItem, and statusItem the one from newDiagStatusItem.
        diagItem = newReportItem();
        aggItem = newAggItem();
        orderItem = newOrderItem();
        watchItem = newPageItem();
        tradeItem = newQuoteItem();
        newOrderItem = newDataItem(clientApplication, bulletinHolder);
        portfolioItem = newGridItem();
        scannerItem = newScannerItem(clientApplication, true);
        newsItem = newNewsItem();
        bookItem = newWorkspaceItem();
        statusItem = newDiagStatusItem();
        gridItem = newStatusItem();
        chainItem = newChainItem();
        alertItem = newWatchItem(clientApplication);
        accountItem = newChartItem(chartAction, true);
        tableItem = newTableItem();
        reportItem = newMarketDepthItem();
        depthItem = newDepthItem(tabModel, true);
        levelItem = newLevelItem(tabModel, true);
        marketItem = newOrderEntryItem();
        quoteItem = newPositionItem();
        timeItem = newAlertItem(tabModel, true);
        pageItem = newAccountItem(tabModel, true);
        summaryItem = newSummaryItem();
        // Each condition is read at the end of one block and tested at the start of the next. This
        // report setting decides diagItem, isAggEnabled decides aggItem, and
        // ShowAggBookAction.isAvailable decides statusItem.
        boolean visibleFlag = getClientApplication().getConfig().isReportEnabled();
        if (!flag) {
            if (visibleFlag) {
                add(diagItem);
            }
            // The chart section, tied to FINANCIAL_DATA mode, holds a chart menu item built with
            // its default action.
            addSection(DateTimeTags.CHART_SECTION, ApplicationMode.FINANCIAL_DATA);
            add(newChartMenuItem(clientApplication, chartAction, true));
            visibleFlag = getClientApplication().getConfig().isAggEnabled();
        }
        if (!flag) {
            if (visibleFlag) {
                add(aggItem);
            }
            visibleFlag = ShowAggBookAction.isAvailable();
        }
        if (!flag) {
            if (visibleFlag) {
                add(statusItem);
            }
            add(orderItem);
            // Watch section for TRADING mode: watchItem, tradeItem, newOrderItem and portfolioItem
            // are always added, and scannerItem only if isScannerAvailable holds.
            addSection(DateTimeTags.WATCH_SECTION, ApplicationMode.TRADING);
            add(watchItem);
            add(tradeItem);
            add(newOrderItem);
            add(portfolioItem);
            visibleFlag = clientApplication.isScannerAvailable();
        }
        if (!flag) {
            if (visibleFlag) {
                add(scannerItem);
            }
            addSection(DateTimeTags.NEWS_SECTION, ApplicationMode.FINANCIAL_DATA);
            // Option-chain availability decides whether bookItem, the workspace item, goes in
            // ahead of newsItem.
            visibleFlag = ShowOptionChainAction.isAvailable();
        }
        boolean flag2;
        gridBlock: {
            if (!flag) {
                if (visibleFlag) {
                    add(bookItem);
                }
                add(newsItem);
                if (flag) {
                    add(chainItem);
                    flag2 = clientApplication.isWatchAvailable();
                    break gridBlock;
                }
                // With a grid restriction, gridItem and chainItem are added together only when
                // isGridAllowed holds; without a restriction both are always added. For example,
                // restricted but not allowed leaves both out.
                visibleFlag = clientApplication.hasGridRestriction();
            }
            if (visibleFlag) {
                flag2 = clientApplication.isGridAllowed();
                if (!flag) {
                    if (flag2) {
                        add(gridItem);
                        add(chainItem);
                    }
                    // flag2 is reused from here: it carries isWatchAvailable, which decides
                    // alertItem, the watch item with the selector listener.
                    flag2 = clientApplication.isWatchAvailable();
                }
            } else {
                add(gridItem);
                add(chainItem);
                flag2 = clientApplication.isWatchAvailable();
            }
        }
        if (!flag) {
            if (flag2) {
                add(alertItem);
            }
            add(accountItem);
            // The table section holds tableItem. reportItem, built by newMarketDepthItem, follows
            // only if market depth is enabled in the config.
            addSection(DateTimeTags.TABLE_SECTION, ApplicationMode.FINANCIAL_DATA);
            add(tableItem);
            flag2 = getClientApplication().getConfig().isMarketDepthEnabled();
        }

        if (!flag) {
            if (flag2) {
                add(reportItem);
            }
            // Depth section for TRADING mode. marketItem, the order-entry item, is added only when
            // order entry is available, while quoteItem is always added.
            addSection(DateTimeTags.DEPTH_SECTION, ApplicationMode.TRADING);
            add(depthItem);
            add(levelItem);
            flag2 = clientApplication.isOrderEntryAvailable();
        }
        summaryBlock: {
            if (!flag) {
                if (flag2) {
                    add(marketItem);
                }
                add(quoteItem);
                // The TIME tag serves as the section heading here, the same tag newAlertItem gives
                // its item.
                addSection(DateTimeTags.TIME, ApplicationMode.TRADING);
                add(timeItem);
                add(pageItem);
                if (flag) {
                    break summaryBlock;
                }
                flag2 = clientApplication.isSummaryAvailable();
            }
            // Only the summary heading depends on isSummaryAvailable; summaryItem itself is added
            // either way.
            if (flag2) {
                addSection(DateTimeTags.SUMMARY_SECTION, ApplicationMode.TRADING);
            }
            add(summaryItem);
            // the currency-pair grid (feature.fx.matrix)
            JMenuItem fxMatrixItem = new JMenuItem(jclient.page.PageActions.FX_MATRIX);
            // Built directly rather than through createItem, so it gets no MenuKey; setText
            // replaces the name the action gives the item.
            fxMatrixItem.setText("FX Matrix");
            add(fxMatrixItem);
            // an advisor's groups and profiles, and the check of them
            if (clientApplication.isAdvisor()) {
                // Advisor entries come last, after a separator, and only when the application
                // reports an advisor.
                addSeparator();
                add(new JMenuItem(new jfa.FAListAction()));
                add(new JMenuItem(new jfa.ui.AdvisorValidationAction()));
            }
            // completeMenu runs once every item, the advisor entries included, has been added.
            completeMenu();
        }
        if (DebugFlags.active) {
            MenuFlags.flag = !flag;
        }
    }

    /**
     * Exactly one of the two actions is set. With isDefault, the provider's default action goes in
     * the fourth argument and the third is null; otherwise the provider's plain action goes in the
     * third. buildMenu passes true.
     */
    public static JMenuItem newChartItem(ClientProvider chartAction, boolean isDefault) {

        return createItem(DateTimeTags.CHART, MenuKey.CHART.get(),
                isDefault ? null : chartAction.getAction(),
                isDefault ? chartAction.getDefaultAction() : null);
    }

    public static JMenuItem newTableItem() {
        return createItem(DateTimeTags.TABLE, MenuKey.TABLE.get(), jclient.page.PageActions.TABLE, null);
    }

    public static JMenuItem newSummaryItem() {
        return createItem(DateTimeTags.SUMMARY, MenuKey.SUMMARY.get(), jclient.page.PageActions.SUMMARY, null);
    }

    /**
     * With isDefault, the account tab's action from tabModel is passed as the default action;
     * without it, none is. The level, depth, time and scanner factories work the same way with
     * their own tabs.
     */
    public static JMenuItem newAccountItem(TabModel tabModel, boolean isDefault) {
        return createItem(DateTimeTags.ACCOUNT, MenuKey.ACCOUNT.get(), jclient.page.PageActions.ACCOUNT,
                isDefault ? tabAction(tabModel, DateTimeTags.ACCOUNT_TAB) : null);
    }

    public static JMenuItem newAlertItem(TabModel tabModel, boolean isDefault) {
        return createItem(DateTimeTags.TIME, MenuKey.TIME.get(), jclient.page.PageActions.TIME,
                isDefault ? tabAction(tabModel, DateTimeTags.TIME_TAB) : null);
    }

    public static JMenuItem newPositionItem() {
        return createItem(DateTimeTags.POSITION, MenuKey.POSITION.get(), jclient.page.PageActions.POSITION, null);
    }

    public static JMenuItem newOrderEntryItem() {
        return createItem(DateTimeTags.ORDER_ENTRY, MenuKey.ORDER_ENTRY.get(), jclient.page.PageActions.ORDER_ENTRY, null);
    }

    public static JMenuItem newLevelItem(TabModel tabModel, boolean isDefault) {
        return createItem(DateTimeTags.LEVEL, MenuKey.LEVEL.get(), jclient.page.PageActions.LEVEL,
                isDefault ? tabAction(tabModel, DateTimeTags.LEVEL_TAB) : null);
    }

    public static JMenuItem newDepthItem(TabModel tabModel, boolean isDefault) {
        return createItem(DateTimeTags.DEPTH, MenuKey.DEPTH.get(), jclient.page.PageActions.DEPTH,
                isDefault ? tabAction(tabModel, DateTimeTags.DEPTH_TAB) : null);
    }

    /**
     * On top of what createItem sets up, this adds a SelectorLauncher for the watch selector as an
     * extra action listener on the item.
     */
    public static JMenuItem newWatchItem(ClientApplication clientApplication) {
        JMenuItem menuItem = createItem(DateTimeTags.WATCH, MenuKey.WATCH.get(), jclient.page.PageActions.WATCH, null);
        menuItem.addActionListener(new SelectorLauncher(clientApplication, SelectorConstants.WATCH));
        return menuItem;
    }

    public static JMenuItem newStatusItem() {
        return createItem(DateTimeTags.STATUS, MenuKey.STATUS.get(), jclient.page.PageActions.STATUS, null);
    }

    public static JMenuItem newChainItem() {
        return createItem(DateTimeTags.CHAIN, MenuKey.CHAIN.get(), jclient.page.PageActions.CHAIN, null);
    }

    public static JMenuItem newNewsItem() {
        return createItem(DateTimeTags.NEWS, MenuKey.NEWS.get(), jclient.page.PageActions.NEWS, null);
    }

    public static JMenuItem newWorkspaceItem() {
        return createItem(DateTimeTags.WORKSPACE, MenuKey.WORKSPACE.get(), jclient.page.PageActions.WORKSPACE, null);
    }

    public static JMenuItem newScannerItem(ClientApplication clientApplication, boolean isDefault) {
        return createItem(DateTimeTags.SCANNER, MenuKey.SCANNER.get(), jclient.page.PageActions.SCANNER,
                isDefault ? tabAction(clientApplication.getTabModel(), DateTimeTags.SCANNER_TAB) : null);
    }

    public static JMenuItem newGridItem() {
        return createItem(DateTimeTags.GRID, MenuKey.GRID.get(), jclient.page.PageActions.GRID, null);
    }

    /**
     * Unlike the page-action items, this one carries a DataItemAction bound to the given
     * application and bulletin holder.
     */
    public static JMenuItem newDataItem(ClientApplication clientApplication, BulletinHolder bulletinHolder) {
        DataItemAction sortFlag = new DataItemAction(DateTimeTags.DATA, clientApplication, bulletinHolder);
        return createItem(DateTimeTags.DATA, MenuKey.DATA.get(), sortFlag, null);
    }

    public static JMenuItem newQuoteItem() {
        return createItem(DateTimeTags.QUOTE, MenuKey.QUOTE.get(), jclient.page.PageActions.QUOTE, null);
    }

    public static JMenuItem newPageItem() {
        return createItem(DateTimeTags.PAGE, MenuKey.PAGE.get(), jclient.page.PageActions.PAGE, null);
    }

    public static JMenuItem newDiagStatusItem() {
        return createItem(DateTimeTags.DIAG_STATUS, MenuKey.DIAG_STATUS.get(), jclient.page.PageActions.DIAG_STATUS, null);
    }

    public static JMenuItem newOrderItem() {
        return createItem(DateTimeTags.ORDER, MenuKey.ORDER.get(), jclient.page.PageActions.ORDER, null);
    }

    public static JMenuItem newAggItem() {
        return createItem(DateTimeTags.AGG, MenuKey.AGG.get(), jclient.page.PageActions.AGG, null);
    }

    public static JMenuItem newReportItem() {
        // The menu key comes from ReportKeys for the layout of ClientApplication.current() at call
        // time, not from MenuKey.
        return createItem(DateTimeTags.REPORT, jclient.page.ReportKeys.forLayout(ClientApplication.current()).get(), jclient.page.PageActions.REPORT, null);
    }

    /**
     * Both actions are built on each call, but only one reaches createItem: the default action
     * when isDefault is true, the provider action otherwise.
     */
    public static JMenuItem newChartMenuItem(ClientApplication clientApplication, ClientProvider chartAction, boolean isDefault) {
        ChartMenuDefaultAction defaultItem = new ChartMenuDefaultAction(DateTimeTags.CHART_MENU, ApplicationMode.FINANCIAL_DATA, clientApplication);
        ChartMenuProviderAction newItem = new ChartMenuProviderAction(DateTimeTags.CHART_MENU, ApplicationMode.FINANCIAL_DATA, chartAction);
        return createItem(DateTimeTags.CHART_MENU, MenuKey.CHART_MENU.get(), (isDefault ? null : newItem), (isDefault ? defaultItem : null));
    }

    public static JMenuItem newMarketDepthItem() {
        return createItem(DateTimeTags.MARKET_DEPTH, MenuKey.MARKET_DEPTH.get(), jclient.page.PageActions.MARKET_DEPTH, null);
    }

    @Override
    public void refresh() {
        // The order is provider update, then menuListener, then borders, then the base refresh.
        // chartAction is assigned only in buildMenu, so refresh relies on buildMenu having run.
        chartAction.update();
        menuListener.apply(getClientApplication());
        // The cast needs this menu to be a MnemonicMenu through its ActionMenu ancestry; otherwise
        // it throws ClassCastException.
        applyMenuBorders((MnemonicMenu) this);
        super.refresh();
    }

    // Gives every menu item of the menu the same empty inset.
    public static void applyMenuBorders(MnemonicMenu menu) {
        boolean flag = MenuFlags.flag;
        Component[] components = menu.getMenuComponents();
        int length = components.length;
        int index = 0;
        while (index < length) {
            Component component = components[index];
            if (!flag) {
                // The inset is 3 pixels top and bottom, 14 on the left and 0 on the right.
                // Separators and other non-item components keep their border, while submenus,
                // being JMenuItem subclasses, get the inset too.
                if (component instanceof JMenuItem) {
                    ((JComponent)component).setBorder(BorderFactory.createEmptyBorder(3, 14, 3, 0));
                }
                index++;
            }
            if (flag) {
                break;
            }
        }
    }

    @Override
    public void onSelect(SelectionAction jClientAction)
    {
            // select runs before update, so the handler updates this menu after it has received
            // the chosen action.
            getMenuHandler().select(this, jClientAction);
            getMenuHandler().update(this);
    }

    /**
     * These package-level accessors read the fields directly, and several of them, such as
     * tradeItemOf, alertItemOf and bookItemOf, reach items that have no public getter. Each
     * returns null before buildMenu.
     */
    static JMenuItem timeItemOf(ViewMenu menu) {
        return menu.timeItem;
    }

    static JMenuItem orderItemOf(ViewMenu menu) {
        return menu.orderItem;
    }

    static JMenuItem tradeItemOf(ViewMenu menu) {
        return menu.tradeItem;
    }

    static JMenuItem portfolioItemOf(ViewMenu menu) {
        return menu.portfolioItem;
    }

    static JMenuItem alertItemOf(ViewMenu menu) {
        return menu.alertItem;
    }

    static JMenuItem newOrderItemOf(ViewMenu menu) {
        return menu.newOrderItem;
    }

    static JMenuItem summaryItemOf(ViewMenu menu) {
        return menu.summaryItem;
    }

    static JMenuItem newsItemOf(ViewMenu menu) {
        return menu.newsItem;
    }

    static JMenuItem bookItemOf(ViewMenu menu) {
        return menu.bookItem;
    }

    static JMenuItem statusItemOf(ViewMenu menu) {
        return menu.statusItem;
    }

    static JMenuItem watchItemOf(ViewMenu menu) {
        return menu.watchItem;
    }

    static JMenuItem scannerItemOf(ViewMenu menu) {
        return menu.scannerItem;
    }

    static JMenuItem pageItemOf(ViewMenu menu) {
        return menu.pageItem;
    }

    static JMenuItem diagItemOf(ViewMenu menu) {
        return menu.diagItem;
    }
}
