/*
 * Holds one historical chart request: which contract and exchange, the time window, the bar step
 * and refresh settings, mostly as strings plus transient runtime state. It acts as routing info
 * for chart requests. createSettingsKey combines exchange, count, security type, currency and a
 * request status, and that status comes from isLengthAdjustable. normalizeDates rewrites
 * time-based window fields into date-based ones for adjustable requests, and the start, end and
 * length getters fall back between the date and time forms. Equality rests on the id string, and
 * setId and setContractKey keep m_id and the parsed contractKey in step.
 */
package solleza.xml;

import solleza.StepChecker;
import solleza.data.LengthUnit;
import solleza.settings.TimePeriod;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import jconnection.service.SettingsKey;

import jfix.ConidExchangePair;
import jfix.Exchange;
import jfix.SecurityType;

import jibtypes.ExchangeRules;

import rallero.HmdsRequestType;
import rallero.IHmdsRoutingInfo;
import rallero.IMktDataRecipient;
import rallero.KeyHandler;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import jutils.Logger;
import jutils.MarketCalendar;

import jxmlable.IMarshallingInterceptor;

import obtator.jutils.DebugFlags;

public class Query implements IHmdsRoutingInfo, IMarshallingInterceptor {

  /**
   * Shared zero-length array; being empty, one instance can be handed out wherever no queries
   * exist.
   */
  public static final Query[]  EMPTY           = {};
  public static final String   SECONDS_UNIT    = "S";
  public static final String   MINUTES_UNIT    = "min";
  public static final String   HOURS_UNIT      = "h";
  public static final String   DAYS_UNIT       = "d";
  public static final String   WEEKS_UNIT      = "W";
  public static final String   MONTHS_UNIT     = "m";
  public static final String   YEARS_UNIT      = "y";
  /**
   * Refresh interval that resetRefreshWindow stores to make the query stream.
   */
  public static final String   FIVE_SECONDS    = "5 secs";
  /**
   * The string flags m_expired, m_delay, m_inclPartBonds and m_useNative hold this value when set;
   * isExpired compares case-sensitively, while the others ignore case.
   */
  private static final String  YES_VALUE       = "yes";
  /**
   * Stored only by setExpired(false); the other flag setters store null instead, so those fields
   * are simply absent when off.
   */
  private static final String  NO_VALUE        = "no";
  /**
   * toString treats a refresh or useRTH value equal to this as switched off.
   */
  public static final String   FALSE_VALUE     = "false";
  public static final long     SECONDS_PER_WEEK = 604800L;
  public static final long     SECONDS_PER_MINUTE = 60L;
  public static final String   API_SOURCE      = "API";
  public static final String   ALGO_TRADER_SOURCE = "AlgoTrader";
  public static final String   IFREE_SOURCE    = "IFREE";
  public static final String   DOWNLOAD_TYPE   = "download";
  public static final String   HISTOGRAM_DATA  = "HistogramData";
  public static final String   LAST_DATA       = "Last";
  public static final String   BAR_DATA        = "BarData";
  public static final String   TICK_DATA       = "TickData";
  /**
   * With Event.flowFlag zero, getNetDataName answers only for this data subtype.
   */
  private static final String  DATA_FIELD      = "data";
  /**
   * Prepended by getNetDataName and removed by stripNetPrefix, for the names in BID_ASK_TYPES
   * only.
   */
  private static final String  NET_PREFIX      = "Net";
  /**
   * Data names that have a "Net" counterpart; both directions of the Net mapping are limited to
   * these, so "NetVolume" is never stripped.
   */
  private static final Set<String> BID_ASK_TYPES = Logger.setOf(new String[] { "Bid", "Ask", "MidPoint", "AskYield", "BidYield" });
  /**
   * Identity of the query: equals and hashCode use it, and setId parses it into contractKey.
   */
  private String               m_id;
  private String               m_approx        = null;
  /**
   * Approximate step, read as a number of seconds by getSettingsRecord when m_step is empty;
   * normalizeDates defaults it to "86400".
   */
  private String               m_approxStep    = null;
  private String               m_useRTH        = null;
  private String               m_contractID;
  private String               m_exchange      = null;
  private String               m_listingExchange;
  private String               m_secType       = null;
  private String               m_currency;
  private String               m_expired;
  private String               m_type          = null;
  private String               m_data          = null;
  /**
   * Start and end are held either as time strings or as date strings; the setters for the time
   * form clear the date form, and normalizeDates moves the time form into the date form.
   */
  private String               m_startTime;
  private String               m_endTime;
  private String               m_startDate;
  private String               m_endDate;
  /**
   * Null means a one-shot request; any other value marks a streaming query, which keeps its start
   * time and time length through normalizeDates.
   */
  private String               m_refresh       = null;
  /**
   * Time length and date length are alternatives: setTimeLength clears the date length, and
   * getLength prefers the time length when Event.flowFlag is zero.
   */
  private String               m_timeLength;
  private String               m_dateLength;
  private String               m_step          = null;
  private String               m_source;
  private String               m_liveContractID;
  private boolean              m_needTotalValue;
  private boolean              m_wholeDays;
  private String               m_delay;
  /**
   * include partial bonds
   */
  private String               m_inclPartBonds;
  private String               m_useNative;
  private Filter               m_filter;
  private String               m_symbol;
  private String               m_tradingClass;
  private boolean              m_filtered;
  /**
   * The transient fields from here on are runtime state left out of serialization; the copy
   * constructor still carries each one over, contractKey by re-parsing the id.
   */
  private transient solleza.settings.SettingsSource settingsSource;
  private transient String     secondMonth;
  private transient String     extra;
  private transient int        extraInt;
  private transient String     secondExpiry;
  private transient String     derivativeSpec;
  private transient int        refreshCount;
  private transient long       startMillis;
  private transient long       endMillis;
  private transient IMktDataRecipient.DataSource dataSource;
  private transient KeyHandler keyHandler;
  /**
   * Parsed form of m_id, set together with it by setId and setContractKey.
   */
  private transient QueryKey   contractKey;
  private transient solleza.update.UpdateInfo updateInfo;
  /**
   * With Event.flowFlag zero, getNetDataName returns null unless this is true.
   */
  private transient boolean    needsRefresh;
  private transient boolean    wholeDaysFlag;
  private transient int        priority;

