package feature.tape.navigation;

import feature.mdbuttons.ButtonStateListener;

import feature.tape.TapeDirection;

import feature.tape.data.TapeTickData;

import jhmds.data.MarketDataSource;
import jhmds.data.StatusMessage;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ClientRecord;
import jclient.ErrorCodes;
import jclient.record.FilterEntry;
import jclient.record.MarketDataConsumer;

import jtable.basic.ColumnTable;
import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.MarketCalendar;

import obtator.trader.common.FocusAware;

/**
 * Navigation over a tape: pages of historical ticks asked from the query handler one request at a
 * time, back and forward from the rows shown, back to live at the top, with the tape's filters.
 */
public class TapeChartController extends ResearchView implements TapeFilterNavigation, FocusAware, trader.common.ContractHolder, jclient.ChartSource {
   /**
    * Seconds one page of the tape asks for; the rows of a page until the window tells how many it
    * shows (its speed).
    */
   private static final int DEFAULT_COUNT = 100;

   private final List callbacks = new CopyOnWriteArrayList();
   private final Map requests = new HashMap();
   private final AtomicInteger requestCounter = new AtomicInteger();
   private final AtomicInteger queryCounter = new AtomicInteger();
   private final Set pendingQueries = new HashSet();
   private final Map rulesMap = new HashMap();
   private final List rows = new ArrayList();
   private final TapeFilterController filters;
   private final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(r -> {
      Thread thread = new Thread(r, "tape navigation");
      thread.setDaemon(true);
      return thread;
   });

   private NavigationQueryHandler queryHandler;
   private TapeChartRegistry charts;
   private TapeListener2 liveView;
   private ButtonStateListener buttonListener = ButtonStateListener.DEFAULT;
   private FilterEntry filterEntry = FilterEntry.DEFAULT_SOURCE;
   private MarketDataConsumer consumer;
   private ColumnTable model;
   private TapeDirection direction = TapeDirection.TOP_TO_BOTTOM;
   private NavigationDirection bufferedDirection;
   /** the request whose ticks the page shows */
   private NavigationRequest page;
   private StatusMessage status;
   private boolean statusActive;
   private boolean permitted = true;
   private boolean enabled = true;
   private boolean loading;
   private int queryCount;
   private int seriesId;
   private int speed;
   private long lastTime;
   private long timeout;
   private long requestStart;

   /**
    * A tape's navigation: its pages are asked through the tape query service.
    */
   public TapeChartController() {
      this(null);
      this.charts = new TapeChartFactory(this);
      this.queryHandler = new TapeNavigationHandler(this, this.charts);
   }

   TapeChartController(NavigationQueryHandler queryHandler) {
      this.filters = new TapeFilterController(this);
      this.queryHandler = queryHandler;
      this.consumer = new AccountChangeListener(this);
   }

   /**
    * The window's market data buttons and the record listener that tells whether the tape may
    * show its contract's data.
    */
   public void attach(ButtonStateListener buttons, FilterEntry recordListener) {
      this.buttonListener = buttons == null ? ButtonStateListener.DEFAULT : buttons;
      this.filterEntry = recordListener == null ? FilterEntry.DEFAULT_SOURCE : new DelegatingRecordListener(this, recordListener);
   }

   public void setAccount(ClientRecord account) {
      setContract(account);
   }

   /** The contract the tape navigates. */
   public ErrorCodes getContract() {
      return getRecord();
   }

   /**
    * A new contract starts the tape again at live.
    */
   public void setContract(ErrorCodes contract) {
      if (contract == getRecord()) {
         return;
      }
      setRecord(contract);
      synchronized (this.rulesMap) {
         this.rulesMap.clear();
      }
      this.filters.resetParameters(false);
      setTime(this, 0L);
      setLive(this, true);
      rebuild();
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
      fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
   }

   public void setModel(ColumnTable model) {
      this.model = model;
   }

   public ColumnTable getModel() {
      return this.model;
   }

   public void navigate(NavigationDirection steps) {
      performNavigation(this, steps, false);
   }

   /**
    * Shows the page of ticks up to the time; 0 goes back to live.
    */
   public void seekTo(long time) {
      setTime(this, time);
      setLive(this, time == 0L);
      this.page = null;
      refresh();
   }

   public boolean canNavigate(NavigationDirection steps) {
      if (!this.enabled || !this.permitted || ErrorCodes.isEmpty(getRecord())) {
         return false;
      }
      switch (steps) {
      case BACKWARD:
         return true;
      case FORWARD:
      case TO_THE_TOP:
         return !isLive();
      default:
         return false;
      }
   }

