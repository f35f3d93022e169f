/*
 * Serves the models of the selected account, of other accounts and of account groups through the
 * client session. Reads come from cached AccountData. A group request resolves the group into its
 * member accounts, sends one request per account and merges the answers through
 * AggregatingListener or AccountFetchCallback. Create and delete requests keep their callbacks by
 * request id until handleResponse takes them out. Account-list requests and hotkey requests do the
 * same with their own maps and handlers.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import jclient.ClientApplication;

import jfa.groups.ListOfAccts;

import jfix.AccountData;
import jfix.CalendarHotkeyEntry;
import jfix.CorporateHotkeyEntry;
import jfix.DimensionRequest;
import jfix.FixDimensionRequest$RequestType;
import jfix.HotkeyEntry;

import jutils.Logger;

import trader.cm.AccountSelection;

public class ModelManager {
  public static final int CACHE_SIZE = 64;
  public static final int RETRY_LIMIT = 20;
  
  /**
   * A listener stays here from sendRequest until its response arrives or the submit is refused.
   */
  private final Map listeners = new HashMap(); // requestId => listener


  private static ClientApplication getSession() {
    return ClientApplication.instance();
  }

  public String getAccountId() {
    return account.getAccountId();
  }

  private AccountData getAccountData(String accountId) {
    return getSession().accountManager().getAccountData(accountId);
  }

  /**
   * submitRequest fills this map when a callback is given, and handleResponse empties it.
   */
  private final Map callbacks = new HashMap(); // requestId => callback
  private AccountSelection account;

  public ModelManager(AccountSelection account) {
    this.account = account;
  }

  /**
   * The all-accounts selection has no single account, so the answer is an empty set.
   */
  public Set getAccountModels() {
    if (AccountSelection.isAllSelected()) {
      return Collections.EMPTY_SET;
    } else {
      return collectModels(getAccountId());
    }
  }

  /**
   * For a real account, the account-data lookup is used without a null check, so the selected
   * account must have AccountData.
   */
  public Set getPendingModels() {
    return AccountSelection.isAllSelected() || Logger.isEmpty(getAccountId()) ? Collections.EMPTY_SET
        : getAccountData(getAccountId()).getPendingModels();

  }

  public Set getModelsFor(AccountSpec model) {
    return collectModels(model.getAccount());
  }

  /**
   * Resolves recursively. The selected account goes through getAccountModels, a group becomes the
   * sorted union of its members' models, and any other account reads its cached data. A missing
   * account is logged and counts as empty.
   */
  public Set collectModels(String forAccount) {
    if (AccountSelection.isSelectedAccount(forAccount)) {
      return getAccountModels();
    } else if (getSession().groupManager().isGroup(forAccount)) {
      ListOfAccts group = getSession().groupManager().getGroup(forAccount);

      Set specs = new TreeSet();
      for (Iterator i = group.iterator(); i.hasNext();) {
        specs.addAll(collectModels((String)i.next()));
      }
      return specs;
    } else {
      AccountData accountData = getAccountData(forAccount);
      if (accountData == null) {
        Logger.log("Error: no acct data for " + forAccount);
        return Collections.EMPTY_SET;
      } else {
        return accountData.getModels();
      }
    }
  }

  /** request all models for {@link #getAccountId()} */
  public void requestAccountModels(AccountSetListener listener) {
    if (AccountSelection.isAllSelected()) {
      // The listener is called at once, with a null account and an empty set.
      listener.onAccountsLoaded(null, Collections.EMPTY_SET);
    } else {
      requestModelsWithListener(getAccountId(), listener);
    }
  }

  /** list all models for account group */
  private void requestModelsFor(String forAccount, AccountSetListener listener) {
    ListOfAccts accounts = getSession().groupManager().getGroup(forAccount);
    // Both sets are built before any request goes out, so a member that answers at once still
    // finds the others pending and the listener cannot fire early. An empty group sends nothing
    // and the listener is never called.
    Set unloaded = new HashSet(accounts);
    Set result = new TreeSet();
    AggregatingListener l = new AggregatingListener(this, result, unloaded, listener,forAccount);

    // request the models of every account in the group; the listener reports the union
    for (Iterator i = accounts.iterator(); i.hasNext();) {
      String account = (String)i.next();
      requestModelsWithListener(account, l);
    }
  }

  private void fetchAccountModels(String forAccount, ModelCallback listener) {
    // the group models are the union of the models of all accounts in the group
    List accounts = new ArrayList(getSession().groupManager().getGroup(forAccount));
    // skip the selected account
    accounts.remove(getAccountId());
    // Results go into a HashSet here, and every member gets its own AccountFetchCallback sharing
    // these two sets. If the group holds only the selected account, no request goes out and the
    // listener is not called.
    Set unloaded = new HashSet(accounts);
    Set result = new HashSet();
    Logger.logFormatted(" account list are %s", new Object[]{accounts});

    for (Iterator i = accounts.iterator(); i.hasNext();) {
      String account = (String)i.next();
      requestModels(account, new AccountFetchCallback(this, account, result, unloaded, listener));
    }
  }

  /** returns all models for the specified account */
  public void requestModels(String forAccount, final ModelCallback listener) {
    // Each early exit answers with an empty set at once: a blank account, models disabled for the
    // session, an excluded account, or missing account data.
    if (Logger.isEmpty(forAccount)) {
      listener.execute(Collections.EMPTY_SET);
    } else if (!getSession().isModelEnabled()) {
      listener.execute(Collections.EMPTY_SET);
    } else if (getSession().isExcluded(forAccount)) {
      listener.execute(Collections.EMPTY_SET);
    } else if (getSession().groupManager().isGroup(forAccount)) {
      // for a group, collect the union of the models of all accounts in the group
      fetchAccountModels(forAccount, listener);
    } else {
      AccountData accountInfo = getAccountData(forAccount);
      if (accountInfo == null) {
        listener.execute(Collections.EMPTY_SET);
      } else {
        // only a single account!
        accountInfo.requestModels(new SpecSetListener(this, listener));
      }
    }
  }

  /**
   * obtains the models defined in the specified account
   */
  public void requestModelsWithListener(String forAccount, final AccountSetListener listener) {
    // The checks run in this order. A blank account is logged and answered empty. A session
    // without models is answered empty, and is logged only when the account manager is not
    // restricted. An excluded account is answered empty.
    if (Logger.isEmpty(forAccount)) {
      Logger.err("Error: account should not be null when requesting models");
      listener.onAccountsLoaded(forAccount, Collections.EMPTY_SET);
      return;
    }

    if (!getSession().isModelEnabled() && getSession().accountManager().isRestricted()) {
      listener.onAccountsLoaded(forAccount, Collections.EMPTY_SET);
      return;
    }

    if (!getSession().isModelEnabled()) {  
      Logger.err("Error: non-model-enabled user should not request models");
      listener.onAccountsLoaded(forAccount, Collections.EMPTY_SET);
      return;
    }

    if (getSession().isExcluded(forAccount)) {
      listener.onAccountsLoaded(forAccount, Collections.EMPTY_SET);
      return;
    }

    // A selection alias goes back through requestAccountModels, which resolves it to the selected
    // account id.
    if (AccountSelection.isSelectionAlias(forAccount)) {
      requestAccountModels(listener);
    } else if (getSession().groupManager().isGroup(forAccount)) {

      requestModelsFor(forAccount, listener);
    } else {
      AccountData accountData = getAccountData(forAccount);

      // Here the listener gets no answer at all, unlike the empty answers above.
      if (accountData == null) {
        Logger.err("Error: AccountData is null for " + forAccount);
        return;
      }

      accountData.requestModels(listener);
    }

  }

  public void refreshAccounts() {
    getSession().accountManager().refresh();
  }

  /**
   * returns the model data of the currently selected account for the specified model
   */
  public String getModelData(String accountCode) {
    return lookupModel(getAccountId(), accountCode);
  }

  public String lookupModel(String account, String code) {
    AccountData ad = getAccountData(account);
    return ad == null ? null : ad.getModelValue(code);
  }

  public boolean hasModel(String account, String code) {
    AccountData ad = getAccountData(account);
    return ad == null ? false : ad.hasModel(code);
  }

  public void createModelFor(String accountId, String model, ModelCallback callback) {
    if (!getSession().isModelCreationAllowed()) {
      return;
    }
    // The model argument travels as the allocation text of the request.
    submitRequest(new AccountSpec(getAccountId(), accountId), model, callback, FixDimensionRequest$RequestType.CREATE_MODEL);
  }
  
  public List listModelAccounts() {
    new ArrayList();
    List accounts = new ArrayList();
    for (Iterator i = getSession().accountManager().getAccounts().iterator(); i
        .hasNext();) {
      String account = (String)i.next();
      if (AccountSelection.isModelAccount(account)) {
        accounts.add(account);
      }
    }
    return accounts;
  }

  public void createModel(AccountSpec accountSpec, ModelCallback callback) {
    // The allocation sent is the selected account's stored value for the spec's model, or null
    // when that account has no data.
    submitRequest(accountSpec, getModelData(accountSpec.getModel()), callback, FixDimensionRequest$RequestType.CREATE_MODEL);
  }

  /**
   * deletes all models of the account of the given spec
   */
  public void requestModelValue(AccountSpec modelSpec, final ModelCallback callback) {
    // ModelSetCallback passes the fetched set to deleteModels with the same callback.
    requestModels(modelSpec.getAccount(), new ModelSetCallback(this, callback));
  }

  /** deletes every model in the given collection */
  public void deleteModels(final Collection models, final ModelCallback callback) {
    Logger.err(" models to be deleted :" + models);
    // An empty collection reports success at once, because no delete response would ever come
    // back.
    if (models.isEmpty()) {
      callback.execute(true);
      return;
    }
    // This copy is shared by every GetAccountsCallback, each built for one spec.
    Set toBeDeleted = new HashSet(models);
    for (Iterator i = toBeDeleted.iterator(); i.hasNext();) {
      final AccountSpec model = (AccountSpec)i.next();
      deleteModel(model, CallbackWrappers.deadlockSafe(new GetAccountsCallback(this, callback, toBeDeleted, model)));
    }
  }

  /**
   * deletes a model
   */
  public void deleteModel(AccountSpec modelSpec, ModelCallback callback) {
    submitRequest(modelSpec, null, callback, FixDimensionRequest$RequestType.DELETE_MODEL);
  }

  private void submitRequest(AccountSpec modelSpec, String allocation, ModelCallback callback, FixDimensionRequest$RequestType requestType) {
    String accountId = modelSpec.getAccount();
    String model = modelSpec.getModel();
    DimensionRequest request = new DimensionRequest(requestType, accountId, model, allocation);

    // With a null callback the request is sent without registration, and its response is still
    // applied.
    if (callback != null) {
      callbacks.put(request.getRequestId(), callback);
    }
    getSession().send(request);

  }

  public boolean sendRequest(CalendarHotkeyEntry calendarHotkeyEntry, ModelListener listener) {

    // The listener is stored before the submit, so a fast response can find it. A refused submit
    // removes it again and returns false.
    listeners.put(calendarHotkeyEntry.getRequestId(), listener);
    if (!getSession().submit(calendarHotkeyEntry)) {
      listeners.remove(calendarHotkeyEntry.getRequestId());
      return false;
    } else {
      return true;
    }
  }

  public void handleListenerResponse(CorporateHotkeyEntry corporateHotkeyEntry) {
    // Removing the entry makes each listener fire at most once; a response with an unknown id is
    // dropped.
    ModelListener listener = (ModelListener)listeners.remove(corporateHotkeyEntry.getRequestId());
    if (listener != null) {
      listener.execute(corporateHotkeyEntry);
    }
  }

  private Map accountCallbacks;

  public void requestAccounts(String model, ModelCallback listener) {
    // The map is created on first use; handleAccountsResponse treats a still-null map as a
    // response to a request never sent.
    if (accountCallbacks == null) {
      accountCallbacks = new HashMap();
    }
    
    DimensionRequest request = new DimensionRequest(FixDimensionRequest$RequestType.GET_ACCOUNTS, getAccountId(), model, null);
    accountCallbacks.put(request.getRequestId(), listener);
    getSession().send(request);

  }

  private void handleAccountsResponse(HotkeyEntry response) {
    if (accountCallbacks == null) {
      Logger.err("Error: did not send request " + response.getRequestId());
      return;
    }
    ModelCallback callback = (ModelCallback)accountCallbacks.remove(response.getRequestId());
    if (callback != null) {
      callback.execute(response.getAccounts());
    } else {
      Logger.err("Error: cannot find request " + response.getRequestId());
    }
  }

  public void handleResponse(HotkeyEntry response) {
    if (response.getType() == FixDimensionRequest$RequestType.GET_ACCOUNTS) {
      handleAccountsResponse(response);
      return;
    }
    AccountData accountData = getAccountData(response.getAccount());
    // With no account data the response is dropped before its callback is removed, so the callback
    // stays registered.
    if (accountData == null) {
      Logger.err("Error: no acct data for " + response);
      return;
    }

    String model = null;
    // The callback is removed before the retry check, so a response that triggers a retry still
    // uses up its callback, which then gets false.
    ModelCallback callback = (ModelCallback)callbacks.remove(response.getRequestId());


    boolean refreshModels;
    if (shouldRefresh(response)) {
      if (callback != null) {
        callback.execute(false);
      }
      return;
    }

    // Create refreshes only when the response lists models. Both currency cases store the first
    // value under the first model and always refresh. Delete removes the first model and schedules
    // ModelsInvalidateCallback instead of a refresh. Other types only notify.
    switch (response.getType()) {
      case CREATE_MODEL:
        accountData.addModels(response);
        refreshModels = !response.getModels().isEmpty();
        break;
      case ADD_DEFAULT_CURRENCY:
        model = (String)response.getModels().get(0);
        accountData.setEntry(model, (String)response.getValues().get(0));
        refreshModels = true;
        break;
      case ADD_CURRENCY:
        model = (String)response.getModels().get(0);
        accountData.addEntry(model, (String)response.getValues().get(0));
        refreshModels = true;
        break;
      case DELETE_MODEL:
        model = (String)response.getModels().get(0);
        accountData.removeModel(model);
        getSession().schedule(new ModelsInvalidateCallback(this));
        refreshModels = false;
        break;
      default:
        refreshModels = false;
        break;
    }

    // The refresh runs before the callback gets true. onModelChanged runs last, and its model
    // stays null for create and for other types.
    if (refreshModels) {
      getSession().refreshModels();
    }
    if (callback != null) {
      callback.execute(true);
    }

    AccountSpec spec = new AccountSpec(response.getAccount());

    account.onModelChanged(spec, response.getType(), model);
  }

  /**
   * Some errors can be resolved by retrying. Schedules a retry unless the session
   * reports otherwise.
   */
  private boolean shouldRefresh(HotkeyEntry msg) {
    // Only errors accepted by Logger.needsRefresh count. For those, a RetryCallback goes to the
    // EDT unless the application is exiting, and the caller skips applying the response either
    // way.
    boolean needsEntitlementRefresh = Logger.needsRefresh(msg.getError());

    if (needsEntitlementRefresh) {
      if (!ClientApplication.instance().isExiting()) {
        Logger.runOnEdt(new RetryCallback(this, msg));
      }
    } 
    return needsEntitlementRefresh;
  }

  public static AccountSetListener wrapListener(AccountSetListener listener) {
    return new BoxedListener(listener);
  }
  
  public static AccountSetListener wrapNullableListener(AccountSetListener listener) {
    return new NullableListener(listener);
  }
  
  static ClientApplication session() {
    return getSession();
  }
}
