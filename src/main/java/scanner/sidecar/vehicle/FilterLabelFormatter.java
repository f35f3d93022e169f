/*
 * Creates filter editor panels and formats the text shown for scanner filters. createEditor picks
 * a RangeFilterPanel or SimpleFilterPanel by filter type and hands itself to the panel.
 * Package-level static accessors give other classes the private numeric-suffix and multiplier-text
 * helpers. formatLabel replaces labels ending in Above or Below with the localized word and
 * capitalizes the first letter. The numeric suffix comes from the filter's number field and falls
 * back to "M" under compact-number display when the multiplier text equals one million.
 */
package scanner.sidecar.vehicle;

import jclient.ClientApplication;

import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.FilterEditListener;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;
import scanner.filter.ui.FieldComponent;

import trader.common.tag.DateTimeTags;

public class FilterLabelFormatter {

    private static final String ABOVE_SUFFIX = " Above";
    private static final String BELOW_SUFFIX = " Below";
    private static final String MILLION_UNIT = "M";
    private static final String MILLION_FORMAT = "*1,000,000";

    public FilterEditor createEditor(ColumnContext columnContext, AbstractFilter filter,
            AdvancedFilter advancedFilter, FilterEditListener observer) {
        if (filter instanceof RangeFilter) {
            return new RangeFilterPanel(this, columnContext, (RangeFilter) filter, advancedFilter,
                    observer);
        } else if (filter instanceof SimpleFilter) {
            return new SimpleFilterPanel(this, columnContext, (SimpleFilter) filter, advancedFilter,
                    observer);
        } else {
            // Any filter that is neither a RangeFilter nor a SimpleFilter gets no editor, so
            // callers must handle null.
            return null;
        }
    }

    public String formatLabel(AbstractFilter filter) {
        // The whole label is replaced, not just its suffix: "Price Above" becomes the ABOVE tag
        // text in lower case, and then its first letter is upper-cased.
        String formattedLabel = filter.getLabel(true);
        if (formattedLabel.endsWith(ABOVE_SUFFIX)) {
            formattedLabel = DateTimeTags.ABOVE.getText().toLowerCase();
        } else if (formattedLabel.endsWith(BELOW_SUFFIX)) {
            formattedLabel = DateTimeTags.BELOW.getText().toLowerCase();
        }
        
        if (formattedLabel != null) {
            formattedLabel = Character.toUpperCase(formattedLabel.charAt(0)) + formattedLabel.substring(1);
        }
        return formattedLabel;
    }

    private String getNumericValue(AbstractFilter filter) {
        String value = null;
        // The field is null for other filter types, which sends the lookup straight to the
        // millions fallback.
        AbstractField field = (filter instanceof RangeFilter) ? ((RangeFilter) filter).getField()
                : ((filter instanceof SimpleFilter) ? ((SimpleFilter) filter).getField() : null);
        if (field != null && field instanceof AbstractNumberField) {
            value = ((AbstractNumberField) field).getSuffix();
        }
        // When the number field gives no suffix, the "M" rule decides, and it can still yield
        // null.
        if (Logger.isEmpty(value)) {
            value = getMillionsSuffix(filter);
        }
        return value;
    }

    // "M" only when enabled, the field type is known and the multiplier is one million
    protected String getMillionsSuffix(AbstractFilter filter) {
        // Both strings are computed before any check, so getRangeText runs even when compact
        // numbers are off.
        String fieldTypeStr = FieldComponent.getTypeName(filter.getType());
        String rangeStr = getRangeText(filter);
        if (!ClientApplication.getInstance().usesCompactNumbers())
            return null;

        if (!Logger.isNotEmpty(fieldTypeStr))
            return null;

        // The multiplier text must equal "*1,000,000" exactly; another multiplier such as one
        // thousand yields no suffix.
        if (!Logger.areEqual(rangeStr, MILLION_FORMAT))
            return null;

        return MILLION_UNIT;
    }

    private String getRangeText(AbstractFilter filter) {
        // Other filter types give an empty string, which can never equal MILLION_FORMAT.
        String result = "";
        if (filter instanceof SimpleFilter)
            result = Logger.asString(((SimpleFilter) filter).getField().getMultiplier());
        else if (filter instanceof RangeFilter)
            result = Logger.asString(((RangeFilter) filter).getField().getMultiplier());
        return result;
    }

    /**
     * Static accessors that let other classes in the package reach the private helpers through a
     * formatter instance.
     */
    static String numericValueOf(FilterLabelFormatter formatter, AbstractFilter filter) {
        return formatter.getNumericValue(filter);
    }

    static String rangeTextOf(FilterLabelFormatter formatter, AbstractFilter filter) {
        return formatter.getRangeText(filter);
    }
}