   public String getDirectionLabel(NavigationDirection steps) {
      return steps.title();
   }

   public long getCurrentTime() {
      return getTime();
   }

   public boolean isPlaying() {
      return isLive() && !isSuspended();
   }

   public long getStartTime() {
      synchronized (this.rows) {
         return this.rows.isEmpty() ? 0L : ((TapeTickData) this.rows.get(0)).getTime();
      }
   }

   public long getEndTime() {
      synchronized (this.rows) {
         return this.rows.isEmpty() ? 0L : ((TapeTickData) this.rows.get(this.rows.size() - 1)).getTime();
      }
   }

   /**
    * The rows shown for the contract, oldest first; none for another contract.
    */
   public List getTicksFor(ClientRecord account) {
      if (account != getRecord()) {
         return Collections.EMPTY_LIST;
      }
      synchronized (this.rows) {
         return new ArrayList(this.rows);
      }
   }

   /**
    * A live tick: added to the rows while the tape is live.
    */
   public void setData(TapeTickData data) {
      if (!isPlaying() || data == null) {
         return;
      }
      synchronized (this.rows) {
         data.linkPrevious(this.rows.isEmpty() ? null : (TapeTickData) this.rows.get(this.rows.size() - 1));
         this.rows.add(data);
         while (this.rows.size() > DEFAULT_COUNT) {
            this.rows.remove(0);
         }
      }
      updateTime(this, data.getTime());
      fireEvent(TapeNavigationEvent.EventType.TODAYS_ROW_UPDATED);
   }

   public void onReverse() {
      setDirection(this.direction == TapeDirection.TOP_TO_BOTTOM ? TapeDirection.BOTTOM_TO_TOP : TapeDirection.TOP_TO_BOTTOM);
   }

   public void step(NavigationDirection direction) {
      navigate(direction);
   }

   public TapeDirection getDirection() {
      return this.direction;
   }

   public void setDirection(TapeDirection direction) {
      if (direction == null || direction == this.direction) {
         return;
      }
      this.direction = direction;
      fireEvent(TapeNavigationEvent.EventType.DIRECTION);
      // the views lay the same ticks out again in the new order
      fireEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
   }

   /**
    * The rows the window shows, a page's rows: a new count asks the page again to fit it.
    */
   public void setSpeed(int speed) {
      if (speed == this.speed) {
         return;
      }
      this.speed = speed;
      refresh();
   }

   public int getSpeed() {
      return this.speed;
   }

   /**
    * What a saved tab keeps of the navigation: direction, time shown and the filters on.
    */
   public Map getSettings() {
      Map settings = new HashMap();
      settings.put("direction", this.direction.name());
      settings.put("time", Long.valueOf(getTime()));
      settings.put("filters", getActiveFilterTypes());
      return settings;
   }

   public MarketDataSource getDataSource() {
      return null;
   }

   public void setTimeout(long time) {
      this.timeout = time;
   }

   public long getTimeout() {
      return this.timeout;
   }

   /**
    * Milliseconds since the running request was sent; 0 when none runs.
    */
   public long getElapsed() {
      synchronized (this.pendingQueries) {
         return this.pendingQueries.isEmpty() ? 0L : System.currentTimeMillis() - this.requestStart;
      }
   }

   /**
    * Whether the tape can have ticks at the time, as a time typed to jump to: a time up to the
    * newest tick or now, not in the future.
    */
   public boolean hasDataAt(long time) {
      return time > 0L && time <= Math.max(this.lastTime, MarketCalendar.now());
   }

   public void addListener(NavigationCallback callback) {
      this.callbacks.add(callback);
   }

   public void removeListener(NavigationCallback callback) {
      this.callbacks.remove(callback);
   }

   public void applyFilter(TapeFilterParameters parameters) {
      this.filters.applyParameters(parameters);
   }

   public void setFilterActive(TapeFilterActionType type, boolean active) {
      this.filters.setFilterState(type, active);
   }

   public TapeFilterParameters getCurrentParameters() {
      return this.filters.getFilterParameters();
   }

   public Set getActiveFilterTypes() {
      return this.filters.getFilterState().getActions();
   }

   public Set getFilterActions() {
      return getActiveFilterTypes();
   }

   public belvalio.chart.TapeFilterState getFilter() {
      return this.filters.getFilterState().copy();
   }

   public StatusMessage getStatus() {
      return this.statusActive ? this.status : null;
   }

   public boolean isLoading() {
      return this.loading;
   }

   public int getQueryCount() {
      return this.queryCount;
   }

