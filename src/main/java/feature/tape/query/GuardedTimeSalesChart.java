/*
 * Wraps a TimeSalesView and passes most calls straight to it, but gates requestData,
 * requestPrevious and requestNext. Each of these first appends its key to the pending list and
 * adds the holder's current value to the requested set. The delegate is asked only when that value
 * is new and the set's size becomes exactly maxCount. finishLoading decrements the progress
 * counter before delegating, while finishLoadingIfIdle delegates only when the counter is zero.
 * getSymbol asks the owner to combine the delegate's symbol with the view's name.
 */
package feature.tape.query;

import java.util.List;
import java.util.Set;

import jclient.ErrorCodes;
import jclient.record.FilterEntry;

import jutils.thread.ValueHolder;
import jutils.RequestCounter;

import jmarketrules.MarketRules;
import solleza.xml.QueryKey;

import com.ib.chart.timesales.TimeSalesView;

import feature.mdbuttons.ButtonStateListener;

/**
 * Function: Wrapper around TimeSalesView that forwards a request only when
 * the expected number of distinct requesters has been registered.
 */
class GuardedTimeSalesChart implements TimeSalesView {
  final TapeCache owner;
  private final TimeSalesView delegate;
  private final boolean reloading;
  private final ValueHolder cacheProvider;
  private final int maxCount;
  /**
   * Locked in registerRequest while it is added to and sized, so other code that changes this set
   * concurrently must lock the same object.
   */
  private final Set requested;
  private final boolean flag;
  private final RequestCounter progress;
  /**
   * Gets every requested key, including those whose request is not forwarded; no lock is taken
   * when adding to it here.
   */
  private final List pending;

  public GuardedTimeSalesChart(
      TapeCache owner,
      TimeSalesView delegate,
      boolean reloading,
      ValueHolder cacheProvider,
      int maxCount,
      Set requested,
      boolean flag,
      RequestCounter progress,
      List pending) {
    this.owner = owner;
    this.delegate = delegate;
    this.reloading = reloading;
    this.cacheProvider = cacheProvider;
    this.maxCount = maxCount;
    this.requested = requested;
    this.flag = flag;
    this.progress = progress;
    this.pending = pending;
  }

  @Override
  public Object getSource() {
    return delegate.getSource();
  }

  @Override
  public ErrorCodes getErrorCodes() {
    return delegate.getErrorCodes();
  }

  @Override
  public int getMode() {
    return delegate.getMode();
  }

  @Override
  public ButtonStateListener getButtonStateListener() {
    return delegate.getButtonStateListener();
  }

  @Override
  public FilterEntry getFilterEntry() {
    return delegate.getFilterEntry();
  }

  @Override
  public String getSymbol() {
    // The holder must contain a ResearchView at this point, or the cast throws ClassCastException.
    return owner.composeSymbol(delegate.getSymbol(), ((ResearchView) cacheProvider.get()).getName());
  }

  @Override
  public boolean isReady() {
    // Answers false whatever the delegate's state is.
    return false;
  }

  @Override
  public void setIncomingDisabled(boolean disableIncoming) {
    delegate.setIncomingDisabled(disableIncoming);
  }

  @Override
  public boolean isIncomingDisabled() {
    return delegate.isIncomingDisabled();
  }

  @Override
  public void dispose() {
    delegate.dispose();
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  /**
   * The value is dropped and never passed on to the delegate.
   */
  @Override
  public void setMaxChunks(int nMaxChunks) {
  }

  @Override
  public void finishLoading() {
    // The counter is decremented before the delegate finishes, so a later finishLoadingIfIdle sees
    // this load as done.
    progress.decrement();
    delegate.finishLoading();
  }

  @Override
  public void finishLoadingIfIdle() {
    // A nonzero count means loads are still outstanding, so the delegate is finished only once the
    // count reaches zero.
    if (progress.getCount() != 0) {
      return;
    }
    delegate.finishLoading();
  }

  @Override
  public void configure(ErrorCodes errorSet, MarketRules rules, QueryKey pks) {
    delegate.configure(errorSet, rules, pks);
  }

  @Override
  public void setOffset(long off) {
    delegate.setOffset(off);
  }

  @Override
  public void requestData(String id) {
    if (!this.registerRequest(id)) {
      return;
    }
    delegate.requestData(id);
  }

  @Override
  public void onDataClientConnected() {
    delegate.onDataClientConnected();
  }

  @Override
  public void requestPrevious(String symbol) {
    if (!this.registerRequest(symbol)) {
      return;
    }
    delegate.requestPrevious(symbol);
  }

  @Override
  public void requestNext(String symbol) {
    if (!this.registerRequest(symbol)) {
      return;
    }
    delegate.requestNext(symbol);
  }

  /**
   * Records the request and registers the current requester.
   * @return true if the requester was newly added and the expected number of requesters is reached
   */
  private boolean registerRequest(String key) {
    // The key is recorded before the gate, so pending grows even when the call is not forwarded.
    pending.add(key);
    boolean ds = false;
    synchronized (requested) {
      // With maxCount 3, the first two distinct holder values give sizes 1 and 2 and return false,
      // and the third gives 3 and returns true. A value that is already present fails the add and
      // returns false, and a fourth distinct value gives size 4 and also returns false.
      ds = requested.add(cacheProvider.get());
      if (ds) {
        ds = requested.size() == maxCount;
      }
    }
    return ds;
  }
}
