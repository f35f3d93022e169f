/*
 * Abstract base for the value models behind a portfolio page, plus static helpers that classify
 * rows and reach the current trading session. The create factory picks the subclass from the
 * investment type. Both stock types share one class, the account type depends on whether the
 * session is multi-account, and the model and model-cash types get their own classes.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.util.Set;

import jclient.ModelRow;
import jclient.OrderRow;
import jclient.PortfolioRow;
import jclient.ClientApplication;

import jalrotor.models.ModelManager;

import portfolio.Portfolio;
import portfolio.PortfolioPageModelsSupport.InvestmentType;

import trader.cm.TradingSession;

/** The model for the value calculation */
public abstract class PortfolioPageModel
{

    public abstract double getValue(PortfolioRow r);

    public abstract boolean isAccountRow(PortfolioRow r);

    public abstract double getPercentOfTotal(PortfolioRow r);

    public abstract void setPrice(PortfolioRow r, double aText);

    public abstract void setQuantity(PortfolioRow r, double aNewValue);

    public abstract boolean isEmpty();

    public abstract boolean isEditable(PortfolioRow rr, int aModelIndex);

    public abstract Set getAccounts();

    public abstract double getAccountValue(AccountSpec aAccount);

    public abstract double getTotalValue();


    protected static ClientApplication getApp()
    {
        // Each session lookup goes through the application singleton, so these helpers read
        // whatever session is current at call time.
        return ClientApplication.getInstance();
    }

    protected static TradingSession getTradingSession()
    {
        return getApp().getTradingSession();
    }

    protected static ModelManager getAccountModel()
    {
        return getTradingSession().getModelManager();
    }

    static boolean isModelRow(OrderRow aRow)
    {
        return (aRow instanceof ModelRow && ((ModelRow) aRow).isModel());
    }

    static boolean isNearlyEqual(double x, double c)
    {
        // Strict tolerance of 0.01 on both sides: 1.005 counts as near 1.0, while 1.01 does not.
        return x > c - 0.01 && x < c + 0.01;
    }

    static boolean isModelsRootRow(PortfolioRow aRow)
    {
        // row keys are compared by identity
        return aRow.getKey() == "Models Root Row";
    }

    static boolean isAccountRowSelectable(PortfolioRow aRow)
    {
        // True for the row whose key is the account key, compared by identity, or for any row
        // whose account is selectable.
        return (Portfolio.ROW_KEY_ACCOUNT == aRow.getKey() //
                || (aRow.getAccount() != null && aRow.getAccount().isSelectable()));

    }

    static AccountSpec getRowAccount(OrderRow aRow)
    {
        // Rows that are not portfolio rows have no account and give null.
        return (aRow instanceof PortfolioRow ? aRow.getAccount() : null);
    }

    public static PortfolioPageModel create(InvestmentType aType, Portfolio aPortfolio, String aAccount)
    {
        switch(aType)
        {
            case StockAbsolute:
                return new Settings2(aPortfolio);
            case StockRelative:
                return new Settings2(aPortfolio);
            case Account:
                if (getTradingSession().isMultiAccount())
                    return new AccountPageModel();
                else
                    return new ControlFlags();
            case Model:
                return new ModelPageModel(aPortfolio, aAccount);
            case ModelCash:
                return new ModelCashPageModel(aAccount);
            default:
                // Any type without a case here fails with a RuntimeException.
                throw new RuntimeException(" unknow type: " + aType);
        }
    }
}