   public boolean isPermitted() {
      return this.permitted;
   }

   public NavigationDirection getBufferedDirection() {
      return this.bufferedDirection;
   }

   public void setSeriesId(int seriesId) {
      this.seriesId = seriesId;
   }

   public int getSeriesId() {
      return this.seriesId;
   }

   /**
    * Events reach the listeners on the event thread.
    */
   public void fireEvent(TapeNavigationEvent.EventType eventType) {
      if (EventQueue.isDispatchThread()) {
         dispatchEvent(this, eventType);
      } else {
         EventQueue.invokeLater(new EventDispatchTask(this, eventType));
      }
   }

   public void dispatch(TapeNavigationEvent.EventType eventType) {
      fireEvent(eventType);
   }

   public void refresh() {
      if (ErrorCodes.isEmpty(getRecord())) {
         clearRows();
         return;
      }
      long time = getTime();
      if (time != 0L && this.page != null) {
         // the page shown is asked again as it was asked, so a filter change keeps its ticks
         request(this.page.getDirection(), this.page.getTime(), false, DEFAULT_COUNT, getDefaultFilter());
         return;
      }
      submitQuery(this, time == 0L ? MarketCalendar.now() : time, true, DEFAULT_COUNT, getDefaultFilter());
   }

   /**
    * The rows a page holds: those the window shows (its speed), else DEFAULT_COUNT.
    */
   private int pageSize() {
      return this.speed > 0 ? this.speed : DEFAULT_COUNT;
   }

   public void rebuild() {
      synchronized (this.requests) {
         this.requests.clear();
      }
      synchronized (this.pendingQueries) {
         this.pendingQueries.clear();
      }
      this.bufferedDirection = null;
      clearRows();
      refresh();
   }

   public void onLoadingFinished(boolean success) {
      this.loading = false;
      if (!success) {
         setStatus(this, new StatusMessage("No data", java.awt.Color.red));
         setStatusActive(this, true);
      }
      fireEvent(TapeNavigationEvent.EventType.STATUS_MESSAGE);
   }

   /**
    * The request is answered: a navigation asked for meanwhile runs now.
    */
   public void onRequestCompleted(int requestId) {
      synchronized (this.pendingQueries) {
         this.pendingQueries.remove(Integer.valueOf(requestId));
      }
      this.loading = false;
      fireEvent(TapeNavigationEvent.EventType.NAVIGATION_RULES);
      if (this.bufferedDirection != null) {
         EventQueue.invokeLater(new PendingNavigationTask(this));
      }
   }

   public void destroy() {
      this.callbacks.clear();
      this.filters.destroy();
      this.queryExecutor.shutdownNow();
      followLive(false);
      if (this.queryHandler != null) {
         this.queryHandler.destroy();
      }
   }

   private void clearRows() {
      synchronized (this.rows) {
         this.rows.clear();
      }
      fireEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
   }

   /**
    * Asks for a page of ticks; a request sent before is superseded. Returns the series id of the
    * new request.
    */
   private int request(NavigationDirection direction, long time, boolean inclusive, int count, CorporateHotkeyEntry filter) {
      int id = this.requestCounter.incrementAndGet();
      this.queryCounter.set(id);
      NavigationRequest request = new NavigationRequest(id, direction, time, 0, count, filter, new TapeQueryFlags(), new ArrayList());
      synchronized (this.requests) {
         this.requests.put(Integer.valueOf(id), request);
      }
      synchronized (this.pendingQueries) {
         // a request sent before is superseded: only the newest is waited for
         this.pendingQueries.clear();
         this.pendingQueries.add(Integer.valueOf(id));
      }
      this.seriesId = id;
      this.loading = true;
      this.requestStart = System.currentTimeMillis();
      setStatus(this, null);
      setStatusActive(this, false);
      if (this.queryHandler != null) {
         if (direction == NavigationDirection.FORWARD) {
            this.queryExecutor.execute(new ForwardNavigationTask(this, id, time, inclusive, count, filter));
         } else {
            this.queryExecutor.execute(new BackwardNavigationTask(this, id, time, count, filter));
         }
      }
      fireEvent(TapeNavigationEvent.EventType.STATUS_MESSAGE);
      return id;
   }

   static int submitQuery(TapeChartController controller, long time, boolean inclusive, int count, CorporateHotkeyEntry filter) {
      return controller.request(NavigationDirection.BACKWARD, time, inclusive, count, filter);
   }

