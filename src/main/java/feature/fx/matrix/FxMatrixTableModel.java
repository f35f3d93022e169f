package feature.fx.matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketData;

import jfix.ConidExchangePair;
import jfix.ContractSpec;
import jfix.SecurityType;

import jutils.Logger;

import trader.common.data.SecDefProcessor;

/**
 * The currency-pair grid: one row and one column a currency; the cell of row A and column B
 * holds how many B one A buys. A pair's rate comes from the market data of its cash contract at
 * IDEALPRO (A.B's midpoint, or one over B.A's midpoint).
 */
@SuppressWarnings("serial")
class FxMatrixTableModel extends AbstractTableModel
{
	static final String EXCHANGE = "IDEALPRO";
	private static final int REFRESH_MS = 500;
	private static int rowIds;
	
	private final List rows = new ArrayList();
	/** The cell key "A/B" to the contract that prices it and whether the price is inverted. */
	private final Map cells = new HashMap();
	private final Set conids = new HashSet();
	private final Set askedPairs = new HashSet();
	/** The contracts whose market data the grid asked for itself. */
	private final List subscribed = new ArrayList();
	/** Asks a reconnect for the grid's own pairs while the window is open. */
	private final Runnable resetListener = this::resubscribe;
	private Timer timer;
	
	static synchronized int nextRowId()
	{
		return ++rowIds;
	}
	
	FxMatrixTableModel(final String[] symbols)
	{
		addSymbols(symbols);
	}
	
	String[] getSymbols()
	{
		final String[] symbols = new String[rows.size()];
		for(int i = 0; i < symbols.length; i++)
			symbols[i] = FxMatrixRow.symbolOf((FxMatrixRow)rows.get(i));
		return symbols;
	}
	
	private boolean hasSymbol(final String symbol)
	{
		for(int i = 0; i < rows.size(); i++)
		{
			if(FxMatrixRow.symbolOf((FxMatrixRow)rows.get(i)).equals(symbol))
				return true;
		}
		return false;
	}
	
	/** Adds a row and a column for each new currency and asks for the pairs it makes. */
	void addSymbols(final String[] symbols)
	{
		final List added = new ArrayList();
		for(int i = 0; i < symbols.length; i++)
		{
			final String symbol = symbols[i].trim().toUpperCase();
			if(!jccp.CurrencyCodes.isValid(symbol) || hasSymbol(symbol))
				continue;
			rows.add(new FxMatrixRow(this, symbol));
			added.add(symbol);
		}
		if(added.isEmpty())
			return;
		final String[] all = getSymbols();
		for(int i = 0; i < all.length; i++)
		{
			for(int j = 0; j < all.length; j++)
			{
				if(i != j && (added.contains(all[i]) || added.contains(all[j])))
					requestContract(all[i], all[j]);
			}
		}
	}
	
	/** Asks the server for the cash contract of the pair (base.quote); a pair it has not is left empty. */
	private void requestContract(final String base, final String quote)
	{
		if(!askedPairs.add(base + "/" + quote))
			return;
		final ClientApplication app = ClientApplication.getInstance();
		if(app == null || app.getSecDefRequester() == null)
			return;
		final ContractSpec spec = new ContractSpec();
		spec.setSymbol(base);
		spec.setSecType(SecurityType.CASH);
		spec.setCurrency(quote);
		spec.setExchange(EXCHANGE);
		final ContractPairListener listener = new ContractPairListener(this);
		app.getSecDefRequester().request(spec, new SecDefProcessor(null, contracts -> {
			for(int i = 0; i < contracts.length; i++)
			{
				// the server's search may list other pairs of the symbol
				if(quote.equalsIgnoreCase(contracts[i].getCurrency()))
					listener.onContract(contracts[i]);
			}
		}, () -> listener.handleString("No FX contract " + base + "." + quote)));
	}
	
	/**
	 * Loads the contract of the pair at the exchange; inverted, its price fills the quote row's
	 * cell of the base column.
	 */
	static void requestPair(final FxMatrixTableModel model, final ConidExchangePair pair, final boolean inverse)
	{
		final ContractLoadListener listener = new ContractLoadListener(model, inverse);
		final ClientApplication app = ClientApplication.getInstance();
		final ErrorCodes known = app.getContractCache().find(pair);
		if(known != null && !ErrorCodes.isEmpty(known) && known.getCurrency() != null)
		{
			listener.onContract(known);
			return;
		}
		final ContractSpec spec = new ContractSpec();
		spec.setConid(pair.getConid());
		spec.setExchange(pair.getExchange());
		app.getSecDefRequester().request(spec, new SecDefProcessor(null, contracts -> {
			for(int i = 0; i < contracts.length; i++)
				listener.onContract(contracts[i]);
		}, () -> listener.handleString("No contract " + pair)));
	}
	
