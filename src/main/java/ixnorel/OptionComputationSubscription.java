/*
 * Tracks one API ticker's subscription to a source record, forwarding top ticks, tick values and
 * option model results to the owning handler. subscribe wires it up in order: it acquires the
 * record, registers the listener and observers, queues a market data request and joins the option
 * model. cancelSubscription undoes those steps. A snapshot subscription delivers each tick type at
 * most once and ends through refresh. A frozen flag, set by enterFrozenMode and cleared by
 * switchMarketDataMode, pauses regular forwarding and changes which model view and data type count
 * as top.
 */
package ixnorel;

import com.ib.jolt.ref.contract.ContractID;

import feature.market.efp.BasisPointsComputationUsage;

import torlerel.AbstractTorleRelTag;
import torlerel.AbstractTorleRelTag.OverrideValidityCheck;

import java.util.ArrayList;
import java.util.Set;

import jccp.MarketDataType;

import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.TopView;
import jclient.MarketDataRecord;
import jclient.ErrorCodes;
import jclient.DataRecord;
import jclient.TickValues;
import jclient.RecordObserver;
import jclient.SessionRecordListener;
import jclient.RecordHandleObserver;
import jclient.record.KeepAlivePreference;
import jclient.ClientApplication;

import optionmodel.EquityOptionModel$CalculationMode;

