package scanner;

import jcolumn.Layout;

/**
 * The column model of one scan's table: the layout its columns come from and the scan it shows.
 * A refresh asks the scan again.
 */
public abstract class ScannerTabable implements ScannerColumnModel
{
    private Layout layout;
    private final ScanRequest request;

    protected ScannerTabable(Layout layout, ScanRequest request)
    {
        this.layout = layout;
        this.request = request;
    }

    public Layout getColumnLayout()
    {
        return layout;
    }

    public void setColumnLayout(Layout layout)
    {
        this.layout = layout;
    }

    public ScanRequest getScanRequest()
    {
        return request;
    }

    /** The columns are taken from the layout again. */
    public void refreshColumns()
    {
        if (request instanceof AbstractScannerPanel)
            ((AbstractScannerPanel) request).getTable().columnLayout(layout);
    }

    public void refresh()
    {
        if (request instanceof AbstractScannerPanel)
            ((AbstractScannerPanel) request).refresh();
    }

    public java.awt.Component getView()
    {
        return request instanceof AbstractScannerPanel ? ((AbstractScannerPanel) request).getTable() : null;
    }

    public void reset()
    {
        onReset();
    }

    protected abstract void onReset();

    protected abstract boolean isSelectable();
}