  /**
   * @return the id
   */
  public String getId() {
    return m_id;
  }

  public String getApprox() {
    return m_approx;
  }

  public String getApproxStep() {
    return m_approxStep;
  }

  /**
   * @return must include only regular trading hours
   */
  public String getUseRTH() {
    return m_useRTH;
  }

  /**
   * @return the conid
   */
  public String getContractID() {
    return m_contractID;
  }

  /**
   * @return the exchange
   */
  public String getExchange() {
    return m_exchange;
  }

  public String getListingExchange() {
    return m_listingExchange;
  }

  public String getSecondMonth() {
    return secondMonth;
  }

  public String getSecondExpiry() {
    return secondExpiry;
  }

  public String getDerivativeSpec() {
    return derivativeSpec;
  }

  /**
   * @return the type
   */
  public String getType() {
    return m_type;
  }

  /**
   * @return the data
   */
  public String getData() {
    return m_data;
  }

  /**
   * @return the startTime
   */
  public String getStartTime() {
    return m_startTime;
  }

  /**
   * @return the endTime
   */
  public String getEndTime() {
    return m_endTime;
  }

  public String getLength() {
    // With Event.flowFlag zero, the time length wins over the date length; since normalizeDates
    // moves a time length into m_dateLength and nulls it, the result stays the same length after
    // normalization.
    return Event.flowFlag == 0 ? m_timeLength != null ? m_timeLength : m_dateLength : m_dateLength;
  }

  /**
   * @return the startDate
   */
  public String getStartDate() {
    // Uses the stored start date, or else the first eight characters of the start time as its date
    // part. For example, "20240105 09:30:00" gives "20240105".
    return Event.flowFlag == 0 ? m_startDate != null ? m_startDate : Logger.isNotEmpty(m_startTime) ? m_startTime.substring(0, 8) : null : m_startTime;
  }