	/** The contract prices its cell (inverted: the opposite cell) and its market data is asked for. */
	static void loadContract(final FxMatrixTableModel model, final ErrorCodes contract, final boolean inverse)
	{
		final String base = contract.getSymbol();
		final String quote = contract.getCurrency();
		if(base == null || quote == null)
		{
			Logger.warn("FX matrix: contract without a currency pair " + contract);
			return;
		}
		final String key = inverse ? quote.toUpperCase() + "/" + base.toUpperCase()
			: base.toUpperCase() + "/" + quote.toUpperCase();
		synchronized(model.cells)
		{
			model.cells.put(key, new Object[] { contract, Boolean.valueOf(inverse) });
		}
		final boolean first;
		synchronized(model.conids)
		{
			first = model.conids.add(Integer.valueOf(contract.getConid())) && !contract.isSubscribed();
			// a reconnect asks again only for the quote monitors' rows: the grid asks for its own pairs
			if(first && model.subscribed.isEmpty())
				ClientApplication.getInstance().getMarketDataManager().addResetListener(model.resetListener);
			if(first)
				model.subscribed.add(contract);
		}
		if(first)
			ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
		SwingUtilities.invokeLater(model::refresh);
	}
	
	/** The market data connection came back: the pairs the grid subscribed send their requests again. */
	private void resubscribe()
	{
		final Object[] contracts;
		synchronized(conids)
		{
			contracts = subscribed.toArray();
		}
		for(int i = 0; i < contracts.length; i++)
			ClientApplication.getInstance().resubscribe((ErrorCodes)contracts[i]);
	}
	
	/** The window closed: the pairs the grid subscribed are cancelled and a reconnect no longer asks for them. */
	void release()
	{
		final ErrorCodes[] contracts;
		synchronized(conids)
		{
			contracts = (ErrorCodes[])subscribed.toArray(new ErrorCodes[subscribed.size()]);
		}
		ClientApplication.getInstance().getMarketDataManager().removeResetListener(resetListener);
		ClientApplication.getInstance().unsubscribe(contracts);
	}
	
	/** The conids of the contracts that price the grid. */
	Set getContracts()
	{
		synchronized(conids)
		{
			return new HashSet(conids);
		}
	}
	
	/** The cash contract that prices the cell of base and quote, or null. */
	ErrorCodes getPairContract(final String base, final String quote)
	{
		synchronized(cells)
		{
			final Object[] cell = (Object[])cells.get(base + "/" + quote);
			return cell == null ? null : (ErrorCodes)cell[0];
		}
	}
	
	/** The rate of base in quote: 1 for a currency against itself, NaN while no price is in. */
	double getRate(final String base, final String quote)
	{
		if(base.equals(quote))
			return 1;
		final Object[] cell;
		synchronized(cells)
		{
			cell = (Object[])cells.get(base + "/" + quote);
		}
		if(cell == null)
			return Double.NaN;
		final MarketData data = ((ErrorCodes)cell[0]).marketData();
		final double price = data == null ? Double.NaN : priceOf(data);
		if(Double.isNaN(price) || price <= 0)
			return Double.NaN;
		return ((Boolean)cell[1]).booleanValue() ? 1 / price : price;
	}
	
	/** The midpoint of bid and ask, else the last price. */
	static double priceOf(final MarketData data)
	{
		if(data.hasBid() && data.hasAsk() && data.getBid() > 0 && data.getAsk() > 0)
			return (data.getBid() + data.getAsk()) / 2;
		return data.hasLast() ? data.getLast() : Double.NaN;
	}
	
	Object getRowAt(final int row, final int column)
	{
		return rows.get(row);
	}
	
	@Override
	public int getRowCount()
	{
		return rows.size();
	}
	
	@Override
	public int getColumnCount()
	{
		return rows.size() + 1;
	}
	
	@Override
	public String getColumnName(final int column)
	{
		return column == 0 ? "" : FxMatrixRow.symbolOf((FxMatrixRow)rows.get(column - 1));
	}
	
	@Override
	public Class getColumnClass(final int column)
	{
		return column == 0 ? String.class : Double.class;
	}
	
	@Override
	public Object getValueAt(final int row, final int column)
	{
		final String base = FxMatrixRow.symbolOf((FxMatrixRow)rows.get(row));
		if(column == 0)
			return base;
		final double rate = getRate(base, getColumnName(column));
		return Double.isNaN(rate) ? null : Double.valueOf(rate);
	}
	
	/** The grid's columns follow its currencies. */
	void refresh()
	{
		fireTableStructureChanged();
	}
	
	/** Redraws the rates while the window is open. */
	void start()
	{
		if(timer == null)
		{
			timer = new Timer(REFRESH_MS, e -> fireTableRowsUpdated(0, Math.max(0, getRowCount() - 1)));
			timer.start();
		}
	}
	
	void stop()
	{
		if(timer != null)
		{
			timer.stop();
			timer = null;
		}
	}
}
