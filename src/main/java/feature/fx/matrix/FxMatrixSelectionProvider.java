/*
 * Supplies hotkey-aware selections in the FX matrix context by asking the table held by its owning
 * window for its selections, passing itself as provider.
 */
package feature.fx.matrix;

import pelbetec.selection.BaseSelectionProvider;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;

import trader.common.hotkey.HotkeyHandler;

/**
 * @see FxMatrixWindow
 */
class FxMatrixSelectionProvider extends BaseSelectionProvider
{
	final FxMatrixWindow owner;
	
	public FxMatrixSelectionProvider(final FxMatrixWindow owner, final HotkeyHandler hotkeyHandler)
	{
		super(hotkeyHandler, Context.FX_MATRIX);
		this.owner = owner;
	}
	/**
	 * @return Selection of the table shown by {@link #owner}
	 */
	@Override
	public Selection[] collectSelections()
	{
		// The table is looked up through the window on each call rather than cached.
		return FxMatrixWindow.viewHolderOf(this.owner).getTable().getSelections(this);
	}
}