  /**
   * @return the endDate
   */
  public String getEndDate() {
    // Same fallback as getStartDate: an explicit end date, else the eight-character date prefix of
    // the end time, else null.
    return Event.flowFlag == 0 ? m_endDate != null ? m_endDate : Logger.isNotEmpty(m_endTime) ? m_endTime.substring(0, 8) : null : m_endTime;
  }

  public String getStep() {
    return m_step;
  }

  public String getLiveContractID() {
    return m_liveContractID;
  }

  public String getSource() {
    return m_source;
  }

  public boolean isExpired() {
    // Exact match, so "YES" reads as not expired, unlike isDelay and the other flags, which ignore
    // case.
    return YES_VALUE.equals(m_expired);
  }

  public String getRefresh() {
    return m_refresh;
  }

  /**
   * @return source for this query
   */
  public solleza.settings.SettingsSource getSettings() {
    return settingsSource;
  }

  public String getExtra() {
    return extra;
  }

  public boolean isNeedTotalValue() {
    return m_needTotalValue;
  }

  public int getIntExtra() {
    return extraInt;
  }

  public int getRefreshCount() {
    return refreshCount;
  }

  public boolean isWholeDays() {
    return m_wholeDays;
  }

  public long getEndMillis() {
    return this.endMillis;
  }

  public long getStartMillis() {
    return this.startMillis;
  }

  public IMktDataRecipient.DataSource getDataSource() {
    return this.dataSource;
  }

  public boolean isDelay() {
    return YES_VALUE.equalsIgnoreCase(m_delay);
  }

  public boolean isInclPartBonds() {
    return YES_VALUE.equalsIgnoreCase(m_inclPartBonds);
  }

  public boolean isUseNative() {
    return YES_VALUE.equalsIgnoreCase(m_useNative);
  }

  public QueryKey getContractKey() {
    return this.contractKey;
  }

  public solleza.update.UpdateInfo getUpdateInfo() {
    return updateInfo;
  }

  public boolean isNeedsRefresh() {
    return needsRefresh;
  }

  public boolean isWholeDaysFlag() {
    return wholeDaysFlag;
  }

  public int getPriority() {
    return this.priority;
  }

  public Filter getFilter() {
    return m_filter;
  }

  public void setApprox(String a_approx) {
    m_approx = a_approx;
  }

  public void setApproxStep(String a_approxStep) {
    m_approxStep = a_approxStep;
  }

  public void setUseRTH(String a_useRTH) {
    m_useRTH = a_useRTH;
  }

  public void setContractID(String a_contractID) {
    m_contractID = a_contractID;
  }

  public void setExchange(String a_exchange) {
    m_exchange = a_exchange;
  }

  public void setListingExchange(String a_listingExchange) {
    m_listingExchange = a_listingExchange;
  }

  public void setSecondMonth(String a_secondMonth) {
    secondMonth = a_secondMonth;
  }

  public void setRefreshCount(int a_refreshCount) {
    refreshCount = a_refreshCount;
  }

  public void setSecondExpiry(String a_secondExpiry) {
    secondExpiry = a_secondExpiry;
  }

  public void setDerivativeSpec(String a_derivativeSpec) {
    derivativeSpec = a_derivativeSpec;
  }

  public void setSecType(SecurityType a_secType) {
    // Kept as the enum's string form and turned back by SecurityType.fromString in getSecType; a
    // null argument throws NullPointerException here.
    m_secType = a_secType.toString();
  }

  public void setCurrency(String a_currency) {
    m_currency = a_currency;
  }

  public void setType(String a_type) {
    m_type = a_type;
  }

  public void setData(String a_data) {
    m_data = a_data;
  }

  public void setStartTime(String a_startTime) {
    // Dropping the date makes getStartDate re-derive it from the new time instead of returning a
    // stale one.
    m_startTime = a_startTime;
    m_startDate = null;
  }

  public void setEndTime(String a_endTime) {
    m_endTime = a_endTime;
    m_endDate = null;
  }

