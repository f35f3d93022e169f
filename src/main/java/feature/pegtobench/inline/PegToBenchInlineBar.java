/*
 * Toolbar for the inline peg-to-bench order, with a preview button placed before the default
 * button. The hotkey goes to preview while it is visible, otherwise to the default button.
 * updateButtons enables preview only when the order model's state is FixOrderState.N and passes
 * the Report returned by enableButton to the hotkey handler. Static accessors expose the adapter,
 * the listener and the forwarding method to classes in the same package.
 */
package feature.pegtobench.inline;

import feature.details.common.OrderModel;

import feature.inline.InlineAdapter;
import feature.inline.InlineBar;

import javax.swing.Box;

import jclient.Report;

import jfix.FixOrderState;

import pelbetec.HotkeyAction;

import jtoolbar.ToolbarButton;

import veldaren.HotkeyButton;

import jutils.Logger;

import trader.common.Icons;
import trader.common.hotkey.HotkeyHandler;
import trader.order.proc.ReportHandler;

public class PegToBenchInlineBar extends InlineBar
{
	/**
	 * Each report it handles is passed back to this bar's sendToHotkeyHandler.
	 */
	private ReportHandler listener = new PegToBenchOrderListener(this);
	/**
	 * Null until initComponents runs, so getHotkeyButton or updateButtons called earlier would
	 * throw NullPointerException.
	 */
	private ToolbarButton previewButton;

	@Override
	public void cleanup()
    {
		// Unregisters the button that initComponents registered before the base class cleans up.
		unregisterButton(previewButton);
	    super.cleanup();
	}

    @Override
    public void initComponents()
    {
        super.initComponents();

        // Layout order: 5-pixel strut, preview button, 10-pixel strut, default button.
        previewButton = new ToolbarButton(new PreviewAction(this), Icons.PREVIEW, "Preview");
        registerButton(previewButton);
        add(Box.createHorizontalStrut(5));
        add(previewButton);
        add(Box.createHorizontalStrut(10));
        add(getDefaultButton());

    }

    @Override
    protected HotkeyButton getHotkeyButton()
    {
        if (previewButton.isVisible())
        {
            return previewButton.getHotkeyButton();
        }
        else
        {
            return getDefaultButton().getHotkeyButton();
        }
    }

    /**
     * enables the preview button for an active order and passes its report to the hotkey handler
     */
    @Override
    protected void updateButtons() {
       // Stays false when there is no order model, which leaves preview disabled.
       boolean anyActive = false;

       OrderModel orderModel = getOrderModel();

       if (orderModel != null) {
           anyActive |= orderModel.getState() == FixOrderState.N;
       }

       sendToHotkeyHandler(enableButton(previewButton, anyActive));
    }
    
    /**
     * passes the report to the hotkey handler of this bar
     * @param report
     */
    private void sendToHotkeyHandler(Report report)
    {
        // With no handler, the report is dropped and only a warning is logged.
        HotkeyHandler hotkeyHandler = HotkeyAction.getHandler(this);

        if (hotkeyHandler != null) {
            hotkeyHandler.confirmThen(this, report);
        }
        else {
            Logger.warn("null handler");

        }
    }

    /**
     * Lets PegToBenchOrderListener reach the private sendToHotkeyHandler.
     */
    static void forwardToHotkeyHandler(PegToBenchInlineBar bar, Report report) {
        bar.sendToHotkeyHandler(report);
    }

    static InlineAdapter getAdapter(PegToBenchInlineBar bar) { return bar.getAdapter();    }
    static ReportHandler getListener(PegToBenchInlineBar bar) { return bar.listener;    }
}
