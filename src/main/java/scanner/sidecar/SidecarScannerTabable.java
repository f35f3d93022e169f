/*
 * Scanner tabable whose reset hook does nothing and which reports its rows as selectable.
 */
package scanner.sidecar;

import jcolumn.Layout;

import scanner.ScanRequest;
import scanner.ScannerTabable;

public class SidecarScannerTabable extends ScannerTabable
{
    /**
     * Passes layout and request unchanged to the base tabable.
     */
    public SidecarScannerTabable(Layout layout, ScanRequest request)
    {
    	super(layout, request);
    }

	@Override
	protected void onReset()
	{
		// intentionally does nothing
	}

	@Override
	protected boolean isSelectable()
	{
		return true;
	}
}