public final class OptionComputationSubscription extends jclient.record.RecordSourceBase implements optionmodel.OptionModelListener,
		jclient.record.RecordErrorHandler, RecordObserver, ApiDataSubscription, RecordHandleObserver, jclient.record.RecordDataFilter,
		feature.market.BasisPointsComputationListener, jclient.record.TickValuesConsumer
{
	private final ApiMarketDataHandler m_owner;

	private final int m_tickerId;

	/**
	 * Fixed at construction; it selects once-per-tick delivery, the snapshot queue and a one-shot
	 * end instead of continuous streaming.
	 */
	private final boolean m_snapshot;
	private boolean m_subscribed;
	/**
	 * Null until subscribe runs, so the methods that read it assume subscribe has been called.
	 */
	private ErrorCodes m_source;
	private MarketDataRecord m_record;
	private Set<torlerel.TorleRelTag> m_genericTicks;
	/**
	 * Set by cancelInternal; once true, recalculate does nothing and switchMarketDataMode no
	 * longer restores the regular view.
	 */
	private boolean m_delayed;

	/**
	 * These hold the last option computation values sent, not prices: bid price holds delta, ask
	 * price gamma, last price vega, bid size theta, ask size the model underlying, last size model
	 * volatility, volume adjusted volatility and close the option price. Double.MAX_VALUE means
	 * nothing has been sent yet.
	 */
	private double m_lastTopBidPrice = Double.MAX_VALUE;
	private double m_lastTopAskPrice = Double.MAX_VALUE;
	private double m_lastTopLastPrice = Double.MAX_VALUE;
	private double m_lastTopBidSize = Double.MAX_VALUE;
	private double m_lastTopAskSize = Double.MAX_VALUE;
	private double m_lastTopLastSize = Double.MAX_VALUE;
	private double m_lastTopVolume = Double.MAX_VALUE;
	private double m_lastTopClose = Double.MAX_VALUE;

	// Basis Points Changes
	private double m_basisPointsTick38 = Double.MAX_VALUE;
	private double m_basisPointsTick39 = Double.MAX_VALUE;
	private double m_basisPointsTick40 = Double.MAX_VALUE;
	private double m_basisPointsTick41 = Double.MAX_VALUE;
	private double m_basisPointsTick42 = Double.MAX_VALUE;
	private double m_basisPointsTick43 = Double.MAX_VALUE;
	private double m_basisPointsTick44 = Double.MAX_VALUE;

	/**
	 * Set when a snapshot subscribes or recalculates; compareWith orders subscriptions by it.
	 */
	private long m_lastUpdateMillis;

	/**
	 * Bitmask of snapshot tick flags already delivered, filled by acceptsTick.
	 */
	private int m_restrictions;

	private com.ib.nia.service.ServiceSubscription m_serviceSubscription;
	private SessionRecordListener m_recordListener;

	private FrozenRetryTask m_retryTask;
	private boolean m_frozen;
	/**
	 * Keeps onFrozenTopChange from pushing the frozen top values into the option model more than
	 * once.
	 */
	private boolean m_frozenTopSent;

	jclient.record.RecordHandle getRecordHandle()
	{
		// Once the source is disposed, callers get null instead of a handle.
		if (ErrorCodes.isDisposed(m_source))
		{
			return null;
		}
		return m_source.getRecordHandle();
	}

	@Override
	public boolean isSnapshot()
	{
		return m_snapshot;
	}

	/** The contract the subscription streams, once subscribed. */
	ErrorCodes getSource()
	{
		return m_source;
	}

	public boolean isSubscribed()
	{
		return m_subscribed;
	}

	public boolean isFrozen()
	{
		return m_frozen;
	}

	public void setGenericTicks(Set<torlerel.TorleRelTag> genericTicks)
	{
		m_genericTicks = genericTicks;
	}

	public void setSubscribed(boolean b)
	{
		this.m_subscribed = b;
	}

	private ClientApplication getSessionManager()
	{
		return ClientApplication.getInstance();
	}

	/**
	 * Streaming subscriptions accept every tick. For snapshots, a tick whose flag is not positive
	 * is refused, and any other tick is accepted only the first time. For example, with flag 4 and
	 * m_restrictions 0, the call sets m_restrictions to 4 and returns true; a second call with the
	 * same tick returns false. A call therefore also marks the tick as consumed.
	 */
	public final boolean acceptsTick(int tickType)
	{
		if (!m_snapshot)
		{
			return true;
		}
		else
		{
			int flag = SnapshotTickMask.flagOf(tickType);
			if (flag <= 0)
			{
				return false;
			}
			else
			{
				if ((m_restrictions & flag) != 0)
				{
					return false;
				}
				else
				{
					m_restrictions |= flag;
					return true;
				}
			}
		}
	}

	public OptionComputationSubscription(ApiMarketDataHandler owner, int tickerId, boolean snapshot)
	{
		this.m_owner = owner;
		this.m_tickerId = tickerId;
		this.m_snapshot = snapshot;
	}

	@Override
	public BasisPointsComputationUsage getBasisPointsUsage()
	{
		return BasisPointsComputationUsage.API_MARKET_DATA;
	}

	@Override
	public void onComputationChanged()
	{
		// Re-binding the current record republishes its top ticks with the new computation.
		bind(this.m_record);
	}

	@Override
	protected double setBasisPointsValue(int tickType, double value)
	{
		double lastValue = Double.MAX_VALUE;

		switch (tickType)
		{
		case 38:
			lastValue = m_basisPointsTick38;
			m_basisPointsTick38 = value;
			break;

		case 39:
			lastValue = m_basisPointsTick39;
			m_basisPointsTick39 = value;
			break;

		case 40:
			lastValue = m_basisPointsTick40;
			m_basisPointsTick40 = value;
			break;

		case 41:
			lastValue = m_basisPointsTick41;
			m_basisPointsTick41 = value;
			break;

		case 42:
			lastValue = m_basisPointsTick42;
			m_basisPointsTick42 = value;
			break;

		case 43:
			lastValue = m_basisPointsTick43;
			m_basisPointsTick43 = value;
			break;

		case 44:
			lastValue = m_basisPointsTick44;
			m_basisPointsTick44 = value;
			break;

		default:
			jutils.Logger.error("lastBasisPointsValueForAPI called with unknown tickType of " + tickType);
			break;

		}

		return lastValue;
	}

	public void bind(DataRecord record)
	{
		MarketDataRecord avRecord = (MarketDataRecord) record;

		// While frozen, regular record updates are dropped; onFrozenTopChange handles frozen data
		// instead.
		if (m_frozen)
		{
			return;
		}

		m_owner.sendTopTicks(this, m_tickerId, avRecord, m_genericTicks);

		// Once every snapshot tick has arrived, refresh sends the final values and cancels.
		if (m_snapshot && SnapshotTickMask.isComplete(m_restrictions, avRecord.getReceivedTicks()))
		{
			refresh();
		}
	}

	private boolean hasTradeData()
	{
		jclient.record.TopRecord regularRecord = m_record.getTopRecord();
		// A frozen top counts as having trades if it has any trade count, last price, last size or
		// volume.
		if (m_record.hasTopRecord() && (regularRecord.getTradeCount() > 0 || regularRecord.hasLastPrice()
				|| regularRecord.hasLastSize() || regularRecord.hasVolume()))
		{
			return true;
		}

		return false;
	}

	private void onFrozenTopChange(DataRecord record)
	{
		if (m_frozen && record == m_record && m_record.hasDataType(MarketDataType.FROZEN_TOP) && hasTradeData())
		{
			// send ticking option computation for frozen top data
			m_owner.sendTopTicks(this, m_tickerId, m_record, m_genericTicks);

			// the frozen top values are passed on only once
			if (canRequestData() && !m_frozenTopSent && m_source.isDelayedFrozen())
			{
				m_frozenTopSent = true;
				m_source.getOptionModelOwner().onMarketDataTypeChanged();
				updateTopValues((optionmodel.OptionModelSource) m_source.getOptionModelOwner());
			}
		}
	}

	public void pushTickValues(TickValues ticks)
	{
		// Tick values are held back while frozen.
		if (!m_frozen)
		{
			m_owner.sendTickValues(m_tickerId, m_source, ticks, m_genericTicks);
		}
	}

	/**
	 * Always cancels any pending retry task, then does nothing more unless currently frozen. The
	 * frozen argument decides whether the client is told it is back on REGULAR data;
	 * cancelInternal passes false so no message goes out.
	 */
	public void switchMarketDataMode(boolean frozen)
	{
		if (m_retryTask != null)
		{
			FrozenRetryTask.cancel(m_retryTask);
			m_retryTask = null;
		}

		if (!m_frozen)
		{
			return;
		}

		m_frozen = false;

		if (frozen)
		{
			m_owner.sendMarketDataType(m_tickerId, EServer$MktDataType.REGULAR);
		}

		// After a cancel, m_delayed is true and the record view and observer type stay as they
		// are.
		if (!m_delayed)
		{
			m_record.setTopView(m_owner.getViewOwner(), TopView.REGULAR);
			m_source.getRecordHandle().setObserverType(IRecObservable$Scope.API, IRecObservable$ObserverType.REGULAR);
			if (canRequestData() && m_source.isDelayedFrozen())
			{
				// Clearing the last-sent values makes the next updateTopValues call count as
				// changed, so the regular computation is always resent.
				resetBasisPoints();
				m_source.getOptionModelOwner().onMarketDataTypeChanged();
				updateTopValues((optionmodel.OptionModelSource) m_source.getOptionModelOwner());
			}
		}
	}

	/**
	 * Enters frozen mode and schedules the retry task, unless one is already
	 * pending.
	 */
	public void enterFrozenMode()
	{
		// The flag is set even when a retry task is already pending, so a repeat call keeps the
		// existing schedule.
		m_frozen = true;
		if (m_retryTask != null)
		{
			return;
		}
		m_retryTask = new FrozenRetryTask(this, null);
		FrozenRetryTask.schedule(m_retryTask);
	}

	void subscribe(ErrorCodes source, ViewOwnership viewOwnership)
	{
		// m_source must be set first, because canRequestData and the steps below read it.
		m_source = source;

		m_record = source.getRecordHandle().acquire(KeepAlivePreference.AS_IS);
		if (m_owner.isFrozenLimitReached())
		{
			enterFrozenMode();
		}

		m_recordListener = createRecordListener(viewOwnership);
		getSessionManager().getRecordListeners().add(m_recordListener);

		// observer mode: 2 for snapshots, 8 for streaming
		m_record.addObserver(this, m_snapshot ? 2 : 8);

		if(!m_snapshot)
			m_source.getRecordHandle().addObserver((RecordHandleObserver) this);

		// Nothing is requested unless setSubscribed(true) was called before subscribe, since
		// canRequestData checks m_subscribed.
		if(canRequestData())
			m_source.execute(new MarketDataRequest(this));

		if(canRequestData() && m_source.getOptionModelOwner() != null)
			recalculate(m_source.getOptionModelOwner());

		if (m_genericTicks != null)
		{
			// Only tags that apply to this source are subscribed; cancelInternal applies the same
			// test when unsubscribing.
			for (torlerel.TorleRelTag tag : m_genericTicks)
			{
				if (tag.isApplicable(m_source, AbstractTorleRelTag.OverrideValidityCheck.NONE))
					m_source.getTorleRelManager().subscribe(tag, this);
			}
		}

		if (m_snapshot)
		{
			// The timestamp is set before queueing so the queue can order this entry by it through
			// compareWith.
			m_lastUpdateMillis = System.currentTimeMillis();
			m_owner.getSnapshotQueue().add(this);
		}
	}

	private boolean canRequestData()
	{
		return m_source.getPermissions().allowsApiData() && !m_source.isExpired() && m_subscribed;
	}

	private SessionRecordListener createRecordListener(ViewOwnership viewOwnership)
	{
		return new SubscriptionRecordListener(this, viewOwnership);
	}

	private void recalculate(optionmodel.OptionModelOwner optionModel)
	{
		// A cancelled subscription does not rejoin the option model.
		if(m_delayed)
			return;
		if(m_snapshot)
			m_lastUpdateMillis = System.currentTimeMillis();

		subscribeService();

		optionModel.addListener(this, EquityOptionModel$CalculationMode.PACED);
	}

	@Override
	public void onRecordReady(ErrorCodes source)
	{
		// The ready notice is handed to the source as a task rather than handled inline.
		m_source.execute(new RecordReadyTask(this));
	}

	@Override
	public void onFailure(String errorMessage, Throwable exception)
	{
	}

	private CancelResult cancelInternal(boolean forButtonSet)
	{
		this.m_delayed = true;

		getSessionManager().getRecordListeners().remove(m_recordListener);
		
		if(m_snapshot)
			m_owner.getSnapshotQueue().remove(this);

		// For a streaming cancel with forButtonSet, each applicable tag that cannot be cancelled
		// changes the result to KEEPING_PERMISSION_AWARE_OBSERVING, and its tick id is collected.
		// Those tags stay subscribed in the loop below.
		CancelResult status = CancelResult.STOPPED;

		if(m_record != null) {
			if(!m_snapshot && forButtonSet) {
				if(m_genericTicks != null) {
					for (torlerel.TorleRelTag currentTag : m_genericTicks)
					{
						if (currentTag.isApplicable(m_source, AbstractTorleRelTag.OverrideValidityCheck.NONE) && !currentTag.isCancelable())
						{
							if (status.getStatus() != RejectStatus$SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING)
							{
								status = new CancelResult(RejectStatus$SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING,
										new ArrayList<String>());
							}
							status.getTickIds().add(String.valueOf(currentTag.getTickId()));
						}
					}
				}
			}
			// The record observer is removed only when the status is STOPPED_OBSERVING, the same
			// test cancelSubscription uses to drop the subscription from its owner.
			if (status.getStatus() == RejectStatus$SubscriptionStatus.STOPPED_OBSERVING) {
				m_record.removeObserver(this);
			}
			if (!m_snapshot)
			{
				m_source.getRecordHandle().removeObserver((RecordHandleObserver) this);
			}

			optionmodel.OptionModelOwner optionModelOwner = m_source.getOptionModelOwner();
			if (optionModelOwner != null)
			{
				optionModelOwner.removeListener(this);
			}
			unsubscribeService();

			if (m_genericTicks != null) {
				for (torlerel.TorleRelTag tag : m_genericTicks)
				{
					if (tag.isApplicable(m_source, AbstractTorleRelTag.OverrideValidityCheck.NONE)
							&& !(status.getStatus() == RejectStatus$SubscriptionStatus.KEEPING_PERMISSION_AWARE_OBSERVING && status
									.getTickIds().contains(String.valueOf(tag.getTickId()))))
					{
						m_source.getTorleRelManager().unsubscribe(tag, this);

					}
				}
			}

			if (m_source.hasTickByTick())
			{
				getSessionManager().getTickByTickService().unsubscribe(m_source, this);
			}

		}
		switchMarketDataMode(false);
		return status;

	}

	private void subscribeService()
	{
		// Dropping any earlier registration first keeps one service registration per subscription,
		// even when recalculate runs again.
		unsubscribeService();

		// register the contract with the service
		ArrayList<ContractID> contractList = new ArrayList<ContractID>();
		contractList.add(new ContractID(m_source.getContractId()));
		m_serviceSubscription = new com.ib.nia.service.ContractSubscription(contractList);
		com.ib.nia.service.ServiceRegistry.getInstance().register(m_serviceSubscription);

	}

	private void unsubscribeService()
	{
		if (m_serviceSubscription == null)
		{
			return;
		}
		com.ib.nia.service.ServiceRegistry.getInstance().unregister(m_serviceSubscription);
		m_serviceSubscription = null;
	}

	/**
	 * Which market data type counts as top depends on the frozen flag: FROZEN_TOP while frozen,
	 * TOP otherwise.
	 */
	public boolean isTopDataType(MarketDataType type)
	{
		if (m_frozen)
		{
			return type == MarketDataType.FROZEN_TOP;
		}
		else
		{
			return type == MarketDataType.TOP;
		}
	}

	private void resetBasisPoints()
	{
		m_lastTopBidPrice = Double.MAX_VALUE;
		m_lastTopAskPrice = Double.MAX_VALUE;
		m_lastTopLastPrice = Double.MAX_VALUE;
		m_lastTopBidSize = Double.MAX_VALUE;
		m_lastTopAskSize = Double.MAX_VALUE;
		m_lastTopLastSize = Double.MAX_VALUE;
		m_lastTopVolume = Double.MAX_VALUE;
		m_lastTopClose = Double.MAX_VALUE;
	}

	public void updateTopValues(optionmodel.OptionModelSource optionModel)
	{
		m_record.update();

		// The model is read from the frozen view while frozen and from the regular view otherwise;
		// with no model, nothing is sent.
		optionmodel.OptionVolatilityModel model = ((optionmodel.OptionModelOwner) optionModel)
				.getModel(m_frozen ? TopView.FROZEN : TopView.REGULAR);
		if(model == null)
			return;

		double openPrice = model.getImpliedVolatility();
		double closePrice = model.getOptionPrice();
		double bidPrice, askPrice, lastPrice, bidSize, askSize, lastSize, volume;
		try
		{
			bidPrice = model.getDelta();
			askPrice = model.getGamma();
			lastPrice = model.getVega();
			bidSize = model.getTheta();
			askSize = model.getModelUnderlying();
		}
		catch (optionmodel.ModelDataException b)
		{
			bidPrice = Double.MAX_VALUE;
			askPrice = Double.MAX_VALUE;
			lastPrice = Double.MAX_VALUE;
			bidSize = Double.MAX_VALUE;
			askSize = Double.MAX_VALUE;
		}
		lastSize = model.getModelVolatility();
		volume = model.getAdjustedVolatility();

		// The option price and implied volatility take no part in this first test, so a change to
		// those alone sends nothing.
		boolean hasChanged = bidPrice != m_lastTopBidPrice 
				|| askPrice != m_lastTopAskPrice
				|| lastPrice != m_lastTopLastPrice 
				|| bidSize != m_lastTopBidSize
				|| askSize != m_lastTopAskSize 
				|| lastSize != m_lastTopLastSize
				|| volume != m_lastTopVolume;
		if(!hasChanged)
			return;

		boolean shouldNotify;
		if(!m_snapshot) {
			shouldNotify = true;
		}
		else {
			// Snapshots must also pass the all-values detector and must not have delivered tick 13
			// yet; acceptsTick marks tick 13 as used.
			hasChanged = changeDetectorAll.hasChanged(openPrice, 
											 bidPrice, 
											 askPrice, 
											 lastPrice, 
											 bidSize, 
											 volume, 
											 closePrice, 
											 askSize);
			shouldNotify = hasChanged && acceptsTick(13);
		}
		if(shouldNotify)
			m_owner.sendOptionComputation(m_tickerId, 
					  lastSize, 
					  bidPrice, 
					  volume, 
					  closePrice, 
					  askPrice, 
					  lastPrice, 
					  bidSize, 
					  askSize);

		// The values are stored even when nothing was sent, so the next call compares against
		// them.
		m_lastTopBidPrice = bidPrice;
		m_lastTopAskPrice = askPrice;
		m_lastTopLastPrice = lastPrice;
		m_lastTopBidSize = bidSize;
		m_lastTopAskSize = askSize;
		m_lastTopLastSize = lastSize;
		m_lastTopVolume = volume;
		m_lastTopClose = closePrice;
	}

	public static final ChangeDetector changeDetectorAll = new AllValuesChangeDetector();
	
	public static final ChangeDetector changeDetectorOuter = new OuterValuesChangeDetector();
	
	private void notifyBasisPointsChanged()
	{
		// Resends the stored values only when the outer-values detector reports a change and tick
		// 13 is still unused.
		if (changeDetectorOuter.hasChanged(m_lastTopLastSize, m_lastTopBidPrice, m_lastTopAskPrice,
				m_lastTopLastPrice, m_lastTopBidSize, m_lastTopVolume, m_lastTopClose, m_lastTopAskSize))
		{
			if (acceptsTick(13))
			{
				m_owner.sendOptionComputation(m_tickerId, m_lastTopLastSize, m_lastTopBidPrice, m_lastTopVolume,
						m_lastTopClose, m_lastTopAskPrice, m_lastTopLastPrice, m_lastTopBidSize, m_lastTopAskSize);
			}
		}
	}

	@Override
	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append("EId::[");
		b.append("m_tickerId=").append(m_tickerId);
		if(m_record != null) {
			b.append(", m_record={").append(m_record.toString()).append("}]");
		}
		return b.toString();
	}

	@Override
	public int getTickerId()
	{
		return m_tickerId;
	}

	@Override
	public long getLastUpdateMillis()
	{
		return m_lastUpdateMillis;
	}

	private void refresh()
	{
		// The snapshot end is sent even when permission checks block the data, so the client
		// always gets a terminator.
		if (canRequestData())
		{
			m_owner.sendSnapshotTicks(this, m_tickerId, m_record);
			notifyBasisPointsChanged();
		}
		cancel();
		m_owner.sendSnapshotEnd(m_tickerId);
	}

	@Override
	public void cancel()
	{
		cancelSubscription(false);
	}

	public CancelResult cancelSubscription(boolean forButtonSet)
	{
		CancelResult status = cancelInternal(forButtonSet);
		// When tags keep observing, the subscription stays registered with the owner and the
		// result lists the kept tick ids.
		if (status.getStatus() == RejectStatus$SubscriptionStatus.STOPPED_OBSERVING)
		{
			m_owner.removeSubscription(this);
		}
		return status;
	}

	@Override
	public int compareWith(ApiDataSubscription operand)
	{
		if(operand == this)
			return 0;
		// Earlier updates sort first; equal times fall back to ticker id order, and only the same
		// instance compares as 0.
		int delta = (int) (m_lastUpdateMillis - operand.getLastUpdateMillis());
		if(delta == 0)
			delta = m_tickerId - operand.getTickerId();
		return delta;
	}

	@Override
	public int compareTo(Object operand)
	{
		// Casts to ApiDataSubscription, so any other operand type throws ClassCastException.
		return compareWith((ApiDataSubscription) operand);
	}

}
