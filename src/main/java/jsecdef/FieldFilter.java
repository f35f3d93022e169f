package jsecdef;

import optionmodel.Expiry;

/**
 * The values chosen for one column: a definition passes when its value for the column is one of
 * them, or when none is chosen.
 */
public class FieldFilter {
    private final ColumnIdEnum column;
    private final Object[] terms;

    public FieldFilter(ColumnIdEnum column, Object[] terms) {
        this.column = column;
        this.terms = terms;
    }

    public ColumnIdEnum getColumn() {
        return column;
    }

    public Object[] getTerms() {
        return terms;
    }

    public Object extractValue(SecurityDefinition definition) {
        return definition.getRawValue(column, false);
    }

    public boolean accepts(SecurityDefinition definition) {
        if (terms == null || terms.length == 0) {
            return true;
        }
        Object value = extractValue(definition);
        for (Object term : terms) {
            if (value != null && compare(value, term) == 0) {
                return true;
            }
        }
        return false;
    }

    /** Expiries compare by date, numbers by value, other values by their natural order. */
    public int compare(Object value, Object term) {
        if (value instanceof String && term instanceof String && Expiry.isValid((String) value)
                && Expiry.isValid((String) term)) {
            return new Expiry((String) value).compareTo(new Expiry((String) term));
        }
        if (value instanceof Number && term instanceof Number) {
            return Double.compare(((Number) value).doubleValue(), ((Number) term).doubleValue());
        }
        if (value instanceof Comparable && value.getClass() == term.getClass()) {
            return ((Comparable) value).compareTo(term);
        }
        return String.valueOf(value).compareTo(String.valueOf(term));
    }
}
