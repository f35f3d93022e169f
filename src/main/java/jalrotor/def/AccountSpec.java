package jalrotor.def;

/**
 * Names an account, optionally narrowed to one of its models. Groups and the API subscription
 * use the same spec with a flag.
 */
public class AccountSpec {

  public static final String CORE = "Core";
  private static final char MODEL_SEPARATOR = '/';

  public static final AccountSpec NONE = new AccountSpec("", null);
  public static final AccountSpec DEFAULT = new AccountSpec("DEFAULT", null);
  public static final AccountSpec CURRENT = new AccountSpec("CURRENT", null);
  public static final AccountSpec ALL = new AccountSpec("All", null, false, true);

  private final String account;
  private final String model;
  private final boolean api;
  private final boolean group;

  public AccountSpec(String key) {
    this(accountOf(key), modelOf(key));
  }

  public AccountSpec(String account, String model) {
    this(account, model, false);
  }

  public AccountSpec(String account, String model, boolean api) {
    this(account, model, api, false);
  }

  private AccountSpec(String account, String model, boolean api, boolean group) {
    this.account = account == null ? "" : account;
    this.model = model == null || model.length() == 0 ? null : model;
    this.api = api;
    this.group = group;
  }

  private static String accountOf(String key) {
    if (key == null) return "";
    int i = key.indexOf(MODEL_SEPARATOR);
    return i < 0 ? key : key.substring(0, i);
  }

  private static String modelOf(String key) {
    if (key == null) return null;
    int i = key.indexOf(MODEL_SEPARATOR);
    return i < 0 ? null : key.substring(i + 1);
  }

  public static boolean isNone(AccountSpec spec) {
    return spec == null || spec.isEmpty();
  }

  /** Display text of a spec key: the model name when there is one, otherwise the account. */
  public static String displayName(String key) {
    return new AccountSpec(key).getDisplayName();
  }

  public static String getDisplayName(String key) {
    return displayName(key);
  }

  public static String formatName(String modelName) {
    return modelName == null || modelName.length() == 0 ? CORE : modelName;
  }

  public String getDisplayName() {
    return model == null ? account : formatName(model);
  }

  public String getAccount() {
    return account;
  }

  /** Targets and orders can be changed for an account the server did not restrict. */
  public boolean isEditable() {
    jclient.ClientApplication app = jclient.ClientApplication.getInstance();
    return app == null || !app.getAccountManager().isRestricted(getId());
  }

  public String displayName() {
    return getDisplayName();
  }

  public String groupName() {
    return getGroupName();
  }

  /** Model targets apply to a model account. */
  public boolean isModelEnabled() {
    return isModel() || isModelAccount();
  }

  public String getAccountId() {
    return account;
  }

  public String getAccountCode() {
    return account;
  }

  public String getCode() {
    return account;
  }

  /** The model this spec is narrowed to (its position category), or null. */
  public String getCategory() {
    return model;
  }

  public String getId() {
    return account;
  }

  /** The account's profile: the account itself, by its id. */
  public AccountSpec getProfile() {
    return this;
  }

  public String id() {
    return getKey();
  }

  public String getName() {
    return account;
  }

  /** The account's net liquidation value in the base currency, from its cash and positions as last received. */
  public double getAccountValue() {
    return jcolumn.ColumnControl.get().getPortfolioTotals().getNetLiquidation(account);
  }

  public String getGroupName() {
    return group ? account : null;
  }

  public String getModel() {
    return model;
  }

  public String getModelName() {
    return model;
  }

  public String getKey() {
    return model == null ? account : account + MODEL_SEPARATOR + model;
  }

  /** The key of the model's row: the model's name, the same for every account that holds it. */
  public String getModelKey() {
    return model == null ? account : model;
  }

  /** The key of the account's group row: under a model, one for each model. */
  public String getGroupKey() {
    return model == null ? account : getKey() + MODEL_SEPARATOR + account;
  }

  public AccountSpec getParent() {
    return model == null ? this : toAccountLevel();
  }

  public AccountSpec getModelSpec() {
    return model == null ? new AccountSpec(account, CORE) : this;
  }

  public AccountSpec toAccountLevel() {
    return model == null && !api ? this : new AccountSpec(account, null, false, group);
  }

  public boolean hasModel() {
    return model != null;
  }

  public boolean hasModels() {
    return model == null && !group && !isEmpty();
  }

  public boolean isModel() {
    return model != null;
  }

  public boolean isModelSpec() {
    return model != null;
  }

  public boolean isModelAccount() {
    return model != null;
  }

  public boolean isCore() {
    return CORE.equals(model);
  }

  public boolean isApi() {
    return api;
  }

  public boolean isGroup() {
    return group;
  }

  /** The account's Core part: on a page it stands for what the models leave of the account. */
  public boolean isSelectable() {
    return CORE.equals(model);
  }

  public boolean isGroupSpec() {
    return group;
  }

  public boolean isAdvisor() {
    return group || this == ALL;
  }

  public boolean isAggregate() {
    return group || this == ALL;
  }

  public boolean isAllocation() {
    return group;
  }

  public boolean isSingle() {
    return !group && !isEmpty();
  }

  /** A spec naming several accounts, their codes separated by commas. */
  public boolean isMultiple() {
    return account.indexOf(',') >= 0;
  }
  /** A spec over all accounts or a group. */
  public boolean isCombined() {
    return isAggregate();
  }
  public boolean isSpecific() {
    return !isEmpty() && this != DEFAULT && this != CURRENT && this != ALL;
  }

  public boolean isEmpty() {
    return account.length() == 0;
  }

  public boolean isClosed() {
    return isEmpty();
  }

  /** A model spec whose name matches its account (the server reports it twice). */
  public boolean isDuplicate() {
    return model != null && model.equals(account);
  }

  public boolean equals(Object o) {
    if (!(o instanceof AccountSpec)) return false;
    AccountSpec s = (AccountSpec) o;
    return account.equals(s.account) && (model == null ? s.model == null : model.equals(s.model))
        && api == s.api && group == s.group;
  }

  public int hashCode() {
    return getKey().hashCode() * 31 + (api ? 1 : 0) + (group ? 2 : 0);
  }

  public String toString() {
    return getKey();
  }

    public <R> R getType() {
        return null;
    }

    public boolean isPrimary() {
        return false;
    }
}
