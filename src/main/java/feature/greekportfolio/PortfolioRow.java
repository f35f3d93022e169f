package feature.greekportfolio;

import java.util.Date;

import jalrorio.MarketData;
import jalrorio.dn.Calculator;

import jsecdef.SecurityDefinition;

/**
 * One option of the greek portfolio: its contract and quote, the quantity held (negative when
 * sold) and the position's greeks and values at the underlying price the portfolio is worked out
 * at (Black-Scholes at the calculator's volatility).
 */
class PortfolioRow
{
	private final SecurityDefinition contract;
	private final MarketData marketData;
	private int quantity;
	private double delta = Double.NaN;
	private double gamma = Double.NaN;
	private double vega = Double.NaN;
	private double theta = Double.NaN;
	private double netValue = Double.NaN;
	private double changeInNetValue = Double.NaN;

	PortfolioRow(final SecurityDefinition contract, final MarketData marketData)
	{
		this.contract = contract;
		this.marketData = marketData;
	}

	SecurityDefinition getContract()
	{
		return contract;
	}

	String getDescription()
	{
		if (contract.getDescription() != null && contract.getDescription().length() > 0)
		{
			return contract.getDescription();
		}
		String expiry = contract.getExpiration();
		return contract.getSymbol() + " " + (expiry == null ? "" : expiry) + " "
				+ GreekFormats.getNumberFormat().format(contract.getStrike()) + " " + (isPut() ? "PUT" : "CALL");
	}

	boolean isPut()
	{
		return contract.getRight() == '0' || contract.getRight() == 'P';
	}

	/** Shares per contract: the contract's multiplier, 100 when it names none. */
	int getMultiplier()
	{
		String text = contract.getMultiplierText();
		return text == null || text.trim().length() == 0 ? 100 : contract.getMultiplier();
	}

	double getQuantity()
	{
		return quantity;
	}

	void setQuantity(final int quantity)
	{
		this.quantity = quantity;
	}

	double getMarketPrice()
	{
		double price = marketData.getPrice();
		return price == Double.MAX_VALUE ? Double.NaN : price;
	}

	double getMarketSize()
	{
		return marketData.getSize();
	}

	double getDelta()
	{
		return delta;
	}

	double getGamma()
	{
		return gamma;
	}

	double getVega()
	{
		return vega;
	}

	double getTheta()
	{
		return theta;
	}

	double getNetValue()
	{
		return netValue;
	}

	double getChangeInNetValue()
	{
		return changeInNetValue;
	}

	/**
	 * Works the position out at the price; the change in net value is against its value at the
	 * live price. Without a price the values stay blank.
	 */
	void compute(final double price, final double livePrice, final Date now)
	{
		if (price == Double.MAX_VALUE || price <= 0)
		{
			delta = gamma = vega = theta = netValue = changeInNetValue = Double.NaN;
			return;
		}
		double size = (double) quantity * getMultiplier();
		double t = Calculator.yearsTo(contract.getExpiration(), now);
		double k = contract.getStrike();
		double vol = Calculator.DEFAULT_VOLATILITY;
		delta = size * Calculator.optionDelta(isPut(), price, k, t, vol, Calculator.RATE);
		if (t > 0)
		{
			double d1 = d1(price, k, t, vol);
			double pdf = Math.exp(-d1 * d1 / 2) / Math.sqrt(2 * Math.PI);
			gamma = size * pdf / (price * vol * Math.sqrt(t));
			vega = size * price * pdf * Math.sqrt(t) / 100;
			theta = size * -(price * pdf * vol / (2 * Math.sqrt(t))) / 365;
		}
		else
		{
			gamma = vega = theta = 0;
		}
		netValue = size * value(isPut(), price, k, t, vol);
		changeInNetValue = livePrice == Double.MAX_VALUE || livePrice <= 0 ? Double.NaN
				: netValue - size * value(isPut(), livePrice, k, t, vol);
	}

	private static double d1(final double s, final double k, final double t, final double vol)
	{
		return (Math.log(s / k) + (Calculator.RATE + vol * vol / 2) * t) / (vol * Math.sqrt(t));
	}

	/** Black-Scholes value of one share's option; at expiry its intrinsic value. */
	static double value(final boolean put, final double s, final double k, final double t, final double vol)
	{
		if (t <= 0)
		{
			return Math.max(put ? k - s : s - k, 0);
		}
		double d1 = d1(s, k, t, vol);
		double d2 = d1 - vol * Math.sqrt(t);
		double discount = Math.exp(-Calculator.RATE * t);
		return put ? k * discount * Calculator.cnd(-d2) - s * Calculator.cnd(-d1)
				: s * Calculator.cnd(d1) - k * discount * Calculator.cnd(d2);
	}
}
