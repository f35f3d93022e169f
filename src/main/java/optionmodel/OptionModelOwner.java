package optionmodel;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import jclient.ContractRecord;
import jclient.OrderRow;
import jclient.TopView;
import jclient.record.KeepAlivePreference;

/**
 * Holds the option models of one contract, one per keep-alive preference, until disposed.
 */
public class OptionModelOwner implements OptionModelSource {

  private final ContractRecord contract;
  private final Map<KeepAlivePreference, OptionModel> models = new HashMap<KeepAlivePreference, OptionModel>();
  private volatile boolean disposed;
  private final SubscriptionRegistry registry = new SubscriptionRegistry();

  public OptionModelOwner(ContractRecord contract) {
    this.contract = contract;
  }

  /**
   * The owner of an option's models: one volatility model, subscribed to the model service's
   * results for the option, serves every view.
   */
  public static OptionModelOwner forOption(jclient.ErrorCodes option) {
    OptionModelOwner owner = new OptionModelOwner(new OptionRecord(option));
    OptionVolatilityModel model = new OptionVolatilityModel(owner, jccp.MarketDataType.TOP);
    for (TopView view : TopView.values()) {
      owner.setModel(view, model);
    }
    model.subscribe();
    return owner;
  }

  private double pricedUnderlying = Double.NaN;
  private double pricedOption = Double.NaN;

  /**
   * Hands the option's price and its underlying's to the model service when either changed since
   * the last time; its result comes back through the model's price subscription.
   */
  public void price() {
    jclient.ErrorCodes option = contract == null ? null : contract.getContract();
    if (disposed || option == null) {
      return;
    }
    jclient.ErrorCodes underlying = option.getUnderlying();
    double s = underlying == null ? Double.MAX_VALUE : underlying.getStock().getPrice();
    double p = option.getStock().getPrice();
    if (s == pricedUnderlying && p == pricedOption) {
      return;
    }
    pricedUnderlying = s;
    pricedOption = p;
    char right = option.getRightChar();
    com.ib.nia.service.ModelService.getInstance().price(new com.ib.jolt.ref.contract.ContractID(option.getConid()),
        right == 'P' || right == '0', option.getStrike(), jalrorio.dn.Calculator.yearsTo(option.getExpiry(), new java.util.Date()), s, p);
  }

  /** The market data switched between frozen and regular: the option is priced again. */
  public void onMarketDataTypeChanged() {
    pricedUnderlying = Double.NaN;
    pricedOption = Double.NaN;
    price();
  }

  static SubscriptionRegistry getRegistry(OptionModelOwner owner) {
    return owner.registry;
  }

  /** Runs the task on each update made in the given mode. */
  public void addListener(ApplyColumnsTask task, EquityOptionModel$CalculationMode mode) {
    registry.add(task, mode);
  }

  public void removeListener(ApplyColumnsTask task) {
    registry.remove(task);
  }

  /** Recalculates the row's greeks from this owner's models: the row reads them when refreshed. */
  public void calculate(OrderRow row, EquityOptionModel$CalculationMode mode) {
    if (!disposed) {
      row.refresh();
    }
  }

  public static boolean isDisposed(OptionModelOwner owner) {
    return owner == null || owner.disposed;
  }

  public ContractRecord getContract() {
    return contract;
  }

  /** The model for the preference, or OptionModel.NONE when there is none. */
  public synchronized OptionModel getModel(KeepAlivePreference preference) {
    OptionModel model = models.get(preference);
    return model == null ? OptionModel.NONE : model;
  }

  public synchronized void setModel(KeepAlivePreference preference, OptionModel model) {
    models.put(preference, model);
  }

  private final Map<TopView, OptionVolatilityModel> volatilityModels = new HashMap<TopView, OptionVolatilityModel>();
  private final List<Consumer<OptionModelOwner>> listeners = new CopyOnWriteArrayList<Consumer<OptionModelOwner>>();

  /** The volatility model for the view, or null when there is none. */
  public synchronized OptionVolatilityModel getModel(TopView view) {
    return volatilityModels.get(view);
  }

  /** The view's volatility model, priced from the current prices first. */
  public OptionVolatilityModel getEffectiveVolatility(TopView view) {
    price();
    return getModel(view);
  }

  public synchronized void setModel(TopView view, OptionVolatilityModel model) {
    volatilityModels.put(view, model);
  }

  public void addListener(Consumer<OptionModelOwner> listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(Consumer<OptionModelOwner> listener) {
    listeners.remove(listener);
  }

  /** Tells the listeners that the models changed; nothing is told once disposed. */
  public void fireUpdate(EquityOptionModel$CalculationMode mode) {
    if (disposed) {
      return;
    }
    for (Consumer<OptionModelOwner> listener : listeners) {
      listener.accept(this);
    }
    new CalculationModeTask(this, mode).run();
  }

  public synchronized void dispose() {
    disposed = true;
    models.clear();
    volatilityModels.clear();
    listeners.clear();
    registry.clear();
  }
}
