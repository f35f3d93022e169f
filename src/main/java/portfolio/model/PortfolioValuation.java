/*
 * Values one account group in base currency and calls a ModelCallback each time checkComplete
 * finds no pending searches and no unpriced contracts. The constructor first adds each cash
 * balance and converts non-base balances through a currency-pair search. It then values each
 * position, queuing a currency search where conversion is needed or an unpriced listener when no
 * price is known. Results land in valueByContract, marketValues and currencyContracts, which
 * listener classes in this package also update through package access. Because checkComplete runs
 * on every callback, the executor can run more than once.
 */
package portfolio.model;

import investment.analysis.Position2;

import jalrotor.CashBalance;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.MarketData;
import jclient.ErrorCodes;
import jclient.ClientApplication;

import jalrotor.models.ModelCallback;

import jcolumn.style.StyleDecoratedRenderer;

import jfix.SecurityType;

import jutils.Logger;

import trader.cm.TradingSession;

class PortfolioValuation
{
	static ClientApplication getApp()
	{
		return ClientApplication.getInstance();
	}

	public AccountSpec getAccountSpec()
	{
		return accountSource.getSpec();
	}

	public double getTotal()
	{
		return totalValue;
	}

	static TradingSession getSession()
	{
		return getApp().getTradingSession();
	}

	/**
	 * Contract id to the base-currency value of a priced position, filled by addPosition.
	 */
	private final HashMap valueByContract;

	/**
	 * Contract id to base-currency value accumulated from cash balances by currency pair
	 * listeners.
	 */
	final HashMap marketValues;

	private final AccountGroup accountSource;

	final InvestmentPlanner valuator;

	/**
	 * Running total of cash balances already held in the base currency.
	 */
	double totalValue;

	private final Map currencyPositions;

	final HashMap currencyContracts;

	/**
	 * Listeners for contracts or positions with no usable price; checkComplete waits while this
	 * list has entries.
	 */
	final List unpricedRows;

	/**
	 * Outstanding currency lookups; each listener removes itself when its currency reports back.
	 */
	final List searchRequests;

	private final ModelCallback executor;

	public Map getCurrencyPositions()
	{
		return currencyPositions;
	}

	public Set getAccounts()
	{
		return accountSource.getItems();
	}

	public HashMap getCurrencyContracts()
	{
		return currencyContracts;
	}

	public HashMap getContractValues()
	{
		return valueByContract;
	}

	static String describeContract(ErrorCodes aAccount)
	{
		return StyleDecoratedRenderer.getTextContractDesc(aAccount);
	}

	private static boolean isNearlyEqual(double x, double c)
	{
		return (x > c - 0.01 && x < c + 0.01);
	}

	public PortfolioValuation(AccountGroup aItems, InvestmentPlanner aValuator, ModelCallback aExecutor)
	{
		this.valueByContract = new HashMap();
		this.marketValues = new HashMap();
		this.currencyPositions = new HashMap();
		this.currencyContracts = new HashMap();
		this.unpricedRows = new ArrayList();
		this.searchRequests = new ArrayList();
		this.accountSource = aItems;
		this.valuator = aValuator;
		this.executor = aExecutor;
		Iterator i;

		// Balances are added before positions are built, so their searches are already queued when
		// buildPositions first calls checkComplete.
		for(i = this.accountSource.getAllItems().iterator(); i.hasNext();)
		{
			CashBalance p = (CashBalance) i.next();
			addAccount(p);
		}
		buildPositions();
	}

	private void notifyExecutor()
	{
		this.executor.execute(this);
	}

	public AccountSubscription getPriceRow(String aAccount)
	{
		return this.valuator.getInstance(aAccount);
	}

	public void addAccount(CashBalance aAccount)
	{
		// Balances whose currency is "BASE" are skipped before logging; amounts within 0.01 of
		// zero are skipped after it.
		boolean accountIsBase = "BASE".equals(aAccount.getCurrency());

		if (accountIsBase)
			return;
		log("%5.5s(%12.2f), B(%12.2f)", new Object[] { aAccount.getCurrency(), Double.valueOf(aAccount.getAmount()), Double.valueOf(getSession().toBaseCurrency(aAccount.getAmount(), aAccount.getCurrency())) });

		if (isNearlyEqual(aAccount.getAmount(), 0.0D))
			return;
		// Only balances in another currency start a search; e.g. a balance of 100 in the base
		// currency adds 100 to totalValue directly.
		if (!Logger.equal(aAccount.getCurrency(), getSession().getBaseCurrency()))
		{
			// the balance is converted through its currency pair
			CurrencyPairListener request = new CurrencyPairListener(this, aAccount);
			log("Search %s %s", new Object[] { aAccount.getCurrency(), Integer.valueOf(System.identityHashCode(request)) });
			this.searchRequests.add(request);
			// The request is listed before binding, so a callback that arrives at once can still
			// remove it.
			getPriceRow(aAccount.getCurrency()).bindTo(request);
		}
		else
		{
			totalValue += aAccount.getAmount(); // already in base currency
		}
	}

	void addUnpriced(ErrorCodes aContract)
	{
		MarketData aBar = aContract.getMarketData();

		// A contract counts as unpriced when its mark price is Double.MAX_VALUE or its market data
		// reports the price as not valid.
		if (aBar.getMarkPrice() == Double.MAX_VALUE || !aBar.isPriceValid())
			unpricedRows.add(new UnpricedContractListener(this, aContract));
	}

