/*
 * Shows a time-and-sales tape for one instrument in a window that combines a quote panel, an
 * optional chart panel and a tick table, with a secondary overlay table for bid/ask columns inside
 * the same scroll pane. A TimeNavigator defines the displayed from/to range, and most data, title
 * and feed methods read their times from it. setInstrument unsubscribes the previous instrument,
 * stores the new one, requests contract details and resolves the display time zone. restart and
 * resetState stop the TimeSalesFeed and BarFeed, recreate them through a contract-details
 * callback, and push the current settings and time range into them. The public static
 * stateOverride is shared by every window and is read at the start of most methods to pick a
 * branch; with its default of false the branches described in these comments apply. The
 * constructor registers listeners and subscriptions that dispose and unregisterListeners remove
 * again, so each window must be disposed once.
 */
package com.ib.chart.timesales.gui;

import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.timesales.BarFeed;
import com.ib.chart.timesales.FeedRange;
import com.ib.chart.timesales.TorleRelBarFeed;
import com.ib.chart.timesales.OverlayTableModel;
import com.ib.chart.timesales.TimeNavigator;
import com.ib.chart.timesales.TimeSalesFeed;
import com.ib.chart.timesales.TimeSalesTableModel;
import com.ib.chart.timesales.TimeSalesView;
import com.ib.chart.timesales.TradeBarFeed;
import com.ib.chart.timesales.columns.ColumnConfigurer;
import com.ib.chart.timesales.columns.ColumnSet;
import com.ib.chart.timesales.columns.ColumnVisitor;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;
import com.ib.chart.timesales.hotkey.TimeSalesHotkeys;

import feature.configure.ConfigureException;
import feature.configure.plugins.generic.GenericPlugin;
import feature.group.GroupEvent;
import feature.group.GroupListener;
import feature.group.GroupWindow;
import feature.group.WindowGroupManager;
import feature.liquidhours.SessionResult;
import feature.mdbuttons.ButtonStateListener;
import feature.mdbuttons.MarketDataAccess;
import feature.mdbuttons.MarketDataButtons;
import feature.mdbuttons.MarketDataButtonsOwner;
import feature.selector.ModelFeed;
import feature.selector.SelectorOption;
import feature.selector.SelectorOptions;
import feature.tape.columns.NBBOPriceColumn;
import feature.ui.popup.PopupWindow;

import torlerel.AbstractTorleRelTag.OverrideValidityCheck;
import torlerel.TorleRelChecker;
import torlerel.TorleRelSettings;

import solleza.HmdsClient;
import solleza.settings.DataType;
import solleza.settings.DataTypes;
import solleza.settings.GraphStyles;
import solleza.settings.TimePeriod;
import solleza.settings.TimePeriods;
import solleza.xml.QueryKey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Observer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import jccp.MarketDataType;

import jclient.AccessItem;
import jclient.ChartRequestListener;
import jclient.ClientApplication;
import jclient.ColorUtils;
import jclient.ContractMenu;
import jclient.ErrorCodes;
import jclient.MarketDataSubscription;
import jclient.OrderRow;
import jclient.SecurityDefinitions;
import jclient.SecurityUpdate;
import jclient.TopView;
import jclient.record.DataListener;
import jclient.record.FilterEntry;
import jclient.record.IAccessLevelListener$Action;
import jclient.record.KeepAlivePreference;
import jclient.selectmenu.ContractMenuFlavour;

import jfix.SecurityType;

import jhmds.ContractDetailsCache;
import jhmds.settings.ColumnDescriptions;
import jhmds.settings.TimeSalesColors;
import jhmds.settings.TimeSalesConfig;

import pelbetec.HotkeyMgr;
import pelbetec.HotkeyOwner;
import pelbetec.selection.Context;
import pelbetec.selection.SelectionAnchor;
import pelbetec.selection.SelectionEvent;
import pelbetec.selection.SelectionHost;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSnapshot;
import pelbetec.selection.SelectionTracker;

import ji18n.Language;

import jmarketrules.MarketRules;

import jsecdef.Contract2;
import jsecdef.SecurityListener;

import belvalio.AbstractContent;
import belvalio.IContentProvider;
import belvalio.IExtraContentProvider;
import belvalio.TimeSalesContent;
import belvalio.WindowConfiguration;
import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jtable.basic.ColumnStore;
import jtable.basic.GridModel;
import jtable.basic.GridTable;
import jtable.basic.IColumn;
import jtable.basic.TableUtils;

import veldaren.SettingsSplitPane;
import veldaren.ThemedPanel;
import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.table.OverlayScrollPane;

import jutils.Logger;
import jutils.MarketCalendar;

import trader.action.ActionException;
import trader.action.ActionHandler;
import trader.action.ActionTarget;
import trader.common.WindowCategory;
import trader.common.WindowKind;
import trader.common.WindowRegistry;
import trader.common.data.table.TableOwner;
import trader.common.factory.FactoryWindow;
import trader.common.hotkey.HotkeyContext;
import trader.common.quote.QuotePanel;
import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;
import trader.common.ui.TableStateBinder;
import trader.configuration.ConfigurationListener;
import trader.qx.QuoteMatrixConfig;

import obtator.jutils.DebugFlags;
import obtator.jutils.TimeZoneUtils;

