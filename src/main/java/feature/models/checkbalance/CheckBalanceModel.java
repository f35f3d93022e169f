/*
 * Holds the list produced by checking every model for unbalanced accounts, plus a load state, and
 * pushes both to subscribed listeners. load runs StartLoadTask through the client application, and
 * that task installs a fresh ModelLoader. The loader's callbacks report progress through
 * updateState and the final list through updateModels. The current loader tells callbacks whether
 * their run is still current, and publishModels clears it once a list is out.
 */
package feature.models.checkbalance;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import feature.indicator.quotedetail.AllocationEntry;

import jalrotor.models.ResultCallback;

import jclient.ClientApplication;
import jclient.GlobalPositionService;
import jclient.ModelSummaryRequestManager;
import jclient.PositionRequestManager;

public class CheckBalanceModel {

  public static boolean skipChecks;

  private static final double THRESHOLD = 1.5;

  /**
   * Copy-on-write sets let a listener remove itself while being notified, as OneShotListCallback
   * does, because iteration runs over a snapshot.
   */
  private final Set listListeners = new CopyOnWriteArraySet();
  private final Set stateListeners = new CopyOnWriteArraySet();

  private List models;
  private LoadState state = LoadState.EMPTY;
  private ModelLoader loader;

  private static ClientApplication getTrader() {
    return ClientApplication.getInstance();
  }

  private static ModelSummaryRequestManager getRequests() {
    return getTrader().getModelRequests();
  }

  private static ModelBalanceConfig getConfig() {
    return getTrader().getSettings().getFeatures().getModelBalanceConfig();
  }

  private static PositionRequestManager getManager() {
    return getTrader().getPositionManager();
  }

  /**
   * Example: target 20, actual 17.5 and threshold 2 give a deviation of 2.5, so the entry is
   * unbalanced; a deviation equal to the threshold is not.
   */
  private static boolean isUnbalanced(AllocationEntry entry) {

    double deviation = Math.abs(entry.getTarget() - entry.getActual());

    double threshold = getConfig().getThreshold();
    boolean unbalanced = deviation > threshold;

    return unbalanced;
  }

  private static GlobalPositionService getService() {
    return getTrader().getGlobalPositionService();
  }

  /**
   * Without a connection, or when models are not allowed, listeners get an empty list at once
   * instead of a load.
   */
  public void load() {

    if (getTrader().isConnected()) {
      if (getTrader().isModelsAllowed()) {
        getTrader().runAsync(new StartLoadTask(CheckBalanceModel.this));
      } else {
        publishModels(Collections.EMPTY_LIST);
      }
    } else {
      publishModels(Collections.EMPTY_LIST);
    }

  }

  public void addStateListener(ResultCallback listener) {
    stateListeners.add(listener);

    // A new listener receives the current state immediately rather than waiting for the next
    // change.
    listener.execute(state);
  }

  public void removeStateListener(ResultCallback listener) {
    stateListeners.remove(listener);
  }

  public void removeModelListener(ResultCallback system) {
    listListeners.remove(system);
  }

  public void requestModels(ResultCallback listener) {
    subscribeModels(new OneShotListCallback(this, listener));
  }

  public void subscribeModels(ResultCallback listener) {
    // Only a newly added listener is given the current list; adding the same listener again does
    // nothing.
    if (listListeners.add(listener)) {
      if (models != null) {
        listener.execute(models);
      }
    }
  }

  private void publishState(LoadState state) {
    this.state = state;

    for (ResultCallback listener : (Set<ResultCallback>) stateListeners) {
      listener.execute(this.state);
    }
  }

  private void publishModels(List results) {

    // Publishing a list also resets the state to EMPTY and drops the loader, so callbacks from the
    // finished run are ignored from then on.
    publishState(LoadState.EMPTY);

    loader = null;
    models = results;

    for (ResultCallback listener : (Set<ResultCallback>) listListeners) {
      listener.execute(models);
    }
  }

  private static double computeDeviation(double global, double current, double ratio,
      int quantityDelta) {
    // The result is in lots: how far the account's holding is from its share of the global
    // quantity.
    return ((global * ratio) - current) / quantityDelta;
  }

  static ModelLoader setLoader(CheckBalanceModel model, ModelLoader loader) {
    model.loader = loader;
    return loader;
  }

  static ModelLoader getLoader(CheckBalanceModel model) {
    return model.loader;
  }

  static void updateState(CheckBalanceModel model, LoadState state) {
    model.publishState(state);
  }

  static void updateModels(CheckBalanceModel model, List results) {
    model.publishModels(results);
  }

  static LoadState getState(CheckBalanceModel model) {
    return model.state;
  }

  static List setModels(CheckBalanceModel model, List models) {
    model.models = models;
    return models;
  }

  static ClientApplication traderOf() {
    return getTrader();
  }

  static ModelSummaryRequestManager requestsOf() {
    return getRequests();
  }

  static boolean isUnbalancedEntry(AllocationEntry entry) {
    return isUnbalanced(entry);
  }

  static GlobalPositionService serviceOf() {
    return getService();
  }

  static PositionRequestManager managerOf() {
    return getManager();
  }

  static double deviationOf(double global, double current, double ratio,
      int quantityDelta) {
    return computeDeviation(global, current, ratio, quantityDelta);
  }

}
