package feature.greekportfolio;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import belvalio.greekportfolio.NumberInterval;

import trader.common.PriceException;
import trader.common.document.NumberDocument;

/**
 * The greek portfolio's settings: the underlying price to work it out at (empty for the
 * underlying's own) and the interval its delta is to stay in. Apply takes them, Refresh works the
 * portfolio out again, Show follows its quotes again.
 */
class PortfolioSettingsPanel extends JPanel
{
	private final GreekPortfolioView view;
	private final NarrowDocumentField priceField = new NarrowDocumentField(this, new NumberDocument(10, true, false, true));
	private final NumberComboBox deltaFrom = new NumberComboBox(true, null);
	private final NumberComboBox deltaTo = new NumberComboBox(true, null);
	private final JButton apply = new JButton(Language.get("Apply"));
	private final JButton refresh = new JButton(Language.get("Refresh"));
	private final JButton show = new JButton(Language.get("Show"));

	PortfolioSettingsPanel(final GreekPortfolioView view)
	{
		super(new FlowLayout(FlowLayout.LEFT));
		this.view = view;
		add(new JLabel(Language.get("Underlying_Price")));
		add(priceField);
		add(new JLabel(Language.get("Delta_From")));
		add(deltaFrom);
		add(new JLabel(Language.get("To")));
		add(deltaTo);
		add(apply);
		add(refresh);
		add(show);
		apply.addActionListener(new ApplyActionListener(this));
		refresh.addActionListener(new RefreshActionListener(this));
		show.addActionListener(new ShowActionListener(this));
	}

	GreekPortfolioModel getModel()
	{
		return view.getPortfolioModel();
	}

	GreekPortfolioView getController()
	{
		return view;
	}

	NarrowDocumentField getPriceField()
	{
		return priceField;
	}

	NumberComboBox getDeltaFrom()
	{
		return deltaFrom;
	}

	NumberComboBox getDeltaTo()
	{
		return deltaTo;
	}

	JButton getApplyButton()
	{
		return apply;
	}

	/**
	 * Takes the typed price (a price of zero or one that is not a number is refused) and the delta
	 * interval (a bound that is not a number is refused) into the settings and the content.
	 */
	static void applySettings(final PortfolioSettingsPanel panel) throws PriceException
	{
		String text = panel.priceField.getText().trim();
		Double price = null;
		if (text.length() > 0)
		{
			price = GreekPortfolioModel.bound(text);
			if (price == null || price.doubleValue() <= 0)
			{
				throw new PriceException(Language.get("Invalid_price") + ": " + text, panel.priceField);
			}
		}
		String from = text(panel.deltaFrom);
		String to = text(panel.deltaTo);
		if ((from.length() > 0 && GreekPortfolioModel.bound(from) == null) || (to.length() > 0 && GreekPortfolioModel.bound(to) == null))
		{
			throw new PriceException(Language.get("Invalid_value") + ": " + (from + " " + to).trim(), panel.deltaFrom);
		}
		GreekPortfolioModel model = panel.getModel();
		if (from.length() == 0 && to.length() == 0)
		{
			model.getContent().getIntervals().remove("Delta");
		}
		else
		{
			NumberInterval interval = new NumberInterval();
			interval.setBounds(from, to);
			model.getContent().getIntervals().put("Delta", interval);
		}
		model.getSettings().setSavedValue(price);
		model.checkAlarms();
		PortfolioTab tab = panel.view.getPortfolioTab();
		PortfolioTab.getTable(tab).getTotals().update();
	}

	private static String text(final NumberComboBox box)
	{
		Object item = box.isEditable() ? box.getEditor().getItem() : box.getSelectedItem();
		return item == null ? "" : item.toString().trim();
	}

	static PortfolioSettings getSettings(final PortfolioSettingsPanel panel)
	{
		return panel.getModel().getSettings();
	}

	static GreekPortfolioView getMainWindow(final PortfolioSettingsPanel panel)
	{
		return panel.view;
	}
}