public class TimeSalesWindow extends GroupWindow
    implements SelectionHost, SelectionProvider, ConfigurationListener, IContentProvider, IExtraContentProvider, FactoryWindow, SecurityListener,
    TableOwner, HotkeyOwner, ActionTarget, ActionHandler, GroupListener,
    TimeSalesView, MarketDataButtonsOwner, NameComparator
{

    /**
     * Every application-level lookup goes through this single shared ClientApplication instance.
     */
    private static ClientApplication getApp()
    {
        return ClientApplication.getInstance();
    }

    /**
     * The constructor adds configListener to this source and unregisterListeners removes it, so
     * both calls must reach the same settings object.
     */
    private TorleRelSettings getTorleRelSource()
    {
        return getApp().getMarketDataCenter().getTorleRelSettings();
    }

    public HotkeyMgr getHotkeyManager()
    {
        return config.getHotkeyManager();
    }

    public ErrorCodes getInstrument()
    {
        return instrument;
    }

    /**
     * Returns the tick count of the live table model, or 0 when no model exists. updateInfoBar
     * uses the sign of this value to choose between the newer-ticks and older-ticks text.
     */
    public int getTimeSalesCount()
    {
        TimeSalesTableModel model = tableModel;

        if(!stateOverride)
        {
            if(tableModel == null)
                return 0;
            model = tableModel;
        }

        return model.getTickCount();
    }

    HeaderManager getHeaderManager()
    {
        return headerManager;
    }

    /**
     * With stateOverride false this returns true only when an active instrument exists and its
     * security type is an index; an empty instrument gives false. reload and setInstrument use the
     * result to force the size column hidden. For example, an index contract with HIDE_SIZE off
     * still gets setSizeHidden(true).
     */
    private boolean isLiveMode()
    {
         boolean flag = stateOverride;
         boolean quoteMode = ErrorCodes.isEmpty(getActiveInstrument());

        if(!flag)
        {
            if(quoteMode)
                return false;
            quoteMode = getActiveInstrument().getSecurityType().isIndex();
        }

        if(flag)
            return quoteMode;

        if(quoteMode)
            return true;

        quoteMode = false;

        return quoteMode;
    }

    public GridTable getTable()
    {
        return table;
    }

    public ErrorCodes getCurrentInstrument()
    {
        return instrument;
    }

    public ButtonStateListener getMarketButtonsHelper()
    {
        return marketButtonsHelper;
    }

    public MarketDataButtons getMarketButtons()
    {
        return marketButtons;
    }

    public IContentProvider asContentProvider()
    {
        return this;
    }

    public JFrame asFrame()
    {
        return this;
    }

    public boolean isPreviewOnly()
    {
        return false;
    }

    public boolean keepAliveAllowed()
    {
        return true;
    }

    public static java.awt.Color getBackgroundColor()
    {
        return TimeSalesConfig.getBackgroundColor();
    }

    /**
     * A pending instrument, set through setPendingInstrument, takes precedence over the current
     * instrument, so permission and session checks see the contract being switched to.
     */
    private ErrorCodes getActiveInstrument()
    {
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(target.pendingInstrument != null)
                return pendingInstrument;
            target = this;
        }

        return target.instrument;
    }

    public void onRowChanged(int i)
    {
    }

    /**
     * Components are built in dependency order. The quote panel and header come first, then the
     * chart panel and controller, then the column set, table model, table and navigator.
     * applyStyles and rebuildColumns need all of these, and registerListeners needs the table and
     * quote table to exist.
     */
    public TimeSalesWindow(HmdsClient dataSource, String name, ChartRenderer renderer,
    TimeSalesConfig config, WindowRegistry registry)
    {
        super(getApp(), WINDOW_TITLE, name, WindowKind.TIME_SALES, WindowCategory.CHARTS);
        // Snapshot of the shared static override, taken once and used for every branch in the
        // constructor.
        boolean flag = stateOverride;
        instrument = ErrorCodes.NONE;
        changeCount = 0;
        timeFormat = new SimpleDateFormat("HH:mm");
        dateFormat = new SimpleDateFormat("MM/dd");
        headerMouseListener = new HeaderMouseHandler(this);
        tableMouseListener = new TableMouseHandler(this);
        rowHeightListener = new ApplyFiltersTask(this);
        selectionListener = new CompleteFiltersTask(this);
        centerPanel = new JPanel(new BorderLayout());
        calendar = new MarketCalendar();
        chartRefresher = new FinishFiltersTask(this);
        historicalMode = false;
        overlayPanel = new JPanel(new BorderLayout());
        accessListener = new HotkeyEntry(this);
        configListener = new TorleRelSettingsListener(this);
        configObserver = new UpdateFiltersTask(this);
        this.dataSource = dataSource;
        chartRenderer = renderer;
        this.config = config;
        // The id is taken before the increment, so the first window gets id 0 and leaves
        // instanceCount at 1; the later checks for instanceCount == 1 identify that first window.
        instanceId = instanceCount++;
        registry.register(this);
        hotkeyContext = new TimeSalesHotkeys(getApp(), this);
        quoteMatrix = new QuotePanel(getApp(), this, this.config, this, hotkeyContext);
        // Registers a second hotkey category, so the quote panel's hotkeys are grouped under the
        // TIME_SALES_QUOTES window kind.
        quoteMatrix.addHotkeyCategory(new HotkeyCategory(this, null, WindowKind.TIME_SALES_QUOTES));
        quoteMatrix.getQuoteTable().setFont(QuoteMatrixConfig.scaleFont(getApp().getFont()));
        headerManager = new HeaderManager(this);
        headerPanel = headerManager.createHeaderPanel();
        popupMenu = headerManager.createPopupMenu(headerPanel);
        popupMenu.setThemeKey("Classic");
        topPanel = new ChartPanel(this, this.config);
        controller = new ChartController(topPanel, this.config.getChartConfig(), this);
        JPanel northPanel = new JPanel(new BorderLayout());
        northPanel.add(headerPanel, "North");
        northPanel.add(quoteMatrix, "Center");
        columnSet = new ColumnSet(this.config.getColumnConfig(), false);
        tableModel = new LiveTableModel(this, columnSet.getColumnStore(), null);
        table = new TimeSalesTable(this, tableModel, columnSet.getColumnStore().getColumnModel());
        navigator = new TimeNavigator(this);
        // Styles are applied before the columns are rebuilt. At this point infoBar is still null,
        // so the updateInfoBar call made by rebuildColumns returns before touching the bar.
        applyStyles();
        rebuildColumns();
        ThemedPanel themed = new ResearchReportPanel(this, this);
        themed.setTheme("Classic");
        installPanel(themed);
        tablePanel = new JPanel(new BorderLayout());
        tablePanel.addMouseListener(new TablePanelMouseHandler(this));
        // Market-data buttons for top-of-book data. They start hidden; updateTopPermission shows
        // them when the subscription does not cover the regular top view.
        marketButtons = new MarketDataButtons(MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, false);
        marketButtonsHelper = new TimeSalesButtonsHelper(this, marketButtons);
        JComponent buttonsView = marketButtons.getComponent();
        buttonsView.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
        tablePanel.add(buttonsView, "North");
        // The scroll pane holds the tick table together with overlayPanel, which is where
        // rebuildOverlayTable places the bid/ask overlay table.
        tableScrollPane = new OverlayScrollPane(table, overlayPanel);
        tableScrollPane.getScrollBar().addMouseListener(new ScrollBarMouseHandler(this));
        tablePanel.add(tableScrollPane, "Center");
        tableScrollPane.getCornerArea().addMouseListener(new CornerMouseHandler(this));
        JPanel wrapper = new JPanel(new BorderLayout());
        wrapper.add(northPanel, "North");
        wrapper.add(centerPanel, "Center");
        getContentPane().add(wrapper, "Center");
        rowRenderer = new RowRenderer(table, this.config);
        rowRenderer.setThemeKey("Classic");
        // Scroll steps follow the row height. With 16-pixel rows, the unit increment is 16 and the
        // block increment is 80.
        updateScrollIncrements();
        registerListeners();
        // The stored window content supplies the saved sort direction here and is later bound to
        // the table state by initContent.
        TimeSalesContent content = (TimeSalesContent)getContent();
        boolean flag1 = content.isAscending();
        // When the saved content is descending, the table is reversed before the toolbar and info
        // bar are installed.
        if(!flag)
        {
            if(!flag1)
                onReverse();
            installPanel(headerManager.getToolbar());
            updateVisibility(false);
            infoBar = new InfoBar(this);
            installPanel(infoBar);
            updateInfoBar();
            // flag1 is reused here: from this point it holds whether the user is new, not the sort
            // direction.
            flag1 = getApp().getSettings().isNewUser();
        }

        // For a new user's first window, the computed preferred size is written into the window
        // configuration before the bounds are applied. In every other case the stored bounds are
        // applied unchanged.
        if(flag1 && instanceCount == 1)
        {
            Dimension size = computePreferredSize();
            if(!flag)
            {
                if(size != null)
                {
                    WindowConfiguration configuration = getWindowConfiguration();
                    configuration.setHeight(size.height);
                    configuration.setWidth(size.width);
                }
                applyWindowBounds();
                refreshColors();
            }
        } else
        {
            applyWindowBounds();
            refreshColors();
        }

        TimeSalesWindow target = this;

        if(!flag)
        {
            // The window registers itself as an extra content provider only when an extra-content
            // host exists.
            if(target.getExtraContentHost() != null)
                getExtraContentHost().addExtraContentProvider(this);

            target = this;
        }

        // Captures whether TorleRel settings are enabled at construction; setTickEnabled updates
        // the flag later.
        target.tickEnabled = TorleRelSettings.isEnabled();

        initContent(content, this);

        if(flag)
            DebugFlags.enabled = !DebugFlags.enabled;
    }

    /**
     * Returns without changes when no background colour is configured. Otherwise the colour goes
     * to the quote title, the chart view and the table panel, and the table settings are reapplied
     * to the quote table.
     */
    private void refreshColors()
    {
        java.awt.Color paint = getBackgroundColor();

        if(!stateOverride)
        {
            if(paint == null)
                return;

            quoteMatrix.getTitlePanel().setBackgroundColor(paint);

            TimeSalesConfig.applyTableSettings(quoteMatrix.getQuoteTable());

            topPanel.getChartView().setBackgroundColor(paint);
        }

        ColorUtils.applyBackground(tablePanel, paint);
    }

    /**
     * Builds chart settings for a contract. Index contracts use the INDEX data type; all others
     * use the configured chart data type. With isBack the bars are five minutes with no start
     * time; otherwise the bar size comes from the navigator span through timePeriodFor, and the
     * start is the navigator's from time. The end is always the navigator's to time.
     */
    private TwsChartSettings createChartSettings(ErrorCodes contract,
        boolean isBack)
    {
        DataType quoteMode = config.getChartConfig().getDataType();
        DataType feedType = contract.getSecurityType().isIndex() ? DataTypes.INDEX : quoteMode;
        TimePeriod interval = isBack ? TimePeriods.FIVE_MINUTES : timePeriodFor(navigator.getSpan());
        boolean reversedAxis = config.isChartInverted();
        TwsChartSettings settings = ChartSettingsFactory.create(contract, config.getChartConfig());
        settings.setPeriod(interval);
        settings.setStart(isBack ? null : new MarketCalendar(getFromTime()));
        settings.setEnd(new MarketCalendar(getToTime()));
        boolean inverted = reversedAxis;

        // With stateOverride false the stored inverted setting is negated before it is applied;
        // for example, isChartInverted() true leads to setInverted(false). updateFeedSettings and
        // toggleOption use the same negation.
        if(!stateOverride)
            inverted = !inverted;
        settings.setInverted(inverted);

        TwsGraphSettings graph = settings.getGraphSettings();
        graph.setStyle(GraphStyles.STANDARD);
        graph.setDataType(feedType);
        graph.setOverlay(false);
        return settings;
    }

    void setChartVisible(boolean flag)
    {
        rebuildLayout(flag, false);
    }

    /**
     * Shows the header popup menu at the click point when the event is a popup trigger or a right
     * click, refreshing its items first. A plain left click returns without consuming the event;
     * every other path consumes it.
     */
    private void handlePopup(MouseEvent e)
    {
        boolean flag = stateOverride;
        MouseEvent evt = e;
        if(!flag)
        {
            if(!e.isPopupTrigger())
            {
                evt = e;
                if(!flag)
                {
                    if(!SwingUtilities.isRightMouseButton(evt))
                        return;
                    popupMenu.refreshItems();
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                    evt = e;
                }
            } else
            {
                popupMenu.refreshItems();
                popupMenu.show(e.getComponent(), e.getX(), e.getY());
                evt = e;
            }
        }

        evt.consume();
        return;
    }

    /**
     * Rebuilds the centre area. With showChart, a new split pane is created with the chart above
     * the table, a 200-pixel initial divider and restored settings, and SplitRestorer is queued so
     * it runs after the current layout pass. Without the chart, the old split pane's settings are
     * scraped before it is discarded, so its divider position is kept. The chart panel and table
     * are then added directly, and the controller's layout is refreshed.
     */
    public void rebuildLayout(boolean showChart, boolean rebuildFeeds)
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            target.centerPanel.removeAll();
            if(showChart)
            {
                // removeAll has already cleared centerPanel, so this new split pane replaces any
                // previous one.
                splitPane = new SettingsSplitPane(this, 0, topPanel, tablePanel, DEFAULT_SPLIT_POSITION);
                splitPane.applySettings();
                centerPanel.add(splitPane, "Center");
                if(!flag)
                    if(getBackgroundColor() != null)
                        splitPane.setBackground(getBackgroundColor());

                if(!flag)
                    SwingUtilities.invokeLater(new SplitRestorer(this, rebuildFeeds));
                if(!flag)
                {
                    centerPanel.revalidate();
                    return;
                } 
            }
            target = this;
        } 
        if(!flag)
        {
            if(target.splitPane != null)
            {
                splitPane.scrapeSettings();
                splitPane.removeAll();
                splitPane = null;
            }
            centerPanel.add(topPanel, "North");
            centerPanel.add(tablePanel, "Center");
            target = this;
        } 
        target.controller.refreshLayout();
        centerPanel.revalidate();
        return;
    }

    /**
     * The block increment is five rows, so a page step in the scroll bar moves five ticks.
     */
    private void updateScrollIncrements()
    {
        int rowHeight = table.getRowHeight();
        int pageHeight = rowHeight * 5;
        tableScrollPane.getScrollBar().setUnitIncrement(rowHeight);
        tableScrollPane.getScrollBar().setBlockIncrement(pageHeight);
    }

    /**
     * Moves the divider only when the table would fall below its minimum height. The new location
     * leaves exactly the table's minimum height below the divider; if that would give the top
     * panel no more than its own minimum, the split is placed at half the height instead. For
     * example, with height 600, table minimum 300 and divider size 5, the target is 295; with a
     * top minimum of 100 the divider goes to 295, and with a top minimum of 400 it goes to 300.
     */
    private void resizeSplit()
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.splitPane == null)
                return;
            target = this;
        } 

        Dimension minTable = target.tablePanel.getMinimumSize();
        TimeSalesWindow target2 = this;
        if(!flag)
        {
            // No adjustment is needed while divider, divider size and table minimum together still
            // fit inside the split pane's height.
            if(target2.splitPane.getDividerLocation() + splitPane.getDividerSize() + minTable.height < splitPane.getHeight())
                return;
            target2 = this;
        } 

        Dimension minTop = target2.topPanel.getMinimumSize();
        int target1 = splitPane.getHeight() - minTable.height - splitPane.getDividerSize();

        SettingsSplitPane theSplitPane = splitPane;
        int location = 0;
        int divisor = minTop.height;

        if(!flag)
        {
            if(target1 > minTop.height)
            {
                location = target1;
            } else
            {
                target1 = splitPane.getHeight();
                divisor = 2;

                location = target1 / divisor;
            }
        }
        else
            location = target1 / divisor;

        theSplitPane.setDividerLocation(location);

        splitPane.revalidate();
    }

    /**
     * Selection is tracked on the quote table, and the window is added as a group listener.
     * teardownSelection undoes both steps.
     */
    private void setupSelection()
    {
        selectionContext = new SelectionTracker(hotkeyContext, Context.TIME_AND_SALES);
        selectionContext.track(quoteMatrix.getQuoteTable());
        selectionContext.setGroupManager(WindowGroupManager.getInstance());
        WindowGroupManager.getInstance().addListener(this);
    }

    /**
     * Detaches the tracker when there is one and always removes the group listener, so the window
     * stops receiving group events.
     */
    private void teardownSelection()
    {
         boolean flag = stateOverride;
         SelectionTracker tmpContext = selectionContext;

        if(!flag)
        {
            if(tmpContext != null)
            {
                tmpContext = selectionContext;
                tmpContext.detach();
            }
        }
        else
        {
             tmpContext.detach();
        }

        WindowGroupManager.getInstance().removeListener(this); 
    }

    /**
     * Saves the chart panel settings, and also the split-pane settings when a split exists, so the
     * layout survives deactivation.
     */
    @Override
    protected void onDeactivated()
    {
        super.onDeactivated();
        topPanel.storeSettings();
        SettingsSplitPane split = splitPane;
        if(!stateOverride)
        {
            if(split == null)
                return;
            split = splitPane;
        }
        split.scrapeSettings();
    }

    public DataListener getAccessListener()
    {
        return accessListener;
    }

    @Override
    public ColumnTag getTagKey()
    {
        return DateTimeTags.TIME_AND_SALES;
    }

    /**
     * Falls back to DEFAULT_SIZE of 800 by 500 when no preferred size can be computed.
     */
    @Override
    public final Dimension getWindowSize()
    {
        Dimension size = computePreferredSize();

        Dimension result = size;
        if(!stateOverride)
            result = size != null ? size : DEFAULT_SIZE;
        return result;
    }

    @Override
    public AbstractContent getContent()
    {
        return getWindowConfiguration().getContent(TimeSalesContent.class);
    }

    public void onDataRefresh()
    {
        reload();
    }

    /**
     * The key combines the fixed name with the instance id; the first window's key is
     * "TimeSales0".
     */
    public String getKey()
    {
        return TIME_SALES_NAME + instanceId;
    }

    public int getChangeCount()
    {
        return changeCount;
    }

    /**
     * Each listener added here has a matching removal in unregisterListeners. The rowHeight
     * property listener keeps dependent state in step with changes to the table's row height.
     */
    private void registerListeners()
    {
        table.getTableHeader().addMouseListener(headerMouseListener);
        table.addMouseListener(tableMouseListener);
        table.getSelectionModel().addListSelectionListener(selectionListener);
        table.addPropertyChangeListener("rowHeight", rowHeightListener);
        windowListener = new ResearchView(this);
        addWindowListener(windowListener);
        getApp().registerWindow(config.getId(), this);
        config.getChangeNotifier().addObserver(configObserver);
        setupSelection();
        getTorleRelSource().addListener(configListener);
    }

    /**
     * Drops the pending chart request, removes every listener that registerListeners added, and
     * unsubscribes market data for both the current and the pending instrument when they are
     * non-empty.
     */
    private void unregisterListeners()
    {
        boolean flag = stateOverride;
        pendingRequest = null;
        table.getTableHeader().removeMouseListener(headerMouseListener);
        table.removeMouseListener(tableMouseListener);
        table.getSelectionModel().removeListSelectionListener(selectionListener);
        table.removePropertyChangeListener("rowHeight", rowHeightListener);
        removeWindowListener(windowListener);
        getApp().unregisterWindow(config.getId(), this);
        config.getChangeNotifier().deleteObserver(configObserver);
        teardownSelection();
        // Evaluated before dispose nulls instrument, so the unsubscribe still uses the contract
        // that was subscribed.
        boolean empty = ErrorCodes.isEmpty(instrument);
        TimeSalesWindow target;
        if(!flag)
        {
            if(!empty)
                MarketDataAccess.unsubscribe(instrument, this);
            target = this;
            if(flag)
            {
                target.getTorleRelSource().removeListener(configListener);
                return;
            }
            empty = ErrorCodes.isEmpty(target.pendingInstrument);
        }
        if(!empty)
            MarketDataAccess.unsubscribe(pendingInstrument, this);
        target = this;
        target.getTorleRelSource().removeListener(configListener);
    }

    /**
     * Cancels the tick-dot animation and the quote subscription first. When the window is visible,
     * the quote panel is cleared, panel visibility is updated and the table-model flags are
     * reapplied from the configuration. The columns, styles, header and navigator are then
     * refreshed, and a ReloadTask is queued on the event thread. The overlay table is rebuilt
     * whether or not the window is visible.
     */
    public void reload()
    {
        boolean flag = stateOverride;
        MarketTickColumn.maxWidthRenderer.cancelTickDot();
        unsubscribeQuotes();
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.isVisible())
            {
                quoteMatrix.clear();
                updateVisibility(true);
                boolean isBack = config.isEnabled(ColumnDescriptions.HIDE_SIZE);
                // Size is hidden when HIDE_SIZE is enabled, or otherwise when isLiveMode reports
                // an index contract.
                tableModel.setSizeHidden(flag ? isBack : isBack ? true : isLiveMode());
                tableModel.setSpecialTradesShown(config.isEnabled(ColumnDescriptions.SHOW_SPECIAL_TRADES));
                tableModel.setCancelledTradesShown(config.isEnabled(ColumnDescriptions.SHOW_CANCELLED_TRADES));
                rebuildColumns();
                applyStyles();
                headerPanel.refresh();
                headerManager.refresh();
                navigator.refresh();
                SwingUtilities.invokeLater(new ReloadTask(this));
                target = this;
                if(!flag)
                {
                    if(!target.isVisible())
                        SwingUtilities.invokeLater(new HiddenReloadTask(this));
                    target = this;
                }
            } else
            {
                target = this;
            }
        }
        target.rebuildOverlayTable();
    }

    /**
     * popupShown is static, so the popup appears at most once per application run across all
     * time-and-sales windows.
     */
    private void showPopupOnce()
    {
        boolean flag = popupShown;
        if(!stateOverride)
        {
            if(flag)
                return;
            flag = true;
        }
        popupShown = flag;
        PopupWindow.show(this, tablePanel);
    }

    /**
     * Queues the startup check only for a new user, only in the first window (instanceCount equal
     * to 1), and only when the tour has not yet been shown.
     */
    private void scheduleStartupCheck()
    {
        boolean flag = stateOverride;
        int state = getApp().getSettings().isNewUser() ? 1 : 0;
        if(!flag)
        {
            if(state == 0)
                return;
            state = instanceCount;
        }
        if(!flag)
        {
            if(state != 1)
                return;
            state = getApp().getSettings().getTourSettings().wasShown() ? 1 : 0;
        }
        if(state == 0)
            SwingUtilities.invokeLater(new StartupCheckTask(this));
    }

    /**
     * Estimates the window size as the header height plus the info bar height plus eleven rows,
     * and a width of 68 pixels per column. For example, 6 columns, a 20-pixel header, a 24-pixel
     * info bar and 16-pixel rows give 408 by 220. Null comes back only when the table has no
     * preferred size.
     */
    private Dimension computePreferredSize()
    {
        boolean flag = stateOverride;
        Dimension tableSize = table.getPreferredSize();
        InfoBar bar = infoBar;
        Dimension infoSize;
        if(!flag)
        {
            if(bar == null)
            {
                infoSize = null;
            } else
            {
                bar = infoBar;
                infoSize = bar.getPreferredSize();
            }
        } else
        {
            infoSize = bar.getPreferredSize();
        }
        Dimension resultSize = tableSize;
        if(!flag)
        {
            if(resultSize != null)
            {
                Dimension headerSize = table.getTableHeader().getPreferredSize();
                int rowHeight = table.getRowHeight();
                Dimension tmp = infoSize;

                int infoHeight;

                if(!flag)
                {
                    if(tmp == null)
                    {
                        infoHeight = 0;
                    } else
                    {
                        tmp = infoSize;
                        infoHeight = tmp.height;
                    }
                } else
                {
                    infoHeight = tmp.height;
                }

                int infoHeightx = infoHeight;
                Dimension header = headerSize;
                int headerHeight;
                if(!flag)
                {
                    if(header == null)
                    {
                        headerHeight = 0;
                    } else
                    {
                        header = headerSize;
                        headerHeight = header.height;
                    }
                } else
                {
                    headerHeight = header.height;
                }

                int headerHeightx = headerHeight;
                // Eleven rows of ticks set the default visible height; a null header or info bar
                // counts as zero.
                int totalHeight = headerHeightx + infoHeightx + rowHeight * 11;
                int totalWidth = table.getColumnCount() * DEFAULT_COLUMN_WIDTH;
                tableSize = new Dimension(totalWidth, totalHeight);
            }
            resultSize = tableSize;
        }
        return resultSize;
    }

    /**
     * Returns an empty list before the header manager exists; otherwise the settings come from the
     * header panel.
     */
    List getSettingsList()
    {
        HeaderManager target2 = headerManager;

        if(!stateOverride)
        {
            if(target2 == null)
                return Collections.emptyList();
            target2 = headerManager;
        } 
        return target2.getSettings(headerPanel);
    }

    public boolean isEnabledFor(OrderRow row)
    {
        return true;
    }

    public void showContractMenu(String symbol, OrderRow orderRow)
    {
        ContractMenu.show(symbol, this, quoteMatrix.getQuoteTable(), ContractMenuFlavour.TIME_AND_SALES);
    }

    public void onSelectInstrument(ErrorCodes instr, OrderRow order)
    {
        setInstrument(instr);
    }

    public Window getOwnerWindow()
    {
        return this;
    }

    /**
     * Security updates can arrive off the event thread, so the handling is moved onto it.
     */
    public void onSecurityUpdate(SecurityDefinitions securityList, Contract2 contract, SecurityUpdate updates)
    {
        Logger.runInEdt(new SecurityUpdateTask(this, contract));
    }

    public HotkeyContext getHotkeyContext()
    {
        return hotkeyContext;
    }

    /**
     * With stateOverride false, onDeactivated always runs first to save chart and split settings.
     * Deactivation then clears the stored content. Activation marks the configuration as a
     * prototype only when no chart renderer is attached.
     */
    public void setActivated(boolean active)
    {
        TimeSalesWindow target = this;

        boolean flag;

        if(!stateOverride)
        {
            target.onDeactivated();

            if(!active)
            {
                flag = false;

                boolean activate = flag;

                applyWindowSettings(activate);

                return;
            }

            target = this;
        } 

        if(target.chartRenderer == null)
        {
            flag = true;
        } else
        {
             flag = false;
        }

        boolean activate = flag;

        applyWindowSettings(activate);
    }

    public void onDeactivate()
        throws ActionException
    {
    }

    public ActionHandler asActionHandler()
    {
        return this;
    }

    /**
     * Ignores calls on a disposed window. setActivated(false) saves the settings before dispose
     * tears the components down; the info bar is closed last.
     */
    public void close(boolean undo)
    {
        TimeSalesWindow target = this;

        if(!stateOverride)
        {
            if(target.isDisposed())
                return;

            setActivated(false);

            dispose();

            markClosed(true);

            target = this;
        } 

        target.infoBar.close();
        return;
    }

    /**
     * Teardown order matters here. unregisterListeners must run while instrument is still set so
     * the market-data unsubscribe can use it, and the feeds stop before the table model they write
     * to is destroyed. The overlay table and its grid model are destroyed separately because the
     * overlay model is owned by this window. References are nulled only after super.dispose.
     */
    @Override
    public void dispose()
    {
        boolean stateOverride;

        stateOverride = TimeSalesWindow.stateOverride;

        marketButtonsHelper.destroy();

        unregisterListeners();

        disposeBidAsk();

        disposeColumns();

        quoteMatrix.destroy();

        table.destroy();

        rowRenderer.destroy();

        controller.destroy();

        navigator.destroy();

        marketButtons.destroy();

        TimeSalesWindow target = this;

        if(!stateOverride)
        {
            if(target.overlayTable != null)
            {
                overlayTable.destroy();
                overlayTable.getGridModel().destroy();
                overlayTable = null;
            } 

            target = this;
        } 

        if(!stateOverride)
        {
            if(target.chartRenderer != null)
                chartRenderer.release();

            super.dispose();

            instrument = null;
            pendingInstrument = null;
            windowListener = null;
            selectionContext = null;
            chartSettings = null;
            target = this;
        }

        target.graphSettings = null;
    }

    /**
     * Stops and drops the time-sales feed, then the chart feed, so neither keeps writing into the
     * table model.
     */
    private void disposeBidAsk()
    {
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(target.bidAskFeed != null)
            {
                bidAskFeed.stop();
                bidAskFeed = null;
            } 
            target = this;
        } 
        target.disposeChartFeed();
    }

    public void onDataReset()
    {
    }

    public void setPink(boolean isPink)
    {
        quoteMatrix.getQuoteTable().goPink(isPink);
    }

    /**
     * Applies the scaled font to the quote table, the tick table and the overlay table, and to
     * each header's client property so the header UI picks up the same font.
     */
    public void setTableFont(Font font)
    {
        Font tableFont = QuoteMatrixConfig.scaleFont(font);
        quoteMatrix.getQuoteTable().setFont(tableFont);
        quoteMatrix.getQuoteTable().getTableHeader().putClientProperty(JtsLFTableHeaderUI.FONT_KEY, tableFont);
        table.setFont(tableFont);
        table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.FONT_KEY, tableFont);
        GridTable target = overlayTable;

        if(!stateOverride)
        {
            if(target == null)
                return;
            target = overlayTable;
        } 
        target.setFont(tableFont);
    }

    public SelectionProvider getSelectionProvider()
    {
        return this;
    }

    public void onSelectionChanged(SelectionEvent snapshot)
    {
    }

    public void onSelectionCleared(SelectionEvent snapshot)
    {
    }

    public Context getSelectionContext()
    {
        return Context.TIME_AND_SALES;
    }

    public SelectionAnchor getSelectionAnchor()
    {
        return null;
    }

    public SelectionItem[] getSelectionItems()
    {
        return createSelectionItems();
    }

    /**
     * The selection consists of a single item for the current instrument, which may be NONE.
     */
    public SelectionItem[] createSelectionItems()
    {
        return (new SelectionItem[] {
            new SelectionItem(getInstrument(), null, this)
        });
    }

    public SelectionSnapshot createSelectionSnapshot()
    {
        return new SelectionSnapshot(createSelectionItems(), getSelectionContext(), getSelectionItems());
    }

    /**
     * As a prototype, the configuration saves the contract, the sort direction (ascending when no
     * date column exists), the header settings and the navigator settings, then returns. When not
     * a prototype, the stored time-and-sales content is cleared.
     */
    private void applyWindowSettings(boolean isPrototype)
    {
        boolean flag = stateOverride;
        WindowConfiguration config = getWindowConfiguration();

        config.setPrototype(isPrototype);

        TimeSalesContent timeSales = (TimeSalesContent)config.getContent(TimeSalesContent.class);

        if(isPrototype)
        {
            timeSales.setContract(getInstrument());

            DateTimeColumn column = getDateColumn();

            boolean ascending;
            if(!flag && column == null)
                ascending = true;
            else
                ascending = column.isAscending();

            timeSales.setAscending(ascending);

            headerPanel.saveSettings();

            TimeNavigator target = navigator;

            if(!flag)
            {
                if(target != null)
                {
                    target = navigator;
                    target.saveSettings();
                }
            }
            else
            {
                target.saveSettings();
            }
            if(!flag)
                return;
        } 
        timeSales.clear();
    }

    /**
     * Sets both range ends and unfreezes the navigator before switching instruments. setInstrument
     * then updates the navigator from this range.
     */
    public void setTimeRange(ErrorCodes instrument, long startMillis, long endMillis,
        TimeZone zone)
    {
        navigator.setStart(startMillis);

        navigator.setEnd(endMillis);

        navigator.setFrozen(false);

        showInstrument(instrument, zone);
    }

    /**
     * Empty instruments become NONE. An explicit zone clears fallbackZone and is applied after
     * setInstrument, so it replaces the zone that setInstrument derived from the session.
     */
    public void showInstrument(ErrorCodes instrument, TimeZone timeZone)
    {
        ErrorCodes contract = instrument;

        if(!stateOverride)
        {

            contract = ErrorCodes.isEmpty(contract) ?
                ErrorCodes.NONE
                : instrument;
        }

        setInstrument(contract);
        if(timeZone != null)
        {
            fallbackZone = false;
            resolveTimeZone(timeZone);
        }
        setVisible(true);
    }

    /**
     * Picks a bar size only for exact span matches: 180000 ms gives three-minute bars, 120000
     * gives two, and ONE_MINUTE_MILLIS gives one. The first constant and every other span give
     * five-minute bars; a span of 90000 ms, for example, falls through to five minutes.
     */
    private static TimePeriod timePeriodFor(long span)
    {
        boolean flag = stateOverride;
        int markers = Long.compare(span, 0x493e0L);

        if(!flag)
        {
            if(markers == 0)
                return TimePeriods.FIVE_MINUTES;
            markers = Long.compare(span, 180000L);
        }

        if(!flag)
        {
            if(markers == 0)
                return TimePeriods.THREE_MINUTES;
            markers = Long.compare(span, 120000L);
        }

        if(!flag)
        {
            if(markers == 0)
                return TimePeriods.TWO_MINUTES;
            markers = Long.compare(span, ONE_MINUTE_MILLIS);
        } 

        if(markers == 0)
            return TimePeriods.ONE_MINUTE; 

        return TimePeriods.FIVE_MINUTES;
    }

    /**
     * With a null argument, the zone is derived from the active instrument. NONE uses the default
     * zone. A missing cached session uses the default zone and sets fallbackZone, so
     * applyPendingZone can replace it when the session arrives. A session on local time uses the
     * default zone; any other session uses its own zone. A non-null zone is applied directly.
     */
    private void resolveTimeZone(TimeZone timeZone)
    {

        boolean flag = stateOverride;

        if(timeZone == null)
        {
            ErrorCodes contract = getActiveInstrument();

            if(!flag && contract == ErrorCodes.NONE)
            {
                applyTimeZone(TimeZone.getDefault());
            } else
            {
                SessionResult session = getApp().getSessionCache().getSession(contract);

                if(!flag && session == null)
                {
                    fallbackZone = true;
                    applyTimeZone(TimeZone.getDefault());
                } else if(session.usesLocalTime())
                {
                    applyTimeZone(TimeZone.getDefault());
                    if(flag)
                        applyZone(session);
                } else
                {
                    applyZone(session);
                }
            }

            if(!flag)
                return;
        }

        applyTimeZone(timeZone);
    }

    private void applyZone(SessionResult session)
    {

        TimeZone zone = TimeZoneUtils.getTimeZone(session.getTimeZoneId());

        applyTimeZone(zone);
    }

    /**
     * Releases the max-width renderer's hold on the model's columns, then resets each NBBO price
     * column.
     */
    private void disposeColumns()
    {
        boolean flag = stateOverride;
        MarketTickColumn.maxWidthRenderer.destroyColumns(tableModel.getColumns());
        for(IColumn abstractColumn : (Iterable<IColumn>)tableModel.getColumns())
        {
            if(!flag)
            {
                if(abstractColumn instanceof NBBOPriceColumn)
                {
                    ((NBBOPriceColumn)abstractColumn).reset();
                } 
            }
            else
            {
                ((NBBOPriceColumn)abstractColumn).reset();
            }

            if(flag)
                break;
        }

    }

    /**
     * Instruments whose security type has no time-and-sales data are replaced by NONE, and
     * historicalMode records that rejection. The chart renderer is released when its contract is
     * not the same object as the new one. Both old subscriptions are dropped before a copy of the
     * contract is stored. The navigator jumps to now when live and is otherwise updated in place,
     * and the time zone is then resolved for the new contract.
     */
    final void setInstrument(ErrorCodes instrument)
    {
        boolean flag = stateOverride;
        boolean unsupported = ErrorCodes.isEmpty(instrument);

        if(!flag)
            unsupported = unsupported ? false : !instrument.getSecurityType().hasTimeAndSales();

        historicalMode = unsupported;

        if(historicalMode)
        {
            instrument = ErrorCodes.NONE;
        } 

        ErrorCodes contract = instrument;

        TimeSalesWindow target = this;

        if(!flag)
        {

            // The comparison is by reference, so an equal but distinct contract object also
            // releases the renderer.
            if(target.chartRenderer != null && contract != chartRenderer.getChart().getContract())
            {
                chartRenderer.release();
                chartRenderer = null;
            } 

            Logger.invokeInEdt(new ChartResetTask(this));

            navigator.reset();
            target = this;
        } 

        target.navigator.setFrozen(false);

        ContractDetailsCache detailsCache = getApp().getMarketDataCenter().getContractDetailsCache();

        // Reads the previous instrument before it is overwritten, so the right subscription is
        // cancelled.
        boolean empty = ErrorCodes.isEmpty(this.instrument);

        if(!flag)
        {
            if(!empty)
                MarketDataAccess.unsubscribe(this.instrument, this);

            empty = ErrorCodes.isEmpty(pendingInstrument);
        }

        if(!flag)
        {
            if(!empty)
                MarketDataAccess.unsubscribe(pendingInstrument, this);
            this.instrument = ErrorCodes.copyOf(contract);

            quoteMatrix.setContract(contract);

            // Contract details are requested asynchronously; ContractDetailsHandler continues the
            // setup for this contract once they are available.
            detailsCache.request(contract, new ContractDetailsHandler(this, contract));

            Logger.runInEdt(new InstrumentChangedTask(this));

            // empty is reused from here on to hold the HIDE_SIZE setting.
            empty = config.isEnabled(ColumnDescriptions.HIDE_SIZE);
        }

        boolean symbolDefined = empty;

        tableModel.setSizeHidden(flag ? symbolDefined : symbolDefined ? true : isLiveMode());

        tableModel.setSpecialTradesShown(config.isEnabled(ColumnDescriptions.SHOW_SPECIAL_TRADES));

        tableModel.setCancelledTradesShown(config.isEnabled(ColumnDescriptions.SHOW_CANCELLED_TRADES));

        subscribeQuotes();

        TimeNavigator eventModel = navigator;
        if(!flag)
        {
            if(eventModel.isLive())
            {
                navigator.onNow();
        
                if(flag)
                {
                    eventModel = navigator;
                    eventModel.update();
                } 
            } else
            {
                eventModel = navigator;
                eventModel.update();
            }
        } else
        {
            eventModel.update();
        }

        infoBar.setContract(contract);

        resolveTimeZone(null);

        marketButtonsHelper.refresh();
        target = this;
        if(!flag)
        {

            // A refresh is scheduled for every contract, but the startup check is skipped for
            // empty contracts.
            target.scheduleRefresh();
            if(ErrorCodes.isEmpty(contract))
                return;
            target = this;
        } 
        target.scheduleStartupCheck();
    }

    /**
     * Does nothing when the contract has no market data or no subscription. An active subscription
     * updates the permission buttons, schedules a refresh and subscribes. An inactive one updates
     * the buttons and refreshes only while the buttons are shown, and subscribes in either case.
     */
    private void checkAccess(ErrorCodes instrument)
    {
        boolean flag = stateOverride;
        TimeSalesWindow target;
        ErrorCodes contract = instrument;
        if(!flag)
        {
            if(!contract.hasMarketData())
                return;
            contract = instrument;
        } 
        MarketDataSubscription subscription = contract.getSubscription();
        if(!flag)
        {
            if(subscription == null)
                return;
            subscription = instrument.getSubscription();
        } 
        boolean recheck = subscription.isActive();
        if(!flag)
        {
            if(recheck)
            {
                updateTopPermission();
                target = this;
                target.scheduleRefresh();
                MarketDataAccess.subscribe(instrument, this);
                return;
            }
            target = this;
            if(flag)
            {
                target.scheduleRefresh();
                MarketDataAccess.subscribe(instrument, this);
                return;
            }
            recheck = target.marketButtons.isShown();
        } 
        if(recheck)
        {
            updateTopPermission();
            target = this;
            target.scheduleRefresh();
        } 
        MarketDataAccess.subscribe(instrument, this);
    }

    /**
     * The subscription runs in the QuoteSubscriber callback once contract details for the current
     * instrument are available.
     */
    private void subscribeQuotes()
    {
        getApp().getMarketDataCenter().getContractDetailsCache().request(instrument, new QuoteSubscriber(this));
    }

    /**
     * Empty instruments are ignored. When no session is cached, one is loaded and
     * SessionLoadedHandler continues later. A session on local time leaves the zone unchanged; any
     * other session is handed to applyPendingZone.
     */
    private void resolveZone(ErrorCodes instrument)
    {
        boolean flag = stateOverride;
        if(ErrorCodes.isEmpty(instrument))
            return;
        SessionResult session = getApp().getSessionCache().getSession(instrument);
        if(!flag)
        {
            if(session == null)
            {
                getApp().getSessionCache().loadSession(instrument, new SessionLoadedHandler(this, instrument));
                return;
            } 
        }

        if(!session.usesLocalTime())
            applyPendingZone(session);
    }

    /**
     * Restarting on a disposed window is ignored. The order is: cancel quotes, stop the feeds,
     * reset the model's live flag and columns, request new feeds through subscribeBars, reset
     * state, then refresh the info bar and overlay. A chart refresh is requested last.
     */
    public void restart()
    {
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(target.isDisposed())
                return;
            unsubscribeQuotes();
            disposeBidAsk();
            tableModel.setLive(navigator.isLive());
            tableModel.resetColumns(columnSet.getColumnStore(), headerPanel.getColumnFilter());
            subscribeBars();
            resetState();
            updateInfoBar();
            rebuildOverlayTable();
            target = this;
        } 
        target.handleChartRequest(false);
    }

    /**
     * The unsubscribe is also routed through the contract-details cache, so it runs in the
     * QuoteUnsubscriber callback.
     */
    private void unsubscribeQuotes()
    {
        getApp().getMarketDataCenter().getContractDetailsCache().request(instrument, new QuoteUnsubscriber(this));
    }

    /**
     * With replaceExisting, the navigator handles the request and no refresh is queued; otherwise
     * the chart is refreshed if needed.
     */
    private void handleChartRequest(boolean replaceExisting)
    {
        if(replaceExisting)
        {
            navigator.onChartRequest();
            if(!stateOverride)
                return;
        } 
        refreshChartIfNeeded();
    }

    /**
     * Queues a ChartRefreshTask only when the chart is configured visible, the controller has
     * loaded it and the window is not disposed.
     */
    public void refreshChartIfNeeded()
    {
        boolean flag = stateOverride;
        boolean flag1 = config.isChartVisible();
        if(!flag)
        {
            if(flag1)
                flag1 = controller.isChartLoaded();
            else
                return;
        }
        if(!flag)
        {
            if(flag1)
                flag1 = isDisposed();
            else
                return;
        }
        if(!flag1)
            SwingUtilities.invokeLater(new ChartRefreshTask(this));
    }

    public void onPrevBar()
    {
        navigator.onPrevBar();
        rebuildOverlayTable();
    }

    public void onNow()
    {
        navigator.onNow();
        rebuildOverlayTable();
    }

    public void onNextBar()
    {
        navigator.onNextBar();
        rebuildOverlayTable();
    }

    /**
     * Posted events are handed to the event thread, where PostedEventTask processes them.
     */
    public void onPostedEvent(Object event)
    {
        Logger.invokeInEdt(new PostedEventTask(this, event));
    }

    public void setCursorTime(long timestamp)
    {
         navigator.setCursor(timestamp);
    }

    /**
     * Restarts the bid/ask feed and resets the chart feed. It then increments changeCount so
     * readers can detect the reset, clears the status text, empties the table, reconfigures the
     * feeds and updates the chart's time range. The overlay is rebuilt last.
     */
    private void resetState()
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.bidAskFeed != null)
                bidAskFeed.restart();
            target = this;
        } 
        if(!flag)
        {
            if(target.chartFeed != null)
                chartFeed.reset();
            bumpChangeCount();
            setStatusText((String)null, (Color)null);
            refreshTable();
            updateFeedSettings();
            updateChartRange();
            target = this;
        } 
        target.rebuildOverlayTable();
    }

    /**
     * Clears the rows and fires a full data change so the table repaints empty.
     */
    private void refreshTable()
    {
        tableModel.clear();
        tableModel.fireTableDataChanged();
    }

    /**
     * Returns the overlay model to reuse, or null. A model is destroyed when it is an
     * OverlayTableModel for another contract, when it is an OverlayTableModel while the navigator
     * is replaying, or when the overlay is no longer wanted (hideBidAsk false). Any existing
     * overlay table is removed from its panel and destroyed in every case; only the model can
     * survive.
     */
    private TimeSalesTableModel reuseOrDestroyModel(TimeSalesTableModel model,
        boolean hideBidAsk)
    {
        boolean flag = stateOverride;
        TimeSalesTableModel candidate = model;
        ErrorCodes contract = getInstrument();
        if(flag || model != null)
        {
            boolean destroy;
            if(!flag)
            {
                boolean overlay = model instanceof OverlayTableModel;
                destroy = overlay && !contract.equals(((OverlayTableModel)model).getContract())
                    || overlay && navigator.isReplaying()
                    || !hideBidAsk;
            } else
            {
                destroy = !(model instanceof OverlayTableModel);
            }
            if(destroy)
            {
                model.destroy();
                candidate = null;
            }
        }
        GridTable overlay = overlayTable;
        if(!flag)
        {
            if(overlay == null)
                return candidate;
            overlayPanel.remove(overlayTable);
            overlay = overlayTable;
        } 
        overlay.destroy();
        overlayTable = null;
        return candidate;
    }

    /**
     * Returns the overlay table's grid model, or null when no overlay table exists.
     */
    private TimeSalesTableModel getTableModel()
    {
        GridTable overlay = overlayTable;
        GridModel model;
        if(!stateOverride)
        {
            if(overlay == null)
            {
                model = null;
            } else
            {
                overlay = overlayTable;
                model = overlay.getGridModel();
            }
        } else
        {
            model = overlay.getGridModel();
        }
        return (TimeSalesTableModel)model;
    }

    /**
     * The overlay is wanted when an instrument is set, the navigator's time falls on today, the
     * quote panel is hidden and at least one bid, ask, bid-size or ask-size column is present.
     * Columns are found by their localized names. A table is still built while replaying, or when
     * contract details for the instrument are cached, using a new OverlayTableModel unless the old
     * model is reused.
     */
    public void rebuildOverlayTable()
    {
        boolean flag = stateOverride;
        ErrorCodes contract = getInstrument();
        boolean showOverlay = false;
        if(!flag && !ErrorCodes.isEmpty(contract) && isCurrentDay() && !config.isQuotePanelVisible())
        {
            ColumnStore columns = tableModel.getColumns();
            String bidColumnName = Language.get(ColumnDescriptions.BID.getKey());
            String askColumnName = Language.get(ColumnDescriptions.ASK.getKey());
            String bidSizeColumnName = Language.get(ColumnDescriptions.BID_SIZE.getKey());
            String askSizeColumnName = Language.get(ColumnDescriptions.ASK_SIZE.getKey());
            showOverlay = columns.findColumn(bidColumnName) != null
                || columns.findColumn(askColumnName) != null
                || columns.findColumn(bidSizeColumnName) != null
                || columns.findColumn(askSizeColumnName) != null;
        }

        TimeSalesTableModel reusedModel = reuseOrDestroyModel(getTableModel(), showOverlay);

        ContractDetailsCache detailsCache = getApp().getMarketDataCenter().getContractDetailsCache();

        boolean proceed = showOverlay;
        if(!flag)
        {
            if(!proceed)
                proceed = navigator.isReplaying();
            if(!proceed)
            {
                if(ErrorCodes.isEmpty(contract))
                    return;
                proceed = detailsCache.contains(contract);
            }
        }
        if(!proceed)
            return;

        TimeSalesTableModel model = reusedModel == null
            ? new OverlayTableModel(columnSet.getColumnStore(), contract, showOverlay, navigator)
            : reusedModel;
        overlayTable = new OverlayTable(this, model, table.getColumnModel());
        model.setRange(navigator.getRange());
        overlayTable.setTableHeader(table.getTableHeader());
        // The 2-pixel grey line faces the tick rows. For a reversed table it is on top and the
        // overlay sits below; otherwise it is at the bottom and the overlay sits on top.
        int reversed = tableModel.isReversed() ? 1 : 0;
        int borderTop = reversed;
        if(!flag)
            borderTop = borderTop != 0 ? 2 : 0;
        int borderBottom = reversed;
        if(!flag)
            borderBottom = borderBottom != 0 ? 0 : 2;
        overlayPanel.setBorder(BorderFactory.createMatteBorder(borderTop, 0, borderBottom, 0, Color.LIGHT_GRAY));
        overlayTable.getTableHeader().setTable(table);
        // The overlay table is disabled and shares the main table's header and column model, so it
        // stays aligned with the tick columns.
        overlayTable.setEnabled(false);
        applyTableStyle(overlayTable);
        overlayTable.getSelectionModel().addListSelectionListener(new OverlaySelectionHandler(this));
        TimeSalesWindow target1 = this;
        if(!flag)
        {
            target1.overlayPanel.add(overlayTable, "Center");
            if(reversed != 0)
            {
                tableScrollPane.setOverlayAtTop(false);
            } else
            {
                target1 = this;
                target1.tableScrollPane.setOverlayAtTop(true);
            } 
        } else
        {
            target1.tableScrollPane.setOverlayAtTop(true);
        }
        tablePanel.revalidate();
        scheduleRefresh();
        applyStyles();
    }

    /**
     * The calendar uses the time formatter's zone, so "today" is judged in the zone the window
     * displays.
     */
    protected boolean isCurrentDay()
    {
        calendar.setTimeZone(timeFormat.getTimeZone());
        calendar.setTimeInMillis(navigator.getTime());
        return calendar.isToday();
    }

    /**
     * Builds a title of the date part, the from-to times and the zone name, for example "MM/dd
     * 09:30-09:35 zone". Live mode starts at anchorTime, uses the fixed tag text as the end and
     * has no date. The label is updated only when the text changed.
     */
    public void updateInfoBar()
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.isDisposed())
                return;
            target = this;
        } 
        long currentTime = target.getCurrentTime();
        String from;
        String to;
        String date;

        if(!flag && navigator.isLive())
        {
            from = timeFormat.format(Long.valueOf(anchorTime));
            to = DateTimeTags.ND_BRANCH_SUPPORT.getText();
            date = "";
        } else
        {
            from = timeFormat.format(Long.valueOf(currentTime));
            to = timeFormat.format(Long.valueOf(getToTime()));
            date = (new StringBuilder())
                .append(dateFormat.format(Long.valueOf(currentTime)))
                .append(" ").toString();
        }

        String time = formatTime(currentTime);
        String title = (new StringBuilder(date))
            .append(" ").append(from)
            .append("-").append(to).append(" ").append(time).toString();
        refreshOptions();

        String optionsText = null;

        // The tick-count text appears only when an instrument is set. A count of 12 gives the
        // newer-ticks text followed by ">12"; -3 gives the older-ticks text followed by "<3"; a
        // count of zero shows no text.
        int tickCount = ErrorCodes.isEmpty(instrument) ? 1 : 0;

        if(flag || tickCount == 0)
        {
            if(!flag)
                tickCount = getTimeSalesCount();
            if(!Logger.isZero(tickCount))
            {
                StringBuilder sb = new StringBuilder();

                sb.append(tickCount > 0 ? DateTimeTags.NEWER_TICKS.getText() : DateTimeTags.OLDER_TICKS.getText());
                sb.append(tickCount > 0 ? ">" : "<");
                sb.append(Math.abs(tickCount));
                optionsText = sb.toString();
            }
        }

        InfoBar infoBar2 = infoBar;
        if(!flag)
        {
            if(infoBar2 == null)
                return;
            infoBar2 = infoBar;
        } 
        HideColumnsTransition titleView = infoBar2.getTitleView();

        if(!flag)
        {
            if(!Logger.equal(title, titleView.getTitleBar().getTitleLabel().getText()))
                infoBar.setTitle(title, currentTime, timeFormat.getTimeZone());
        } 
        infoBar.setOptionsText(optionsText);
    }

    /**
     * Keeps the chart renderer's time range equal to the navigator's from/to range; with no
     * renderer, nothing happens.
     */
    private void updateChartRange()
    {

        boolean stateOverride = TimeSalesWindow.stateOverride;
        ChartRenderer tmpRenderer = chartRenderer;

        if(!stateOverride)
        {
            if(tmpRenderer == null)
                return;
            tmpRenderer = chartRenderer;
        }

        tmpRenderer.setTimeRange(getFromTime(), getToTime());
        return;
    }

    /**
     * The navigator always receives the session. The zone is replaced only when the default zone
     * was a fallback, and fallbackZone is then cleared so later sessions do not override it again.
     */
    private void applyPendingZone(SessionResult session)
    {
        boolean flag = stateOverride;
        navigator.setSession(session);
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(!target.fallbackZone)
                return;
            applyZone(session);
            target = this;
        } 
        target.fallbackZone = false;
    }

    /**
     * Columns, both formatters, the info bar and the overlay are all updated, because isCurrentDay
     * and the title text depend on the zone.
     */
    private void applyTimeZone(TimeZone timeZone)
    {
        anyObserver(new TimeZoneColumnVisitor(timeZone));
        timeFormat.setTimeZone(timeZone);
        dateFormat.setTimeZone(timeZone);
        updateInfoBar();
        rebuildOverlayTable();
    }

    /**
     * Each column is reconfigured with the loaded contract and its market rules.
     */
    public void onInstrumentLoaded(ErrorCodes contract, MarketRules marketHours, QueryKey requestKey)
    {
        anyObserver(new ColumnConfigurer(contract, marketHours));
    }

    /**
     * The argument is negated, because the header manager takes a hidden flag rather than a
     * visible one.
     */
    public void setHeaderVisible(boolean visible)
    {
        HeaderManager manager = headerManager;
        boolean flag = visible;
        if(!stateOverride)
            flag = !flag;
        manager.setHidden(flag);
    }

    /**
     * Styles the tick and quote tables. The header background defaults to white when no colour is
     * configured, and the table settings are reapplied to the overlay table when it exists.
     */
    private void applyStyles()
    {
        boolean flag = stateOverride;
        applyTableStyle(table);
        applyTableStyle(quoteMatrix.getQuoteTable());
        JTableHeader header = table.getTableHeader();
        java.awt.Color tmpColor = getBackgroundColor();
        if(!flag)
            tmpColor = tmpColor == null ? java.awt.Color.WHITE : getBackgroundColor();
        header.setBackground(tmpColor);
        TimeSalesConfig.applyTableSettings(table);
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.overlayTable != null)
                TimeSalesConfig.applyTableSettings(overlayTable);
            target = this;
        } 
        target.refreshColumnLayout();
    }

    /**
     * The selection colours are set to the same palette colours as normal cells.
     */
    private void applyTableStyle(JTable table)
    {
        Font font = QuoteMatrixConfig.scaleFont(getApp().getFont());
        table.setFont(font);
        table.getTableHeader().setFont(font);
        table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.FONT_KEY, font);
        TimeSalesColors tablePalette = config.getColors();
        table.setBackground(tablePalette.getBackground());
        table.setForeground(tablePalette.getForeground());
        table.setSelectionBackground(tablePalette.getBackground());
        table.setSelectionForeground(tablePalette.getForeground());
    }

    private void refreshColumnLayout()
    {
        anyObserver(new ColumnLayoutVisitor(this));
    }

    /**
     * Applies the visitor to every column in the set, refreshes the table's columns and fires a
     * full data change so the cells repaint with the new formatting.
     */
    private void anyObserver(ColumnVisitor visitor)
    {
        columnSet.apply(visitor);
        TableUtils.refreshColumns(table, false);
        tableModel.fireTableDataChanged();
    }

    /**
     * Shows or hides each panel from the configuration. The split layout is used only when the
     * chart is visible and the chart panel is expanded.
     */
    private void updateVisibility(boolean rebuildFeeds)
    {
        boolean flag = stateOverride;
        quoteMatrix.setVisible(config.isQuotePanelVisible());
        topPanel.setVisible(config.isChartVisible());
        headerPanel.setVisible(config.isHeaderVisible());
        boolean flag1 = config.isChartVisible();
        if(!flag)
        {
            if(!flag1)
            {
                flag1 = false;
                rebuildLayout(flag1, rebuildFeeds);
                validate();
                return;
            } 
            flag1 = topPanel.isExpanded();
        } 
        if(!flag)
        {
            if(flag1)
                flag1 = true;
            else
                flag1 = false;
        }
        rebuildLayout(flag1, rebuildFeeds);
        validate();
    }

    /**
     * Reloads the column set and installs its column model on the tick table and on the overlay
     * table. The model's columns are filtered by the header's column filter.
     */
    protected void rebuildColumns()
    {
        columnSet.reload();
        ColumnStore columnModel = columnSet.getColumnStore();
        table.setColumnModel(columnModel.getColumnModel());
        tableModel.setColumns(columnModel, headerPanel.getColumnFilter());
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(target.overlayTable != null)
                overlayTable.setColumnModel(table.getColumnModel());
            target = this;
        } 
        target.updateInfoBar();
    }

    /**
     * Incremented by each resetState, so getChangeCount tells observers how many resets have
     * happened.
     */
    private void bumpChangeCount()
    {
        changeCount++;
    }

    public void showMessage(String msg)
    {
        setStatusText(msg, (java.awt.Color)null);
    }

    /**
     * Moves the navigator frame, then rebuilds the overlay because it depends on whether the new
     * time falls on today.
     */
    public void setFrameTime(long instant)
    {
        navigator.setFrame(instant);
        rebuildOverlayTable();
    }

    /**
     * chartSettings must already have been set through setChartSettings before the bid/ask feed
     * exists. The feed gets streaming settings with the same inversion negation as
     * createChartSettings, together with the graph settings, a fresh feed range and the access
     * listener.
     */
    private void updateFeedSettings()
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(target.bidAskFeed != null)
            {
                boolean flag1 = config.isChartInverted();
                TwsChartSettings cs = chartSettings;
                boolean flag2 = flag1;
                if(!flag)
                    flag2 = !flag2;
                cs.setInverted(flag2);
                chartSettings.setStreaming(true);
                FeedRange feedRange = buildFeedRange();
                bidAskFeed.configure(chartSettings, graphSettings, feedRange, accessListener);
            } 
            target = this;
        }
        target.updateChartFeed();
        return;
    }

    /**
     * The chart feed is re-anchored at the navigator's from time with the current graph settings.
     */
    private void updateChartFeed()
    {

        boolean stateOverride = TimeSalesWindow.stateOverride;
        BarFeed tmpFeed = chartFeed;

        if(!stateOverride)
        {
            if(tmpFeed == null)
                return;
            tmpFeed = chartFeed;
        }

        long anchorRef = getFromTime();
        tmpFeed.configure(graphSettings, anchorRef);
    }

    /**
     * The feed covers the navigator's from/to range, with visible edges placed half a span either
     * side of the centre. For example, a span of 600000 ms and a centre of 1000000 give left
     * 700000 and right 1300000; an odd span loses its last millisecond to integer division.
     */
    private FeedRange buildFeedRange()
    {
         long rangeOrigin = getFromTime();

         long rangeEnd = getToTime();

         boolean liveFlag = navigator.isExtended();

         FeedRange feedRange = new FeedRange(rangeOrigin, rangeEnd, liveFlag);

         long viewMillis = navigator.getSpan();

         long halfSpan = viewMillis / 2L;

         long centerMillis = navigator.getCenter();

         long leftBoundary = centerMillis - halfSpan;

         long rightBoundary = centerMillis + halfSpan;

        feedRange.setLeft(leftBoundary);
        feedRange.setRight(rightBoundary);
        return feedRange;
    }

    private long getFromTime()
    {
        return navigator.getFrom();
    }

    private long getToTime()
    {
        return navigator.getTo();
    }

    protected void onConfigure()
    {
        getApp().getConfigurator().open("Time-Sales", "Settings", this);
    }

    /**
     * Stores the column change in the configuration and opens the settings plugin so it shows the
     * change.
     */
    protected void onShowBidAskColumns()
    {
        config.showBidAskColumns();
        openConfigurePlugin();
    }

    protected void onHideBidAskColumns()
    {
        config.hideBidAskColumns();
        openConfigurePlugin();
    }

    /**
     * The plugin is opened only when updateOptions reports a change.
     */
    protected void onRefreshOptions()
    {
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(!target.config.updateOptions())
                return;
            target = this;
        } 
        target.openConfigurePlugin();
    }

    /**
     * Reverses the model and the date column's direction, then repaints the header so the sort
     * indicator follows. The overlay is rebuilt because its border side and position depend on the
     * order.
     */
    public void onReverse()
    {
        tableModel.reverse();
        DateTimeColumn column = getDateColumn();
        if(!stateOverride)
        {
            if(column != null)
            {
                column.reverse();
                table.getTableHeader().repaint();
            } 
            rebuildOverlayTable();
        } 
    }

    /**
     * A time before the visible start moves the navigator cursor instead of scrolling. Otherwise
     * the row for the time is scrolled to the centre and made the only selection; a row of 0 or
     * below is ignored.
     */
    public void scrollToTime(long timestamp)
    {
        boolean flag = stateOverride;
        int rowIndex = isBeforeVisibleStart(timestamp) ? 1 : 0;
        if(!flag)
        {
            if(rowIndex != 0)
            {
                navigator.setCursor(timestamp);
                if(!flag)
                    return;
            } 
            rowIndex = tableModel.rowForTime(timestamp);
        } 
        int row = rowIndex;
        if(!flag)
        {
            if(row <= 0)
                return;
            table.scrollRectToVisible(getRowRect(row));
            table.getSelectionModel().clearSelection();
        } 
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    /**
     * In live mode the start is anchorTime; otherwise it is the navigator's from time.
     */
    private boolean isBeforeVisibleStart(long timestamp)
    {
        boolean flag = stateOverride;
        int result = navigator.isLive() ? 1 : 0;
        if(!flag)
        {
            if(result != 0)
            {
                long minimum = anchorTime;
                result = Long.compare(timestamp, minimum);
                if(!flag)
                    result = result < 0 ? 1 : 0;
                return result != 0;
            } 
            long boundary = getFromTime();
            result = Long.compare(timestamp, boundary);
        } 
        if(!flag)
            result = result < 0 ? 1 : 0;
        return result != 0;
    }

    /**
     * Returns a rectangle starting half a viewport above the row, clamped at 0, with the
     * viewport's height. For example, a row at y 400 with a visible height of 200 gives y 300 and
     * height 200.
     */
    private Rectangle getRowRect(int rowIndex)
    {
        Rectangle bounds = table.getCellRect(rowIndex, 0, false);
        Rectangle visibleRect = table.getVisibleRect();
        int yCentered = bounds.y - visibleRect.height / 2;
        int top = yCentered;
        if(!stateOverride)
            top = top > 0 ? yCentered : 0;
        bounds.y = top;
        bounds.height = visibleRect.height;
        return bounds;
    }

    /**
     * The column is located by its type code; -1 means no such column and gives null.
     */
    private DateTimeColumn getDateColumn()
    {
        int columnIndex = tableModel.getColumns().indexOfType(1);
        return columnIndex == -1 ? null : (DateTimeColumn)tableModel.getColumn(columnIndex, -1);
    }

    /**
     * Enables the TIME_AND_SALES selector option and refreshes the configurator when the option is
     * off. It then activates the plugin registered under this configuration's id; a missing plugin
     * does nothing, and a ConfigureException is logged.
     */
    private void openConfigurePlugin()
    {
        boolean flag = stateOverride;
        ModelFeed list = getApp().getSelectorSettings();
        ModelFeed feed = list;
        SelectorOption option = SelectorOptions.TIME_AND_SALES;
        if(!flag)
        {
            if(!feed.isEnabled(option))
            {
                feed = list;
                option = SelectorOptions.TIME_AND_SALES;
                feed.setEnabled(option, true);
                getApp().getConfigurator().refresh();
            } 
        } else
        {
            feed.setEnabled(option, true);
            getApp().getConfigurator().refresh();
        } 
        String tableId = config.getId();
        GenericPlugin plugin = getApp().getConfigurator().getPlugin(tableId);
        try
        {
            GenericPlugin target = plugin;
            if(!flag)
            {
                if(target == null)
                    return;
                target = plugin;
            } 
            target.activate(true);
        }
        catch(ConfigureException e)
        {
            Logger.err(e);
        }
    }

    /**
     * A double click while the chart is visible but not loaded starts loading it.
     */
    private void onTableClick(MouseEvent e)
    {
        boolean flag = stateOverride;
        int rowIndex = e.getClickCount();
        if(!flag)
        {
            if(rowIndex == 2)
            {
                rowIndex = config.isChartVisible() ? 1 : 0;
                if(!flag)
                {
                    if(rowIndex != 0)
                    {
                        rowIndex = controller.isChartLoaded() ? 1 : 0;
                        if(!flag)
                        {
                            if(rowIndex == 0)
                                controller.loadChart(true);
                            rowIndex = table.rowAtPoint(e.getPoint());
                        }
                    } else
                    {
                        rowIndex = table.rowAtPoint(e.getPoint());
                    }
                }
            } else
            {
                rowIndex = table.rowAtPoint(e.getPoint());
            }
        } 
        int row = rowIndex;
    }

    /**
     * Only a left click on the DATE_TIME column's header reverses the order. Clicks outside any
     * column return at index -1.
     */
    final void onDateHeaderClick(MouseEvent e)
    {
        boolean flag = stateOverride;
        int viewColumn = SwingUtilities.isLeftMouseButton(e) ? 1 : 0;
        if(!flag)
        {
            if(viewColumn == 0)
                return;
            viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
        }
        int modelColumn = viewColumn;
        if(!flag)
        {
            if(modelColumn == -1)
                return;
            modelColumn = table.convertColumnIndexToModel(viewColumn);
        }
        IColumn column = tableModel.getColumn(modelColumn, -1);

        if(!flag)
        {
            if(!(column instanceof DateTimeColumn))
                return;
        }
        if(((DateTimeColumn)column).getDescription() == ColumnDescriptions.DATE_TIME)
            onReverse();
    }

    /**
     * The feeds are created in the BarsSubscriber callback once contract details for the current
     * instrument are available.
     */
    private void subscribeBars()
    {
        getApp().getMarketDataCenter().getContractDetailsCache().request(instrument, new BarsSubscriber(this));
    }

    /**
     * NONE is compared by reference and creates no feeds. Otherwise the tick feed writes into
     * tableModel, and a chart feed is added.
     */
    private void createTimeSalesFeed(ErrorCodes instrument)
    {
        if(instrument == ErrorCodes.NONE)
        {
            return;
        } else
        {
            bidAskFeed = new TimeSalesFeed(this, tableModel, instrument, dataSource);
            createChartFeed(instrument);
            return;
        }
    }

    /**
     * Chart feeds exist only in live mode. anchorTime is set here to the navigator's from time,
     * and the title, scroll checks and current time all read it. Contracts that TorleRelChecker
     * supports get a TorleRelBarFeed; all others get a TradeBarFeed.
     */
    private void createChartFeed(ErrorCodes contract)
    {
        boolean flag = stateOverride;
        TimeSalesWindow target = this;
        if(!flag)
        {
            if(!target.navigator.isLive())
                return;
            anchorTime = navigator.getFrom();
            target = this;
        } 

        boolean isGenericType = TorleRelChecker.INSTANCE.supports(contract, OverrideValidityCheck.NONE);
        if(isGenericType)
        {
            target.chartFeed = new TorleRelBarFeed(tableModel, contract, dataSource);
        } else
        {
            target.chartFeed = new TradeBarFeed(tableModel, contract, dataSource);

        }
        chartFeed.setListener(this);
    }

    /**
     * Stops the chart feed and drops it; with no feed, nothing happens.
     */
    private void disposeChartFeed()
    {
        BarFeed tmpFeed = chartFeed;
        if(!stateOverride) {

           if (tmpFeed == null)
               return;

           tmpFeed = chartFeed;
       }

        tmpFeed.stop();

        chartFeed = null;
    }

    /**
     * After a reconnect, the status is cleared and all feed and table state is reset.
     */
    public void onDataClientConnected()
    {
        setStatusText((String)null, (java.awt.Color)null);
        resetState();
    }

    public void showError(String msg)
    {
        setStatusText(msg, java.awt.Color.RED);
    }

    public void showWarning(String msg)
    {
        setStatusText(msg, java.awt.Color.RED);
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public TimeSalesConfig getConfig()
    {
        return config;
    }

    /**
     * Flips the stored chart-inverted flag, then opens the settings plugin.
     */
    public void toggleOption()
    {
        TimeSalesConfig settings = config;
        boolean flag = config.isChartInverted();
        if(!stateOverride)
            flag = !flag;
        settings.setChartInverted(flag);
        openConfigurePlugin();
    }

    public boolean isFeedActive()
    {
        boolean flag = stateOverride;
        TimeSalesFeed tmpFeed = bidAskFeed;

        if(!flag) {

            if (tmpFeed == null)

                return false;

            tmpFeed = bidAskFeed;
        }

        boolean isActive = tmpFeed.isActive();

        if(flag)
            return isActive;

        if(isActive) {

            return true;

        }

        isActive = false;

        return isActive;
    }

    /**
     * Live mode recreates the chart feed for the active instrument, which also moves anchorTime to
     * the new from time. The feed, chart range, info bar and overlay are then brought up to date.
     */
    public void onSettingsChanged()
    {
        tableModel.setLive(navigator.isLive());
        TimeSalesWindow target = this;
        if(!stateOverride)
        {
            if(target.navigator.isLive())
            {
                disposeChartFeed();
                createChartFeed(getActiveInstrument());
            } 
            updateChartFeed();
            updateChartRange();
            updateInfoBar();
            rebuildOverlayTable();
            scheduleRefresh();
            target = this;
        } 
        target.handleChartRequest(false);
    }

    /**
     * Only market-data subscription changes matter here; they are handled on the event thread.
     */
    public void handleAccessLevelChange(AccessItem elItem, IAccessLevelListener$Action action)
    {
        if(!(elItem instanceof MarketDataSubscription))
            return;
        Logger.runInEdt(new AccessLevelTask(this, elItem));
    }

    /**
     * Shows the market-data buttons when the active instrument's subscription does not cover the
     * regular top view and the buttons are hidden. Hides them when they are shown and either the
     * view is covered or there is no instrument. Any other combination leaves them as they are.
     */
    private void updateTopPermission()
    {
        boolean flag = stateOverride;

        boolean buttonsVisible = marketButtons.isShown();
        boolean permissionRequired = true;
        ErrorCodes activeContract = getActiveInstrument();
        boolean state = ErrorCodes.isEmpty(activeContract);

        if(!flag)
        {
            if(!state)
                permissionRequired = activeContract.getSubscription().covers(TopView.REGULAR);
            state = permissionRequired;
        }

        if(!flag)
        {
            if(!state)
            {
                state = buttonsVisible;
                if(!flag)
                {
                    if(!state)
                    {
                        showMarketDataButtons();
                        if(!flag)
                            return;
                    }
                    state = permissionRequired;
                }
            } else
            {
                state = permissionRequired;
            }
        }

        if(!flag)
        {
            if(!state)
                return;
            state = buttonsVisible;
        } 

        if(state)
            hideMarketDataButtons();
    }

    private void showMarketDataButtons()
    {
        marketButtons.setContract(getActiveInstrument());
        marketButtons.setShown(true);
    }

    /**
     * The refresh runs on the event thread through RefreshTask, so callers on any thread can
     * schedule it.
     */
    private void scheduleRefresh()
    {
        Logger.invokeInEdt(new RefreshTask(this));
    }

    private void hideMarketDataButtons()
    {
        marketButtons.setShown(false);
    }

    /**
     * The request is kept so unregisterListeners can drop it when the window closes.
     */
    public TimeSalesRequest createRequest(ChartRequestListener listener)
    {
        pendingRequest = new TimeSalesRequest(this, listener);
        return pendingRequest;
    }

    /**
     * Returns an empty title when no instrument is set. Otherwise it builds the contract
     * description, the date part, "[from...to]", the zone name and the fixed title text, using the
     * same live-mode rules as updateInfoBar.
     */
    private String buildTitle()
    {
        boolean flag = stateOverride;
        long currentTime = getCurrentTime();
        String from;
        String to;
        String date;
        if(!flag && navigator.isLive())
        {
            from = timeFormat.format(Long.valueOf(anchorTime));
            to = DateTimeTags.ND_BRANCH_SUPPORT.getText();
            date = "";
        } else
        {
            from = timeFormat.format(Long.valueOf(currentTime));
            to = timeFormat.format(Long.valueOf(getToTime()));
            date = (new StringBuilder())
                .append(dateFormat.format(Long.valueOf(currentTime)))
                .append(" ").toString();
        }
        String time = formatTime(currentTime);
        String header = "";
        ErrorCodes contract = instrument;
        if(!flag)
        {
            if(ErrorCodes.isEmpty(contract))
                return header;
            contract = instrument;
        }

        StringBuilder builder = (new StringBuilder(TwsChartSettings.describe(contract).toString()))
            .append(" ").append(date);
        builder.append("[").append(from).append("...").append(to).append("] ").append(time);
        builder.append(" - ").append(DateTimeTags.TIME_AND_SALES_TITLE.getText());
        header = builder.toString();
        return header;
    }

    private String formatTime(long instant)
    {
        return TimeZoneUtils.getDisplayName(timeFormat.getTimeZone(), new Date(instant), 0);
    }

    /**
     * In live mode this is anchorTime, or the current market time when no instrument is set;
     * outside live mode it is the navigator's from time.
     */
    private long getCurrentTime()
    {

        boolean stateOverridex = TimeSalesWindow.stateOverride;
        TimeSalesWindow view = this;

        if(!stateOverridex)
        {
            if(view.navigator.isLive())
            {
                if(!stateOverridex)
                {
                    if(ErrorCodes.isEmpty(view.instrument))
                        return MarketCalendar.now();
                    else
                        view = this;
                }

                return view.anchorTime;
            }

            view = this;
        }

        return view.getFromTime();

    }

    /**
     * Does nothing unless the active instrument is subscribed. A live navigator jumps to now;
     * otherwise the navigator updates in place.
     */
    public void onPolled()
    {
        boolean flag = stateOverride;
        boolean flag1 = getApp().getMarketDataCenter().getSubscriptions().isSubscribed(getActiveInstrument());
        TimeNavigator nav;
        if(!flag)
        {
            if(flag1)
            {
                nav = navigator;
                if(!flag)
                {
                    flag1 = nav.isLive();
                } else
                {
                    nav.update();
                    return;
                } 
            } else
            {
                return;
            }
        }
        if(flag1)
        {
            navigator.onNow();
            if(!flag)
                return;
        } 
        nav = navigator;
        nav.update();
    }

    /**
     * Binds the saved content to the table state, with ContentRestorer supplying the values to
     * restore.
     */
    private static void initContent(TimeSalesContent content, TimeSalesWindow view)
    {
        ContentRestorer provider = new ContentRestorer(view);
        TableStateBinder.bind(content, view.getTable(), view, provider, TableStateBinder.DEFAULT_MODE, true);
    }

    /**
     * Ignores events for a disposed window or for the contract already shown. Any cell edit in
     * progress in the quote table is cancelled before switching, so it is not applied to the new
     * contract.
     */
    public void onGroupEvent(GroupEvent groupEvent)
    {
        boolean flag = stateOverride;
        ErrorCodes contract = groupEvent.getContract();
        boolean flag1 = isDisposed();
        if(!flag)
        {
            if(flag1)
                return;
            flag1 = ErrorCodes.same(contract, getCurrentInstrument());
        }
        TimeSalesWindow target;
        if(!flag)
        {
            if(flag1)
                return;
            target = this;
            if(flag)
            {
                target.setInstrument(contract);
                return;
            } 
            flag1 = target.quoteMatrix.getQuoteTable().isEditing();
        } 
        if(flag1)
            quoteMatrix.getQuoteTable().getCellEditor().cancelCellEditing();
        target = this;
        target.setInstrument(contract);
    }

    public Window getOwnerWindow2()
    {
        return this;
    }

    /**
     * Empty instruments are rejected; any other instrument is accepted unless its security type is
     * INVALID.
     */
    public boolean isTradable(ErrorCodes instrument)
    {

        ErrorCodes contract = instrument;

        if(!stateOverride)
            if(ErrorCodes.isEmpty(contract))
                return false;
            else
                contract = instrument;

        return (contract.getSecurityType() != SecurityType.INVALID);
    }

    public List getTimeSalesRows()
    {
        return getSettingsList();
    }

    public Object getDisplayName()
    {
        return super.getName();
    }

    public void onAccessLevelChanged(Object element, IAccessLevelListener$Action action)
    {
        handleAccessLevelChange((AccessItem)element, action);
    }

    public boolean accepts(ErrorCodes contract) { return isTradable(contract); }

    // The window is the tick source of its historical tick queries (TimeSalesView).
    public FilterEntry getFilterEntry() { return filterEntry; }
    public boolean isIncomingDisabled() { return incomingDisabled; }
    public void setIncomingDisabled(boolean disableIncoming) { incomingDisabled = disableIncoming; }
    public void reset() { refreshTable(); }
    public int getMode() { return instanceId; }
    public String getSymbol() { return ErrorCodes.isEmpty(instrument) ? "" : instrument.getSymbol(); }
    public Object getSource() { return this; }
    public ErrorCodes getErrorCodes() { return getInstrument(); }
    /**
     * Finishes only when no chunk count remains; finishLoading resets the count and schedules a
     * refresh.
     */
    public void finishLoadingIfIdle() { if(loadingChunks <= 0) finishLoading(); }
    public void finishLoading() { loadingChunks = 0; scheduleRefresh(); }
    public boolean isReady() { return !isDisposed(); }
    public void requestPrevious(String reason) { showWarning(reason); }
    public void requestNext(String error) { showError(error); }
    /**
     * Stores how far data has been loaded; getLoadedUntil returns the same value.
     */
    public void setOffset(long off) { loadedUntil = off; }
    public void configure(ErrorCodes errorSet, MarketRules rules, QueryKey pks) { onInstrumentLoaded(errorSet, rules, pks); }
    /**
     * Sets the number of outstanding chunks that finishLoadingIfIdle checks.
     */
    public void setMaxChunks(int nMaxChunks) { loadingChunks = nMaxChunks; }
    public void requestData(String error) { showError(error); }
    public ButtonStateListener getButtonStateListener() { return getMarketButtonsHelper(); }
    public com.ib.chart.timesales.TimeSalesRange getTimeSalesPeriod() { return navigator.getRange(); }
    public long getLoadedUntil() { return loadedUntil; }
    private FilterEntry filterEntry;
    private boolean incomingDisabled;
    private int loadingChunks;
    private long loadedUntil;

    /**
     * Package-level static accessors give companion classes in this package access to the window's
     * private state and methods.
     */
    static ErrorCodes peekActiveInstrument(TimeSalesWindow window) { return window.getActiveInstrument(); }
    static ErrorCodes peekInstrument(TimeSalesWindow window) { return window.instrument; }
    static boolean peekTickEnabled(TimeSalesWindow window) { return window.tickEnabled; }
    static boolean setTickEnabled(TimeSalesWindow window, boolean value) { return window.tickEnabled = value; }
    static void handleClick(TimeSalesWindow window, MouseEvent e) { window.onTableClick(e); }
    static void invokeScrollIncrements(TimeSalesWindow window) { window.updateScrollIncrements(); }
    static GridTable peekTable(TimeSalesWindow window) { return window.table; }
    static TimeSalesTableModel peekTableModel(TimeSalesWindow window) { return window.tableModel; }
    static ChartController peekController(TimeSalesWindow window) { return window.controller; }
    static TimeSalesConfig peekConfig(TimeSalesWindow window) { return window.config; }
    static void invokePopup(TimeSalesWindow window, MouseEvent e) { window.handlePopup(e); }
    static String peekTitle(TimeSalesWindow window) { return window.buildTitle(); }
    static Runnable peekRefresher(TimeSalesWindow window) { return window.chartRefresher; }
    static void invokeResizeSplit(TimeSalesWindow window) { window.resizeSplit(); }
    static TwsChartSettings peekChartSettings(TimeSalesWindow window) { return window.chartSettings; }
    static void invokeRequestChart(TimeSalesWindow window, boolean replaceExisting) { window.handleChartRequest(replaceExisting); }
    static ClientApplication getAppInstance() { return getApp(); }
    static JPanel peekTablePanel(TimeSalesWindow window) { return window.tablePanel; }
    static void invokeDisposeColumns(TimeSalesWindow window) { window.disposeColumns(); }
    static ErrorCodes setPendingInstrument(TimeSalesWindow window, ErrorCodes value) { return window.pendingInstrument = value; }
    static void invokeCheckAccess(TimeSalesWindow window, ErrorCodes contract) { window.checkAccess(contract); }
    static boolean invokeIsLiveMode(TimeSalesWindow window) { return window.isLiveMode(); }
    static HeaderPanel peekHeader(TimeSalesWindow window) { return window.headerPanel; }
    static void invokeResolveZone(TimeSalesWindow window, ErrorCodes instrument) { window.resolveZone(instrument); }
    static void invokeApplyPendingZone(TimeSalesWindow window, SessionResult session) { window.applyPendingZone(session); }
    static TimeNavigator peekNavigator(TimeSalesWindow window) { return window.navigator; }
    static TwsChartSettings setChartSettings(TimeSalesWindow window, TwsChartSettings value) { return window.chartSettings = value; }
    static TwsChartSettings invokeCreateChartSettings(TimeSalesWindow window, ErrorCodes contract, boolean isBack) { return window.createChartSettings(contract, isBack); }
    static TwsGraphSettings setGraphSettings(TimeSalesWindow window, TwsGraphSettings value) { return window.graphSettings = value; }
    static TwsGraphSettings peekGraphSettings(TimeSalesWindow window) { return window.graphSettings; }
    static GridTable peekOverlayTable(TimeSalesWindow window) { return window.overlayTable; }
    static void invokeCreateFeed(TimeSalesWindow window, ErrorCodes contract) { window.createTimeSalesFeed(contract); }
    static void invokeUpdateTopPermission(TimeSalesWindow window) { window.updateTopPermission(); }
    static void invokeScheduleRefresh(TimeSalesWindow window) { window.scheduleRefresh(); }
    static TimeSalesRequest peekPendingRequest(TimeSalesWindow window) { return window.pendingRequest; }
    static long setAnchorTime(TimeSalesWindow window, long value) { return window.anchorTime = value; }
    static void invokeUnsubscribe(TimeSalesWindow window) { window.unsubscribeQuotes(); }
    static void invokeShowPopup(TimeSalesWindow window) { window.showPopupOnce(); }
    static boolean peekHistoricalMode(TimeSalesWindow window) { return window.historicalMode; }
    static TimeSalesTableModel invokeGetTableModel(TimeSalesWindow window) { return window.getTableModel(); }
    static TimeSalesTableModel invokeReuseModel(TimeSalesWindow window, TimeSalesTableModel model, boolean flag) { return window.reuseOrDestroyModel(model, flag); }
    static void invokeRefreshTable(TimeSalesWindow window) { window.refreshTable(); }
    static DateFormat peekTimeFormat(TimeSalesWindow window) { return window.timeFormat; }
    static String invokeFormatTime(TimeSalesWindow window, long instant) { return window.formatTime(instant); }

    /**
     * Title passed to the base window constructor.
     */
    public static final String WINDOW_TITLE = "Chart Time Sales Window";
    public static final Dimension DEFAULT_SIZE = new Dimension(800, 500);
    private static final String TIME_SALES_NAME = "TimeSales";
    public static final int DEFAULT_SPLIT_POSITION = 200;
    /**
     * Span in milliseconds that timePeriodFor maps to one-minute bars.
     */
    private static final int ONE_MINUTE_MILLIS = 60000;
    public static final int DEFAULT_COLUMN_WIDTH = 68;
    /**
     * Counts every window constructed in this run; it is never decremented, so later windows do
     * not count as the first.
     */
    private static int instanceCount = 0;
    private final int instanceId;
    /**
     * Incremented by each resetState and read through getChangeCount.
     */
    private int changeCount;
    private final TimeSalesConfig config;
    private final HmdsClient dataSource;
    private ChartRenderer chartRenderer;
    /**
     * Current instrument. It is NONE when unset or rejected, and null after dispose.
     */
    private ErrorCodes instrument;
    /**
     * Contract being switched to; getActiveInstrument prefers it over instrument.
     */
    private ErrorCodes pendingInstrument;
    private final ColumnSet columnSet;
    private final TimeSalesHotkeys hotkeyContext;
    private final TimeSalesTableModel tableModel;
    private final OverlayScrollPane tableScrollPane;
    private final GridTable table;
    private final QuotePanel quoteMatrix;
    private final ChartPanel topPanel;
    private final ChartController controller;
    private final RowRenderer rowRenderer;
    private final HeaderPopupMenu popupMenu;
    /**
     * Feed that writes ticks into tableModel; it is created by createTimeSalesFeed and stopped by
     * disposeBidAsk.
     */
    private TimeSalesFeed bidAskFeed;
    /**
     * Bar feed that exists only in live mode.
     */
    private BarFeed chartFeed;
    private final DateFormat timeFormat;
    private final DateFormat dateFormat;
    private final HeaderManager headerManager;
    private WindowAdapter windowListener;
    private SelectionTracker selectionContext;
    private final JPanel tablePanel;
    private final JPanel centerPanel;
    private SettingsSplitPane splitPane;
    private final MarketCalendar calendar;
    private TwsChartSettings chartSettings;
    private TwsGraphSettings graphSettings;
    /**
     * Start time of the live feed. It is set when a chart feed is created and is used for live
     * titles and scroll checks.
     */
    private long anchorTime;
    private final TimeNavigator navigator;
    private final MarketDataButtons marketButtons;
    /**
     * Overlay table for bid/ask columns; rebuildOverlayTable replaces it.
     */
    private GridTable overlayTable;
    private InfoBar infoBar;
    private final JPanel overlayPanel;
    private TimeSalesRequest pendingRequest;
    private final DataListener accessListener;
    private final ConfigurationListener configListener;
    private final MouseAdapter headerMouseListener;
    private final MouseAdapter tableMouseListener;
    private final PropertyChangeListener rowHeightListener;
    private final ListSelectionListener selectionListener;
    private boolean tickEnabled;
    private final HeaderPanel headerPanel;
    /**
     * Set when the default zone was used only because no session was cached, so applyPendingZone
     * knows to replace it.
     */
    private boolean fallbackZone;
    private final Observer configObserver;
    private final ButtonStateListener marketButtonsHelper;
    private final Runnable chartRefresher;
    /**
     * Set by setInstrument when the requested instrument's type has no time-and-sales data.
     */
    private boolean historicalMode;

    /**
     * Shared by every window and read at the start of most methods to choose a branch. The default
     * false selects the paths described in these comments.
     */
    public static boolean stateOverride = false;

    /**
     * Static, so showPopupOnce shows its popup at most once across all windows.
     */
    private static boolean popupShown;
}