	void log(String aAccount, Object[] aLabel)
	{
		// Prefixes each message with the valuator's sequence number and the account spec.
		Logger.info(String.format("I%s %20.20s ", new Object[] { Integer.valueOf(getRowCount()), getAccountSpec() }) + String.format(aAccount, aLabel));
	}

	public int getRowCount()
	{
		return this.valuator.getSequenceNumber();
	}

	double getValue(Integer aContract)
	{
		// A priced position value wins over a cash market value for the same id; an id found in
		// neither map is worth 0.
		return this.valueByContract.containsKey(aContract) ? ((Double) this.valueByContract.get(aContract)).doubleValue()
				: !this.marketValues.containsKey(aContract) ? 0.0D : ((Double) this.marketValues.get(aContract)).doubleValue();
	}

	private void buildPositions()
	{
		Iterator i = getAccounts().iterator();

		while (i.hasNext())
		{
			Position2 aPosition = (Position2) i.next();

			// Skips null positions and those whose quantity Logger.isValid rejects; cash positions
			// are kept by contract id rather than valued.
			if (aPosition != null && (Logger.isValid(aPosition.getQuantity())))
			{
				SecurityType aSecurityType = aPosition.getSecurityType();

				if (aSecurityType != SecurityType.CASH)
				{
					addPosition(aPosition);
				}
				else
				{ // currency position
					log("add currency position " + aPosition.getSymbol() + " " + aPosition.getSize(), new Object[0]);
					currencyPositions.put(aPosition.getContractId(), aPosition);
				}
			}
		}
		// Completion is checked once after the loop, so with no searches and no unpriced rows the
		// executor runs right away.
		checkComplete();
	}

	public void checkComplete()
	{
		if (unpricedRows.isEmpty() && searchRequests.isEmpty())
		{
			notifyExecutor();
		}
	}

	private void addPosition(Position2 aContract)
	{
		// A price of Double.MAX_VALUE is treated as unknown and queues the position as unpriced
		// instead of valuing it.
		double price = this.valuator.getPositionValueOrDefault(aContract.getContract(), aContract.getPrice());

		currencyContracts.put(aContract.getContractId(), aContract.getContract());
		if (price != Double.MAX_VALUE)
		{
			// Value is the price converted to base currency times quantity times multiplier; e.g.
			// a price converting to 12, quantity 5 and multiplier 100 give 6000.
			double value = getSession().toBaseCurrency(price, aContract.getContract().getCurrency()) * aContract.getQuantity() * aContract.getContract().getMultiplier();

			log("%s %s %s", new Object[] { describeContract(aContract.getContract()), Double.valueOf(value), Double.valueOf(aContract.getQuantity()) });
			valueByContract.put(aContract.getContractId(), Double.valueOf(value));
			// A currency search starts only for positions outside the base currency whose security
			// type needs conversion; the listener is handed the value computed above.
			if (!Logger.equal(aContract.getCurrency(), getSession().getBaseCurrency()))
			{
				if (!aContract.getSecurityType().needsConversion())
					return;
			}
			else
				return; // priced in base currency
			PositionPriceListener request = new PositionPriceListener(this, aContract, value);

			log("Search %s %s", new Object[] { aContract.getCurrency(), Integer.valueOf(System.identityHashCode(request)) });
			searchRequests.add(request);
			getPriceRow(aContract.getCurrency()).bindTo(request);
		}
		else
		{
			unpricedRows.add(new UnpricedPositionListener(this, aContract.getContract(), aContract));
		}
	}

	void updatePrice(Position2 aPosition, double aQuantity)
	{
		log("Market price for %s %s is %s", new Object[] { Integer.valueOf(System.identityHashCode(aPosition.getContract())), describeContract(aPosition.getContract()), Double.valueOf(aQuantity) });
		// Values the position again through addPosition and rechecks completion; aQuantity is only
		// logged.
		addPosition(aPosition);
		checkComplete();
	}

	void onPriceFailure(ErrorCodes aAccountCurrency)
	{
		Logger.error("Fail to get price for " + StyleDecoratedRenderer.getTextContractDesc(aAccountCurrency));
		// A failed price only logs and rechecks completion; no value is stored for the contract.
		checkComplete();
	}

	public int getQuantity(Integer contract)
	{
		// Size of the cash position under this contract id, or 0 when there is none.
		Position2 aCurrencyPosition = (Position2) currencyPositions.get(contract);

		return aCurrencyPosition != null ? aCurrencyPosition.getSize() : 0;
	}

	public boolean hasNonZeroValue()
	{
		// Merges the entries of both value maps into one set and returns true at the first value
		// that is neither 0 nor Double.MAX_VALUE; empty maps give false.
		Set value = new HashSet(valueByContract.entrySet());

		value.addAll(marketValues.entrySet());
		Iterator i = value.iterator();

		while(true)
		{
			if (i.hasNext())
			{
				Map.Entry entry = (Map.Entry) i.next();

				if (((Double) entry.getValue()) != 0.0D)
				{
					if (((Double) entry.getValue()) != Double.MAX_VALUE)
					{
						return true;
					}
				}
			}
			else
			{
				return false;
			}
		}
	}
}
