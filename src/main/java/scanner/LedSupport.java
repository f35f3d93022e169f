package scanner;

import jtable.basic.TableCellModel;
import jtable.basic.rows_metrics;

/**
 * The LED columns of a scanner table: the metrics their rows' values are shaded by.
 */
public class LedSupport
{
    private final TableCellModel model;
    private rows_metrics mapper;

    public LedSupport(TableCellModel model)
    {
        this.model = model;
    }

    public rows_metrics getMapper()
    {
        return mapper;
    }

    /** The metrics go to the table's model, where its LED cells read them. */
    public void setMapper(rows_metrics mapper)
    {
        this.mapper = mapper;
        model.setRowsMetrics(mapper);
    }
}
