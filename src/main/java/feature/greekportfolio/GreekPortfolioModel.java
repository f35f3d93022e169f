package feature.greekportfolio;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import belvalio.greekportfolio.GreekContent;
import belvalio.greekportfolio.GreekPortfolioItem;
import belvalio.greekportfolio.MapOfIntervals;
import belvalio.greekportfolio.NumberInterval;

import jalrorio.UnderlyingPrice;

import jclient.ErrorCodes;
import jclient.RecordElement;
import jclient.record.RecordField;
import jclient.record.RecordSource;

import jfix.SecurityType;

import jsecdef.SecurityDefinition;

/**
 * The options held in a greek portfolio of one underlying and their greeks, worked out at the
 * underlying's price, or at the price the settings put in its place; the totals are checked
 * against the content's greek intervals.
 */
class GreekPortfolioModel extends RecordField implements RecordSource
{
	static final String[] GREEKS = { "Delta", "Gamma", "Vega", "Theta" };

	private final ErrorCodes underlying;
	private final GreekContent content;
	private final RowFactory factory = new RowFactory();
	private final List entries = new ArrayList();
	private final List listeners = new ArrayList();
	private final PortfolioSettings settings = new PortfolioSettings();
	private Double currentValue;
	private double price = Double.MAX_VALUE;
	private final double[] totals = new double[GREEKS.length];
	private final List alarms = new ArrayList();
	private boolean active;

	GreekPortfolioModel(final ErrorCodes underlying, final GreekContent content)
	{
		super("greekPortfolio");
		this.underlying = underlying;
		this.content = content;
	}

	ErrorCodes getUnderlying()
	{
		return underlying;
	}

	GreekContent getContent()
	{
		return content;
	}

	RowFactory getFactory()
	{
		return factory;
	}

	PortfolioSettings getSettings()
	{
		return settings;
	}

	/** The price put in the underlying's place at the last working out; null for its own price. */
	Double getCurrentValue()
	{
		return currentValue;
	}

	/** The underlying price of the last working out; Double.MAX_VALUE while none is known. */
	double getPrice()
	{
		return price;
	}

	void addListener(final Runnable listener)
	{
		listeners.add(listener);
	}

	List getEntries()
	{
		return entries;
	}

	List getRows()
	{
		List rows = new ArrayList();
		for (Iterator i = entries.iterator(); i.hasNext();)
		{
			rows.add(((ListEntry) i.next()).getResult());
		}
		return rows;
	}

	/** The total of the greek (an index of GREEKS) over the portfolio. */
	double getTotal(final int greek)
	{
		return totals[greek];
	}

	/** The greeks whose totals left their intervals at the last working out. */
	List getAlarms()
	{
		return alarms;
	}

	/**
	 * Adds the quantity to the option's holding; a holding brought to zero leaves the portfolio.
	 */
	void add(final ListEntry entry, final int quantity)
	{
		if (!entries.contains(entry))
		{
			entries.add(entry);
			if (active)
			{
				entry.follow();
			}
		}
		setQuantity(entry, entry.getQuantity() + quantity);
	}

	void setQuantity(final ListEntry entry, final int quantity)
	{
		entry.setQuantity(quantity);
		if (quantity == 0)
		{
			entries.remove(entry);
			entry.unfollow();
		}
		storeItems();
		refresh();
	}

	/** The content keeps the portfolio's options as items. */
	private void storeItems()
	{
		belvalio.greekportfolio.GreekPortfolioList items = new belvalio.greekportfolio.GreekPortfolioList();
		for (Iterator i = entries.iterator(); i.hasNext();)
		{
			ListEntry entry = (ListEntry) i.next();
			SecurityDefinition def = entry.getDefinition();
			GreekPortfolioItem item = new GreekPortfolioItem();
			item.setUnderlying(underlying.getSymbol());
			item.setSecType(SecurityType.OPTION);
			item.setConid(def.getConid());
			item.setStrike(def.getStrike());
			item.setRight(entry.getResult().isPut() ? '0' : '1');
			item.setExpiry(def.getExpiration());
			item.setMultiplier(entry.getResult().getMultiplier());
			item.setRatio(Math.abs(entry.getQuantity()));
			item.setSide(entry.getQuantity() < 0 ? '2' : '1');
			items.add(item);
		}
		content.setItems(items);
	}

	/** Follows the quotes of the underlying and the held options, or stops following them. */
	void setActive(final boolean active)
	{
		if (this.active == active)
		{
			return;
		}
		this.active = active;
		for (Iterator i = entries.iterator(); i.hasNext();)
		{
			ListEntry entry = (ListEntry) i.next();
			if (active)
			{
				entry.follow();
			}
			else
			{
				entry.unfollow();
			}
		}
		if (active)
		{
			underlying.addListener(this, 6);
		}
		else
		{
			underlying.removeListener(this);
		}
	}

	boolean isActive()
	{
		return active;
	}

	void entryUpdated(final ListEntry entry)
	{
		if (entries.contains(entry))
		{
			refresh();
		}
	}

	public List getRecords()
	{
		return java.util.Collections.EMPTY_LIST;
	}

	/** A quote of the underlying arrived. */
	public void bind(final RecordElement record)
	{
		refresh();
	}

	/**
	 * Works every held option out at the settings' price (the underlying's own when none is set),
	 * sums the greeks and checks them against the intervals; then tells the listeners.
	 */
	synchronized void refresh()
	{
		double live = new UnderlyingPrice(underlying).getPrice();
		currentValue = settings.getSavedValue();
		price = currentValue != null ? currentValue.doubleValue() : live;
		Date now = new Date();
		for (int g = 0; g < totals.length; g++)
		{
			totals[g] = 0;
		}
		for (Iterator i = entries.iterator(); i.hasNext();)
		{
			PortfolioRow row = ((ListEntry) i.next()).getResult();
			row.compute(price, live, now);
			if (!Double.isNaN(row.getDelta()))
			{
				totals[0] += row.getDelta();
				totals[1] += row.getGamma();
				totals[2] += row.getVega();
				totals[3] += row.getTheta();
			}
		}
		checkAlarms();
		content.update();
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();)
		{
			((Runnable) i.next()).run();
		}
	}

	/** Notes each greek whose total is outside its interval in the content. */
	void checkAlarms()
	{
		alarms.clear();
		MapOfIntervals intervals = content.getIntervals();
		for (int g = 0; g < GREEKS.length; g++)
		{
			NumberInterval interval = (NumberInterval) intervals.get(GREEKS[g]);
			if (interval != null && !entries.isEmpty() && !inside(interval, totals[g]))
			{
				alarms.add(GREEKS[g]);
			}
		}
	}

	/** Whether the value lies within the interval's bounds; a bound not set leaves that side open. */
	static boolean inside(final NumberInterval interval, final double value)
	{
		Double lower = bound(interval.getLowerBound());
		Double upper = bound(interval.getUpperBound());
		return (lower == null || value >= lower.doubleValue()) && (upper == null || value <= upper.doubleValue());
	}

	static Double bound(final String text)
	{
		if (text == null || text.trim().length() == 0)
		{
			return null;
		}
		try
		{
			return Double.valueOf(GreekFormats.getNumberFormat().parse(text.trim()).doubleValue());
		}
		catch (java.text.ParseException e)
		{
			return null;
		}
	}
}
