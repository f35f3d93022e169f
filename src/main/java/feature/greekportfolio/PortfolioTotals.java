package feature.greekportfolio;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import ji18n.Language;

/**
 * The portfolio's greek totals at the price it was worked out at; greeks outside their interval
 * are named in red as an alarm.
 */
class PortfolioTotals
{
	private final GreekPortfolioModel model;
	private final JLabel label = new JLabel();
	private final Color normal = label.getForeground();

	PortfolioTotals(final GreekPortfolioModel model)
	{
		this.model = model;
	}

	JComponent getComponent()
	{
		return label;
	}

	String getText()
	{
		return label.getText();
	}

	void update()
	{
		StringBuilder text = new StringBuilder();
		double price = model.getPrice();
		text.append(Language.get("Price")).append(' ')
				.append(price == Double.MAX_VALUE ? "-" : GreekFormats.getNumberFormat().format(price));
		for (int g = 0; g < GreekPortfolioModel.GREEKS.length; g++)
		{
			text.append("   ").append(Language.get(GreekPortfolioModel.GREEKS[g])).append(' ')
					.append(GreekFormats.getNumberFormat().format(model.getTotal(g)));
		}
		if (!model.getAlarms().isEmpty())
		{
			text.append("   ").append(Language.get("Alarm")).append(": ").append(model.getAlarms());
		}
		label.setText(text.toString());
		label.setForeground(model.getAlarms().isEmpty() ? normal : Color.RED);
	}
}
