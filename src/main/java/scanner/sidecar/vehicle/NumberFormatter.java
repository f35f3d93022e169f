/*
 * Turns numeric filter values into short display text and reads them back. Formatting picks a
 * decimal pattern by size: fields stored in millions or thousands are divided down and shown
 * without a suffix, while other values from one thousand up get a B, M or K suffix. Parsing reads
 * the filter's stored text, accepts abbreviated input and multiplies plain numbers back up by the
 * field's unit, so it inverts the division in formatFieldValue. Every pattern lives in a shared
 * static DecimalFormat.
 */
package scanner.sidecar.vehicle;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import norrivio.attribs.format.AbbreviatedNumberFormat;

import jutils.Logger;

import scanner.filter.AbstractField;
import scanner.filter.AbstractFilter;
import scanner.filter.AbstractNumberField;
import scanner.filter.RangeFilter;
import scanner.filter.SimpleFilter;

import trader.common.document.NumericType;

public class NumberFormatter {

    private static final DecimalFormat preciseFormat = new DecimalFormat("#.###");
    private static final DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");
    private static final DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
    private static final DecimalFormat wholeFormat = new DecimalFormat("0");

    /**
     * Fields in this list use two decimals in place of the size-based pattern, both with and
     * without the K/M/B suffix.
     */
    private static final List ratioFieldNames =
            Arrays.asList(new String[]{"minDivYield", "maxDivYield", "maxPrice2Bk", "minPrice2Bk"});

    public static String formatFilterValue(AbstractFilter filter, double value) {

        AbstractField field = null;
        // The field is taken from a range filter or a simple filter, and each branch formats it
        // the same way.
        boolean isRangeFilter = filter instanceof RangeFilter;

        if (isRangeFilter) {
            field = ((RangeFilter) filter).getField();
            return formatFieldValue(field, value);
        } else {

            if (filter instanceof SimpleFilter) {
                field = ((SimpleFilter) filter).getField();
                return formatFieldValue(field, value);
            }
        }
        return formatFieldValue(field, value);
    }

    public static String formatFieldValue(AbstractField fieldName, double value) {
        DecimalFormat decimalFormat = null;

        if (ratioFieldNames.contains(fieldName.getName())) {
            decimalFormat = twoDecimalFormat;
        }

        if (!(fieldName instanceof AbstractNumberField)) {
            return formatNumberWith(value, decimalFormat);
        }

        AbstractNumberField numberField = (AbstractNumberField) fieldName;
        boolean isMillionsField = numberField.isInMillions();

        // A field flagged as millions wins over thousands, so only one divisor is ever applied.
        boolean isThousandsField = !isMillionsField
                && numberField.isInThousands();

        if (!isMillionsField && !isThousandsField) {
            return formatNumberWith(value, decimalFormat);
        }
        // The value is divided without a suffix, for example 2,500,000 in a millions field becomes
        // 2.5 and, through pickFormat, prints as "2.5"; 45,600 in a thousands field prints as
        // "45.6".
        double converted = isMillionsField
                ? value / 1000000.0
                : value / 1000.0;

        if (decimalFormat == null) {
            decimalFormat = pickFormat(converted);
        }
        return decimalFormat.format(converted);
    }

    public static Double parseFieldValue(ColumnContext columnContext, AbstractField fieldName, double defaultValue) {
        try {
            // Only fields whose value type is NumericType are parsed; any other field, and any
            // exception thrown on the way, yields defaultValue.
            if (fieldName.getValueType() instanceof NumericType) {
                String doubleValue = columnContext.getTemplate()
                        .ensureFilter()
                        .getValue(fieldName.getName());
                if (Logger.isEmpty(doubleValue)) {
                    return defaultValue;
                }
                String upperValue = doubleValue.toUpperCase().trim();
                // Input that ends in the millions or thousands suffix goes straight to the
                // abbreviated-number parser and skips the unit scaling below.
                if (upperValue.endsWith(AbbreviatedNumberFormat.MILLIONS_SUFFIX)) {
                    return AbbreviatedNumberFormat.PARSER.parse(upperValue).doubleValue();
                }
                if (upperValue.endsWith(AbbreviatedNumberFormat.THOUSANDS_SUFFIX)) {
                    return AbbreviatedNumberFormat.PARSER.parse(upperValue).doubleValue();
                }
                double parsed = Logger.parseDouble(upperValue);
                // Plain text is read in the field's own unit, so "2.5" in a millions field returns
                // 2,500,000.
                if (fieldName instanceof AbstractNumberField) {
                    if (((AbstractNumberField) fieldName).isInMillions()) {
                        parsed = parsed * 1000000.0;
                    } else {
                        if (((AbstractNumberField) fieldName).isInThousands()) {
                            parsed = parsed * 1000.0;
                        }
                    }
                }
                return parsed;
            }
        } catch (Exception e) {
            return defaultValue;
        }
        return defaultValue;
    }

    public static String formatNumber(double value) {
        return formatNumberWith(value, null);
    }

    public static String formatNumberWith(double value, DecimalFormat fixedFormat) {
        // The suffix is chosen from the rounded value, so 999.6 rounds to 1000 and prints "1K",
        // while 1,234,567 becomes 1.234567 million, picks "#.##" and prints "1.23M".
        long rounded = Math.round(value);

        double scaled = rounded / 1e9;
        // Negative values are never at or above 1.0 after scaling, so they always fall through to
        // the unsuffixed pattern below.
        if (scaled >= 1.0) {
            DecimalFormat decimalFormat = pickFormat(scaled);
            return decimalFormat.format(scaled) + "B";
        }
        scaled = rounded / 1e6;
        if (scaled >= 1.0) {
            DecimalFormat decimalFormat = pickFormat(scaled);
            return decimalFormat.format(scaled) + "M";
        }
        scaled = rounded / 1e3;
        if (scaled >= 1.0) {
            DecimalFormat decimalFormat = pickFormat(scaled);
            return decimalFormat.format(scaled) + "K";
        }

        // Below one thousand the unrounded value is formatted, so 12.345 with no fixed pattern
        // prints "12.3" through "#.#".
        return fixedFormat != null ? fixedFormat.format(value) : pickFormat(value).format(value);
    }

    private static DecimalFormat pickFormat(double value) {
        double abs = Math.abs(value);
        // The bands are [0, 1) with three decimals, [1, 10) with two, [10, 100) with one, and
        // whole numbers above that; NaN fails every test and gets the whole-number pattern.
        if (abs >= 0.0 && abs < 1.0) return preciseFormat;
        if (abs >= 1.0 && abs < 10.0) return twoDecimalFormat;
        if (abs >= 10.0 && abs < 100.0) return oneDecimalFormat;
        return wholeFormat;
    }
}
