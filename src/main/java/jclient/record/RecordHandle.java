package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ErrorCodes;
import jclient.IRecObservable$ObserverType;
import jclient.IRecObservable$Scope;
import jclient.MarketDataRecord;
import jclient.RecordHandleObserver;

/**
 * The handle of a contract's market data record: it hands out the record, keeps who observes the
 * contract's record from the outside and which kind of data each scope observes (regular or frozen).
 */
public class RecordHandle {
	private final ErrorCodes contract;
	private final List<RecordHandleObserver> observers = new CopyOnWriteArrayList<RecordHandleObserver>();
	private final java.util.Map<IRecObservable$Scope, IRecObservable$ObserverType> observerTypes = new java.util.concurrent.ConcurrentHashMap<IRecObservable$Scope, IRecObservable$ObserverType>();

	public RecordHandle(ErrorCodes contract) {
		this.contract = contract;
	}

	/** The contract's record, with its contract set. */
	public MarketDataRecord acquire(KeepAlivePreference preference) {
		MarketDataRecord record = contract.records().get(preference);
		if (record.contract() == null) {
			record.setContract(contract);
		}
		return record;
	}

	public void setObserverType(IRecObservable$Scope scope, IRecObservable$ObserverType type) {
		observerTypes.put(scope, type);
	}

	public IRecObservable$ObserverType getObserverType(IRecObservable$Scope scope) {
		IRecObservable$ObserverType type = observerTypes.get(scope);
		return type == null ? IRecObservable$ObserverType.REGULAR : type;
	}

	public void addObserver(RecordHandleObserver observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public void removeObserver(RecordHandleObserver observer) {
		observers.remove(observer);
	}

	/** The market data of the contract switched between frozen and regular data. */
	public void fireMarketDataMode(boolean frozen) {
		for (RecordHandleObserver observer : observers) {
			if (frozen) {
				observer.enterFrozenMode();
			} else {
				observer.switchMarketDataMode(true);
			}
		}
	}
}