  public void setTimeLength(String a_timeLength) {
    // Clearing the date length keeps getLength and normalizeDates from mixing the new time length
    // with an older date length.
    m_timeLength = a_timeLength;
    m_dateLength = null;
  }

  public void setStep(String a_step) {
    m_step = a_step;
  }

  public void setLiveContractID(String a_liveContractID) {
    m_liveContractID = a_liveContractID;
  }

  public void setSource(String a_source) {
    m_source = a_source;
  }

  public void setExpired(boolean a_isExpired) {
    m_expired = a_isExpired ? YES_VALUE : NO_VALUE;
  }

  public void setSettings(solleza.settings.SettingsSource a_settingsSource) {
    settingsSource = a_settingsSource;
  }

  public void setExtra(String a_extra) {
    extra = a_extra;
  }

  public void setNeedTotalValue(boolean a_needTotalValue) {
    m_needTotalValue = a_needTotalValue;
  }

  public void setIntExtra(int a_extraInt) {
    extraInt = a_extraInt;
  }

  public void setWholeDays(boolean a_wholeDays) {
    m_wholeDays = a_wholeDays;
  }

  public void setStartMillis(long a_startMillis) {
    this.startMillis = a_startMillis;
  }

  public void setEndMillis(long a_endMillis) {
    this.endMillis = a_endMillis;
  }

  public void setDataSource(IMktDataRecipient.DataSource a_dataSource) {
    this.dataSource = a_dataSource;
  }

  public void setInclPartBonds(boolean a_inclPartBonds) {
    // False stores null rather than "no", so the marshalled query carries the field only when it
    // is on.
    m_inclPartBonds = a_inclPartBonds ? YES_VALUE : null;
  }

  public void setUseNative(boolean a_useNative) {
    m_useNative = a_useNative ? YES_VALUE : null;
  }

  public void setKeyHandler(KeyHandler a_keyHandler) {
    this.keyHandler = a_keyHandler;
  }

  public void setUpdateInfo(solleza.update.UpdateInfo a_updateInfo) {
    updateInfo = a_updateInfo;
  }

  public void setNeedsRefresh(boolean a_needsRefresh) {
    this.needsRefresh = a_needsRefresh;
  }

  public void setWholeDaysFlag(boolean a_wholeDaysFlag) {
    this.wholeDaysFlag = a_wholeDaysFlag;
  }

  public void setPriority(int a_priority) {
    this.priority = a_priority;
  }

  public void setFilter(Filter a_filter) {
    m_filter = a_filter;
  }

  public Query() {
  }

  /**
   * Copies every field, marshalled and transient alike; the id goes through setId so the copy gets
   * its own contractKey parsed from it.
   */
  public Query(Query src) {
    this.setId(src.m_id);
    m_approx = src.m_approx;
    m_approxStep = src.m_approxStep;
    m_useRTH = src.m_useRTH;
    m_contractID = src.m_contractID;
    m_exchange = src.m_exchange;
    m_secType = src.m_secType;
    m_currency = src.m_currency;
    m_expired = src.m_expired;
    m_type = src.m_type;
    m_data = src.m_data;
    m_listingExchange = src.m_listingExchange;
    secondMonth = src.secondMonth;
    this.refreshCount = src.refreshCount;
    this.secondExpiry = src.secondExpiry;
    this.derivativeSpec = src.derivativeSpec;
    m_startTime = src.m_startTime;
    m_startDate = src.m_startDate;
    m_endTime = src.m_endTime;
    m_endDate = src.m_endDate;
    m_refresh = src.m_refresh;
    m_timeLength = src.m_timeLength;
    m_dateLength = src.m_dateLength;
    m_step = src.m_step;
    m_source = src.m_source;
    m_liveContractID = src.m_liveContractID;
    settingsSource = src.settingsSource;
    extra = src.extra;
    m_needTotalValue = src.m_needTotalValue;
    extraInt = src.extraInt;
    this.m_wholeDays = src.m_wholeDays;
    this.m_delay = src.m_delay;
    this.m_useNative = src.m_useNative;
    this.m_inclPartBonds = src.m_inclPartBonds;
    this.keyHandler = src.keyHandler;
    this.needsRefresh = src.needsRefresh;
    this.updateInfo = src.updateInfo;
    this.wholeDaysFlag = src.wholeDaysFlag;
    this.m_symbol = src.m_symbol;
    this.m_tradingClass = src.m_tradingClass;
    this.m_filtered = src.m_filtered;
    this.priority = src.priority;
    this.startMillis = src.startMillis;
    this.endMillis = src.endMillis;
    this.dataSource = src.dataSource;
    // With Event.flowFlag zero, the copy gets the result of the source filter's copy(), or null;
    // otherwise both queries share the source's Filter.
    this.m_filter = Event.flowFlag == 0 ? src.m_filter != null? src.m_filter.copy() : null : src.m_filter;
    if (Event.flowFlag != 0) {
      DebugFlags.flag = !DebugFlags.flag;
    }
  }

