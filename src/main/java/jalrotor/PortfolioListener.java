package jalrotor;

/**
 * Hears the cash entries of the accounts as their values come.
 */
public interface PortfolioListener {

    void onCashUpdate(AccountEntry entry);
}
