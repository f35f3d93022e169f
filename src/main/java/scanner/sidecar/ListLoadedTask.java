/*
 * Asks each found tab's parent panel to refresh that tab, in list order; every row is cast to
 * SidecarScannerTab.
 */
package scanner.sidecar;

import java.util.Iterator;
import java.util.List;

/**
 * Task that refreshes each loaded tab in its parent panel.
 */
class ListLoadedTask implements Runnable
{
    final List rows;

    final ContentLoadTask parent;

    ListLoadedTask(ContentLoadTask parent, List rows)
    {
        this.parent = parent;
        this.rows = rows;
    }

    public void run()
    {
        // An empty list leaves every panel untouched.
        for (Iterator i = rows.iterator(); i.hasNext();)
        {
            SidecarScannerTab row = (SidecarScannerTab) i.next();
            row.getParentPanel().refreshTab( row);
        }
    }
}