  public void setDelay(boolean a_delay) {
    m_delay = a_delay ? YES_VALUE : null;
  }

  public void clearRefresh() {
    m_refresh = null;
  }

  /**
   * Turns the query into a streaming one with a five-second refresh and an open end:
   * setEndTime(null) also clears the end date. With Event.flowFlag zero, the start time is cleared
   * only when a time length exists, so the window is then defined by the length alone.
   */
  public void resetRefreshWindow() {
    m_refresh = FIVE_SECONDS;
    if (Event.flowFlag == 0) {
      if (m_timeLength != null) {
        setStartTime(null);
      }
    }
    setEndTime(null);
  }

  /**
   * With Event.flowFlag zero, a null id returns before parsing, so contractKey keeps whatever
   * value it had before.
   */
  public void setId(String a_id) {
    m_id = a_id;
    if (Event.flowFlag == 0) {
      if (m_id == null) {
        return;
      }
    }
    this.contractKey = QueryKey.parse(a_id);
  }

  public QueryKey getKey() {
    return getContractKey();
  }

  public void setKey(QueryKey a_key) {
    setContractKey(a_key);
  }

  /**
   * With Event.flowFlag zero, the key is stored and a null key leaves m_id untouched; otherwise
   * m_id becomes the key's string form, keeping both identities consistent.
   */
  public void setContractKey(QueryKey a_key) {
    if (Event.flowFlag == 0) {
      this.contractKey = a_key;
      if (a_key == null) {
        return;
      }
    }
    m_id = a_key.toString();
  }

  public boolean isUseRTHSet() {
    // Boolean.parseBoolean is true only for "true" in any case; "yes" or null give false.
    return Boolean.parseBoolean(m_useRTH);
  }