   /**
    * Back pages up to the second before the first row shown, forward from the second after the last;
    * the top goes live. While a request runs the direction waits in the buffer, unless it comes from
    * the buffer.
    */
   static void performNavigation(TapeChartController controller, NavigationDirection direction, boolean buffered) {
      if (direction == null || !controller.canNavigate(direction)) {
         return;
      }
      boolean busy;
      synchronized (controller.pendingQueries) {
         busy = !controller.pendingQueries.isEmpty();
      }
      if (busy && !buffered) {
         controller.bufferedDirection = direction;
         return;
      }
      switch (direction) {
      case TO_THE_TOP:
         controller.seekTo(0L);
         break;
      case BACKWARD: {
         long from = controller.getStartTime();
         if (from == 0L) {
            from = controller.getTime() == 0L ? MarketCalendar.now() : controller.getTime();
         }
         setLive(controller, false);
         // the handler ends a backward step a second after its time, and a page keeps its end
         controller.request(NavigationDirection.BACKWARD, from - 2000L, false, DEFAULT_COUNT, getDefaultFilter());
         break;
      }
      case FORWARD:
         controller.request(NavigationDirection.FORWARD, controller.getEndTime() + 1000L, false, DEFAULT_COUNT, getDefaultFilter());
         break;
      default:
         break;
      }
   }

   /**
    * Puts a finished request's ticks on the tape. A request that was superseded or already applied
    * changes nothing. Returns whether the rows changed.
    */
   static boolean applyRequest(TapeChartController controller, NavigationRequest request) {
      if (request == null || request.isComplete()) {
         return false;
      }
      request.setComplete(true);
      if (request.getIndex() != controller.requestCounter.get()) {
         return false;
      }
      List ticks = new ArrayList(request);
      // each tick takes the values of the one before, by which its cells are coloured
      for (int i = 1; i < ticks.size(); i++) {
         ((TapeTickData) ticks.get(i)).linkPrevious((TapeTickData) ticks.get(i - 1));
      }
      if (ticks.isEmpty()) {
         // nothing older (or newer) than the rows shown: they stay
         if (request.getDirection() == NavigationDirection.FORWARD) {
            goLive(controller);
            controller.followLive(true);
         }
         return false;
      }
      // the rows that fit: the oldest of a page forward, else the newest
      List fitting = fit(ticks, controller.pageSize(), request.getDirection() == NavigationDirection.FORWARD);
      synchronized (controller.rows) {
         controller.rows.clear();
         controller.rows.addAll(controller.filters.filter(fitting));
      }
      controller.page = request;
      long newest = ((TapeTickData) fitting.get(fitting.size() - 1)).getTime();
      if (request.getDirection() == NavigationDirection.FORWARD && fitting.size() == ticks.size() && request.getTime() + request.getCapacity() * 1000L >= MarketCalendar.now()) {
         // the page (its count in seconds, as the query asks) reached now, and all of it fits
         setLive(controller, true);
         setTime(controller, 0L);
      } else if (request.getDirection() != NavigationDirection.FORWARD || !controller.isLive()) {
         setTime(controller, controller.isLive() ? 0L : newest);
      }
      updateTime(controller, newest);
      controller.followLive(controller.isLive());
      return true;
   }

   /**
    * The first (oldest) or last ticks of the page that fit its size. A second the edge would cut
    * goes whole to the next page, which starts at the second after (before) the rows shown.
    */
   static List fit(List ticks, int size, boolean oldest) {
      if (ticks.size() <= size) {
         return ticks;
      }
      int start = oldest ? 0 : ticks.size() - size;
      int end = start + size;
      if (oldest) {
         while (end - 1 > start && secondOf(ticks, end - 1) == secondOf(ticks, end)) {
            end--;
         }
      } else {
         while (start + 1 < end && secondOf(ticks, start) == secondOf(ticks, start - 1)) {
            start++;
         }
      }
      return ticks.subList(start, end);
   }

   private static long secondOf(List ticks, int index) {
      return ((TapeTickData) ticks.get(index)).getTime() / 1000L;
   }

   /**
    * While live the page shown takes the contract's trades as they come: a chart view of its
    * series is bound to the contract; otherwise the view is let go.
    */
   private void followLive(boolean live) {
      if (this.liveView != null) {
         this.liveView.reset();
         this.liveView = null;
      }
      if (!live || this.charts == null || ErrorCodes.isEmpty(getRecord())) {
         return;
      }
      this.liveView = this.charts.createChartView(this.seriesId);
      this.liveView.bindTo(getRecord());
   }

