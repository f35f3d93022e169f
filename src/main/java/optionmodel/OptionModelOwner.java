package optionmodel;


import java.util.HashMap;
import java.util.Map;

import jalrorio.ContractRecord;
import jclient.record.KeepAlivePreference;

/**
 * Holds the option models of one contract, one per keep-alive preference, until disposed.
 */
public class OptionModelOwner {

  private final ContractRecord contract;
  private final Map<KeepAlivePreference, OptionModel> models = new HashMap<KeepAlivePreference, OptionModel>();
  private volatile boolean disposed;

  public OptionModelOwner(ContractRecord contract) {
    this.contract = contract;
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

  public synchronized void dispose() {
    disposed = true;
    models.clear();
  }
}