  /**
   * Returns -1 if the contract id is not a number.
   */
  public int getContractIdInt() {
    // parseInt also throws NumberFormatException on null, so a missing contract id yields -1 as
    // well.
    try {
      return Integer.parseInt(m_contractID);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * The target decides how the query changes the graph and chart settings; the query only hands
   * itself over.
   */
  public void applyTo(TwsGraphSettings a_settings, TwsChartSettings a_chartSettings, Date a_crossing, Date a_nextCrossing, long a_now, QueryTarget a_target) {
    a_target.apply(a_settings, a_chartSettings, a_crossing, a_nextCrossing, a_now, this);
  }

  /**
   * Order of checks: a short step or a short approximate step makes the query adjustable;
   * otherwise a length decides through its span in milliseconds; failing that, the span from start
   * date to end date decides; with none of these the query is fixed.
   */
  public boolean isLengthAdjustable() {
    boolean l_adjustable = StepChecker.isShortStep(m_step);
    if (Event.flowFlag != 0 || l_adjustable) {
      return l_adjustable;
    }
    if (StepChecker.isShortStep(m_approxStep)) {
      return true;
    }
    // checks the length first, then the span between start and end date
    if (Logger.isNotEmpty(getLength())) {
      String l_length = getLength();
      LengthUnit l_unit = LengthUnit.fromLength(l_length);
      // A length whose unit cannot be recognised counts as not adjustable instead of failing.
      if (l_unit == null) {
        return false;
      }
      return StepChecker.isShortSpan(l_unit.toMillis(LengthUnit.amountOf(l_length)));
    }
    String l_startDate = getStartDate();
    String l_endDate = getEndDate();
    if (Logger.isNotEmpty(l_startDate) && Logger.isNotEmpty(l_endDate)) {
      // Both dates are parsed into calendars and subtracted, so the span is end minus start in
      // milliseconds; two dates two days apart give roughly 172800000.
      MarketCalendar l_start = MarketCalendar.parse(l_startDate);
      return StepChecker.isShortSpan(MarketCalendar.parse(l_endDate).getTimeInMillis() - l_start.getTimeInMillis());
    }
    return false;
  }

  /**
   * @return "Net" followed by the data name if net bid/ask is requested for the data field, otherwise null.
   */
  public String getNetDataName(String a_dataSubtype) {
    // With Event.flowFlag zero, a name comes back only for a refreshing query, with data set,
    // asked about the "data" subtype, whose data is a bid/ask type; for example, m_data "Bid"
    // gives "NetBid", while "Last" gives null.
    if (Event.flowFlag == 0) {
      if (!needsRefresh) {
        return null;
      }
      if (m_data == null) {
        return null;
      }
      if (!DATA_FIELD.equals(a_dataSubtype)) {
        return null;
      }
      return BID_ASK_TYPES.contains(m_data) ? NET_PREFIX + m_data : null;
    }
    return m_data.equals(a_dataSubtype) ? NET_PREFIX + m_data : null;
  }

  /**
   * @return the name without the "Net" prefix if it is a net bid/ask name, otherwise returns asInQueryOriginally
   */
  public static String stripNetPrefix(String a_asInQueryOriginally) {
    // For example, "NetAsk" becomes "Ask"; "NetVolume", null or a plain name come back unchanged,
    // since only stripped names found in BID_ASK_TYPES are accepted.
    if (Event.flowFlag == 0 && a_asInQueryOriginally != null && a_asInQueryOriginally.startsWith(NET_PREFIX)) {
      String l_stripped = a_asInQueryOriginally.substring(NET_PREFIX.length());
      if (BID_ASK_TYPES.contains(l_stripped)) {
        return l_stripped;
      }
    }
    return a_asInQueryOriginally;
  }

  /**
   * @return the id
   */
  public String getIdValue() {
    return m_id;
  }

  public SecurityType getSecType() {
    return SecurityType.fromString(m_secType);
  }

  public jconnection.service.RequestStatus getRequestStatus() {
    // Adjustable and fixed requests get different settings keys, because createSettingsKey passes
    // this status on.
    return isLengthAdjustable() ? jconnection.service.RequestStatus.ADJUSTABLE : jconnection.service.RequestStatus.FIXED;
  }

  public String getCurrency() {
    return m_currency;
  }

  public HmdsRequestType getRequestType() {
    return HmdsRequestType.CHART_REQUEST;
  }

  public KeyHandler getKeyHandler() {
    return keyHandler;
  }

  public Vector getExchangeVector() {
    // Always a single-element vector holding the exchange, even when the exchange is null.
    Vector vector = new Vector();
    vector.add(m_exchange);
    return vector;
  }

  public SettingsKey createSettingsKey() {
    // The count starts as 1 when the exchange's rules require one; with Event.flowFlag zero it
    // then becomes the refresh count, or -1 when not required. For example, required with
    // refreshCount 3 gives 3.
    int l_count = ExchangeRules.requiresCount(Exchange.fromName(getExchange())) ? 1 : 0;
    if (Event.flowFlag == 0) {
      l_count = l_count != 0 ? getRefreshCount() : -1;
    }
    return new SettingsKey(getExchange(), l_count, getSecType(), getCurrency(), getRequestStatus());
  }

  @Override
  public boolean equals(Object value) {
    // With Event.flowFlag zero, two queries are equal when their ids match, and two null ids count
    // as equal.
    return Event.flowFlag == 0 ? value instanceof Query == false ? false
        : m_id != null ? m_id.equals(((Query)value).m_id) : ((Query)value).m_id == null
        : value instanceof Query;
  }

  @Override
  public int hashCode() {
    // With Event.flowFlag zero, a null id hashes to 0, in line with equals treating null ids as
    // equal.
    return Event.flowFlag == 0 && m_id == null ? 0 : m_id.hashCode();
  }

  @Override
  public String toString() {
    // Builds "q(id conid@exchange secType src:settings" and appends the optional window, step and
    // flag parts after it before the closing parenthesis.
    StringBuilder l_builder = new StringBuilder("q(");
    l_builder.append(getIdValue());
    l_builder.append(" ").append(getContractID()).append("@").append(getExchange());
    l_builder.append(" ").append(getSecType());
    l_builder.append(" src:").append(getSettings());
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_startTime) : false) {
      l_builder.append(" s:").append(m_startTime);
    }
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_endTime) : false) {
      l_builder.append(" e:").append(m_endTime);
    }
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(getLength()) : false) {
      l_builder.append(" len:").append(getLength());
    }
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_step) : false) {
      l_builder.append(" step:").append(m_step);
    }
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_approxStep) : Logger.isNotEmpty(m_startTime)) {
      l_builder.append(" approxStep:").append(m_approxStep);
    }
    // Marked as refreshing unless refresh is null or the text "false".
    if (Event.flowFlag == 0 ? m_refresh != null && Logger.areEqual(m_refresh, FALSE_VALUE) == false : false) {
      l_builder.append(" +refresh");
    }
    if (Event.flowFlag == 0 ? Logger.areEqual(m_useRTH, FALSE_VALUE) == false : false) {
      l_builder.append(" +useRTH");
    }
    if (Event.flowFlag == 0 ? Logger.isNotEmpty(m_delay) : Logger.areEqual(m_refresh, FALSE_VALUE)) {
      l_builder.append(" +delay");
    }
    l_builder.append(")");
    return l_builder.toString();
  }

  public Query copyWithId(String a_id) {
    // The copy constructor duplicates all state, and setId then re-parses contractKey from the new
    // id.
    final Query l_query = new Query(this);
    l_query.setId(a_id);
    return l_query;
  }

  public CancelQuery createCancelQuery() {
    // The cancel carries the same id, so it addresses this request.
    return new CancelQuery(m_id, HmdsRequestType.CHART_CANCEL);
  }

  /**
   * With Event.flowFlag zero, only adjustable queries change, and not when an explicit step is set
   * without whole days, nor for the API source. Non-streaming queries then move their length and
   * start into date form. Any end time becomes an end date, and when no step of either kind is
   * set, a one-day approximate step with whole days is the default.
   */
  public void normalizeDates() {
    boolean l_adjustable = isLengthAdjustable();
    if (Event.flowFlag != 0) {
      if (l_adjustable) {
        return;
      }
      if (Logger.isNotEmpty(m_refresh)) {
        m_approxStep = String.valueOf(86400);
        m_wholeDays = true;
      }
      return;
    }
    if (!l_adjustable) {
      return;
    }
    if (Logger.isNotEmpty(m_step) && !m_wholeDays) {
      return;
    }
    if (API_SOURCE.equals(m_source)) {
      return;
    }
    // A streaming query keeps its time length and start time; only the end is converted.
    if (m_refresh == null) {
      // a time length becomes a date length
      if (Logger.isNotEmpty(m_timeLength)) {
        m_dateLength = m_timeLength;
        // Lengths ending in the convertible unit's symbol are re-expressed through TimePeriod in
        // milliseconds and formatted as a date length; others are carried over unchanged.
        if (m_dateLength != null && m_dateLength.endsWith(" " + PeriodUnit.CONVERTIBLE.symbol())) {
          TimePeriod l_period = TimePeriod.parse(m_dateLength.toLowerCase());
          m_dateLength = LengthUnit.DATE_LENGTH.format(l_period.toMillis());
          Logger.log("HMDS " + this + ": adjusted length from " + m_timeLength);
        }
        m_timeLength = null;
      }
      if (Logger.isNotEmpty(m_startTime)) {
        // Takes the same eight-character date prefix that getStartDate uses, then drops the time
        // so that only the date form remains.
        m_startDate = m_startTime.substring(0, 8);
        m_startTime = null;
      }
    }
    if (Logger.isNotEmpty(m_endTime)) {
      m_endDate = m_endTime.substring(0, 8);
      m_endTime = null;
      // an end date of today is moved to tomorrow
      if (Logger.areEqual(m_endDate, MarketCalendar.formatDate((Calendar) new MarketCalendar()))) {
        m_endDate = new MarketCalendar(MarketCalendar.now() + 86400000L).toDateString();
        // An extendable date length grows by the same one day, so the start of the window does not
        // move when the end date is pushed forward.
        if (m_dateLength != null && m_dateLength.endsWith(" " + PeriodUnit.EXTENDABLE.symbol())) {
          TimePeriod l_period = TimePeriod.parse(m_dateLength.toLowerCase());
          m_dateLength = LengthUnit.DATE_LENGTH.format(l_period.toMillis() + 86400000L);
        }
        Logger.log("HMDS " + this + ": adjusted endDate");
      }
    }
    if (Logger.isEmpty(m_step) && Logger.isEmpty(m_approxStep)) {
      // 86400 seconds is one day, which is why m_wholeDays is set with it.
      m_approxStep = String.valueOf(86400);
      m_wholeDays = true;
    }
  }

  public solleza.settings.SettingsRecord getSettingsRecord() {
    // The exact step is preferred over the approximate one as the registry id.
    final String l_settingsId = (String) Logger.firstNonNull(new String[] { getStep(), getApproxStep() });
    solleza.settings.SettingsRecord l_settingsRecord = solleza.settings.SettingsRegistry.find(l_settingsId, false);
    if (Event.flowFlag == 0 && l_settingsRecord == null) {
      try {
        // An id the registry does not know is read as seconds, for example "60" gives
        // forMillis(60000); a non-numeric or null id throws NumberFormatException and the result
        // stays null.
        l_settingsRecord = solleza.settings.SettingsRegistry.forMillis(1000L * Long.parseLong(l_settingsId));
      } catch (NumberFormatException e) {
        // not a plain number of seconds
      }
    }
    return l_settingsRecord;
  }

  public QueryHandler createHandler() {
    return new QueryHandler(this, false);
  }

  public ConidExchangePair createConidExchangePair() {
    // Unlike getContractIdInt, a non-numeric or null contract id throws NumberFormatException
    // here.
    return new ConidExchangePair(Integer.parseInt(getContractID()), Exchange.fromName(getExchange()));
  }

  public List asList() {
    // Same single-exchange vector as getExchangeVector.
    return getExchangeVector();
  }

  /**
   * A streaming query keeps refreshing; "false" turns refresh off.
   */
  public void setStreaming(String a_streaming) {
    // Any value other than null also makes normalizeDates keep the start time and time length.
    m_refresh = a_streaming;
  }

  public void setInstrumentId(String a_instrumentId) {
    setContractID(a_instrumentId);
  }

  public void setSymbol(String a_symbol) {
    m_symbol = a_symbol;
  }

  public String getSymbol() {
    return m_symbol;
  }

  public void setRequestType(String a_requestType) {
    setType(a_requestType);
  }

  public void setTickType(String a_tickType) {
    setData(a_tickType);
  }

  public void setTradingClass(String a_tradingClass) {
    m_tradingClass = a_tradingClass;
  }

  public String getTradingClass() {
    return m_tradingClass;
  }

  public void setFiltered(boolean a_filtered) {
    m_filtered = a_filtered;
  }

  public boolean isFiltered() {
    return m_filtered;
  }

  /**
   * The series key is the query's id.
   */
  public void setSeries(String a_series) {
    // Goes through setId, so contractKey is parsed as well.
    setId(a_series);
  }

  public void setContractKey(String a_key) {
    // m_id is then taken from the parsed key's toString rather than from the text passed in.
    setContractKey(QueryKey.parse(a_key));
  }

  public void setEndTime(long a_endMillis) {
    // The time is formatted through MarketCalendar and stored with the string setter, which also
    // clears the end date.
    setEndTime(new MarketCalendar(a_endMillis).toDisplayString());
  }
}
