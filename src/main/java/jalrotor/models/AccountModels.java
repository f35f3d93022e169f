package jalrotor.models;

/**
 * Makes the result receivers of windows.
 */
public class AccountModels {

  /**
   * Results given to the receiver reach the callback on the EDT, whatever thread computed them.
   */
  public static AccountModel create(ModelCallback callback) {
    return new EdtAccountModel(new EdtCallback(callback));
  }

  static class EdtAccountModel implements AccountModel {
    private final ModelCallback callback;

    EdtAccountModel(ModelCallback callback) {
      this.callback = callback;
    }

    public void execute(Object result) {
      callback.execute(result);
    }
  }
}
