/*
 * Connects the inline framework to the peg-to-bench order panel, which it fetches from the
 * controller each time. The panel sets up its own controls, every order item other than that panel
 * counts as unrelated, and collecting columns binds the panel's control flag to the order model.
 */
package feature.pegtobench.inline;

import feature.details.order.OrderItem;
import feature.details.order.ui.ColumnEntry;
import feature.details.order.ui.ControlFlags;
import feature.details.order.ui.FinishFiltersTask;

import feature.inline.InlineAdapter;

import java.util.List;

/**
 *  Adapter for the PegToBenchOrderPanel.
 */

public class PegToBenchAdapter extends InlineAdapter {
    @Override
    protected void initControls(FinishFiltersTask finishTask) {
        // push controls into the order panel
        getOrderPanel().setupControls(finishTask);
    }

    @Override
    protected boolean isUnrelated(OrderItem orderItem) {
        // Also true for a null item, since instanceof is false for null.
        boolean result = !(orderItem instanceof PegToBenchOrderPanel);

        return result;
    }

    @Override
    protected void collectColumns(ColumnEntry columnEntry, List columnsWithData, List columnsNeedRepaint) {
        // A NONE flag adds nothing. A null columnsWithData is treated like an empty list, and a
        // flag already in it is not bound again.
        ControlFlags controlFlag = getControls().lookup(getOrderPanel());

        if (controlFlag != ControlFlags.NONE) {
            // skip controls that are already listed
            if (null == columnsWithData || !columnsWithData.contains(controlFlag)) {
                controlFlag.bind(getController().getOrderModel(), getOrderPanel(), columnEntry);

                controlFlag.setEditor(getEditor());

                columnsNeedRepaint.add(controlFlag);
            }
        }
    }

    public PegToBenchAdapter(PegToBenchInlineController pegToBenchInlineController) {
        super(pegToBenchInlineController);
    }

    /**
     * The cast needs the controller to be a PegToBenchInlineController, else it throws
     * ClassCastException.
     */
    protected PegToBenchOrderPanel getOrderPanel() { return ((PegToBenchInlineController) getController()).getOrderPanel(); }
}