   /**
    * A live trade of the page of that request: added as the newest row, the oldest dropped past a
    * page with the rest of its second (a page back shows that second whole); trades of an older
    * request, of a page that is not live or that the filters refuse are ignored.
    */
   static void addLiveTrade(TapeChartController controller, int requestId, TapeTickData tick) {
      if (!controller.isLive() || requestId != controller.requestCounter.get() || !controller.filters.accepts(tick)) {
         return;
      }
      synchronized (controller.rows) {
         tick.linkPrevious(controller.rows.isEmpty() ? null : (TapeTickData) controller.rows.get(controller.rows.size() - 1));
         controller.rows.add(tick);
         while (controller.rows.size() > controller.pageSize()) {
            long second = ((TapeTickData) controller.rows.remove(0)).getTime() / 1000L;
            while (controller.rows.size() > 1 && secondOf(controller.rows, 0) == second) {
               controller.rows.remove(0);
            }
         }
      }
      updateTime(controller, tick.getTime());
      controller.fireEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
   }

   private static boolean goLive(TapeChartController controller) {
      setLive(controller, true);
      setTime(controller, 0L);
      return true;
   }

   static void dispatchEvent(TapeChartController controller, TapeNavigationEvent.EventType eventType) {
      TapeNavigationEventHolder holder = new TapeNavigationEventHolder(eventType);
      for (Object callback : controller.callbacks) {
         ((NavigationCallback) callback).onNavigation(holder);
      }
   }

   static void fireDataChanged(TapeChartController controller) {
      controller.fireEvent(TapeNavigationEvent.EventType.TAPE_INTERVAL);
   }

   static void notifyChanged(TapeChartController controller) {
      controller.fireEvent(TapeNavigationEvent.EventType.STATUS_MESSAGE);
   }

   static void restartTape(TapeChartController controller) {
      controller.rebuild();
   }

   static ErrorCodes getAccount(TapeChartController controller) {
      return controller.getRecord();
   }

   static ErrorCodes getChartContext(TapeChartController controller) {
      return controller.getRecord();
   }

   static MarketDataConsumer getConsumer(TapeChartController controller) {
      return controller.consumer;
   }

   static void setConsumer(TapeChartController controller, MarketDataConsumer consumer) {
      controller.consumer = consumer;
   }

   static ButtonStateListener getButtonListener(TapeChartController controller) {
      return controller.buttonListener;
   }

   static FilterEntry getFilterEntry(TapeChartController controller) {
      return controller.filterEntry;
   }

   static NavigationQueryHandler getQueryHandler(TapeChartController controller) {
      return controller.queryHandler;
   }

   static NavigationQueryHandler getNavigator(TapeChartController controller) {
      return controller.queryHandler;
   }

   static Map getRequests(TapeChartController controller) {
      return controller.requests;
   }

   static AtomicInteger getRequestCounter(TapeChartController controller) {
      return controller.requestCounter;
   }

   static AtomicInteger getQueryCounter(TapeChartController controller) {
      return controller.queryCounter;
   }

   static Set getPendingQueries(TapeChartController controller) {
      return controller.pendingQueries;
   }

   static Map getRulesMap(TapeChartController controller) {
      return controller.rulesMap;
   }

   static NavigationDirection getBufferedDirection(TapeChartController controller) {
      return controller.bufferedDirection;
   }

   static void setBufferedDirection(TapeChartController controller, NavigationDirection direction) {
      controller.bufferedDirection = direction;
   }

   static void setStatus(TapeChartController controller, StatusMessage status) {
      controller.status = status;
   }

   static void setStatusActive(TapeChartController controller, boolean active) {
      controller.statusActive = active;
   }

   static void setPermission(TapeChartController controller, boolean permitted) {
      controller.permitted = permitted;
   }

   static void setQueryCount(TapeChartController controller, int count) {
      controller.queryCount = count;
   }

   static long getLastTime(TapeChartController controller) {
      return controller.lastTime;
   }

   static void updateTime(TapeChartController controller, long time) {
      if (time > controller.lastTime) {
         controller.lastTime = time;
      }
   }

   static int getDefaultCount() {
      return DEFAULT_COUNT;
   }

   /**
    * The tape's columns a page of ticks is asked for: the trades' time, the bid and the ask.
    */
   static CorporateHotkeyEntry getDefaultFilter() {
      CorporateHotkeyEntry columns = new CorporateHotkeyEntry();
      columns.add(com.ib.chart.timesales.columns.DateTimeColumn.createTimeColumn());
      columns.add(new com.ib.chart.timesales.columns.BidPriceColumn());
      columns.add(new com.ib.chart.timesales.columns.AskPriceColumn());
      return columns;
   }
}
