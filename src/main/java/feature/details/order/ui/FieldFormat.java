package feature.details.order.ui;

/**
 * The width of a field of an order panel, in columns.
 */
public class FieldFormat {
    private final int m_columns;

    private FieldFormat(int columns) {
        m_columns = columns;
    }

    public int getColumns() {
        return m_columns;
    }

    public static class Factory {
        private Factory() {
        }

        public static FieldFormat create(int columns) {
            return new FieldFormat(columns);
        }
    }
}
