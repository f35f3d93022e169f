package jcolumn.model;

import jcolumn.OrderColumn;

import trader.common.PriceRules;

public class FormattedPriceColumn extends BaseColumn
{

    public FormattedPriceColumn(OrderColumn c)
    {
        super(c);
    }

    /**
     * Returns the formatted value normalized by the price rules.
     *
     * @param value value.
     * @return normalized value.
     */
    @Override
    protected String formatValue(Object value)
    {
        // Normalizing here means applyEnteredValue compares keywords and parses the normalized
        // text.
        return PriceRules.normalize(super.formatValue(value));
    }
}
