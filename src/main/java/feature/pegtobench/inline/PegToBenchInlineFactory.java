/*
 * Builds the peg-to-bench container, controller, bar and adapter for the inline framework. The
 * adapter is made from getController(), so that must return a PegToBenchInlineController.
 */
package feature.pegtobench.inline;

import feature.inline.InlineAdapter;
import feature.inline.InlineBar;
import feature.inline.InlineBase;
import feature.inline.InlineContainer;
import feature.inline.InlineController;

import jclient.Order;
import jclient.Report;

public class PegToBenchInlineFactory extends InlineBase
{
    /**
     * Returns false for a null order or a null report, otherwise whatever report.isActive()
     * returns.
     */
    public static boolean hasActiveOrder(Order order)
    {
        if (order == null) {
            return false;
        }

        if (order.getReport() == null) {
            return false;
        }

        Report report = order.getReport();

        if (report.isActive()) {
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected InlineContainer createContainer()
    {
        return new PegToBenchInlineContainer(this);
    }

    @Override
    protected InlineController createController()
    {
        return new PegToBenchInlineController();
    }

    @Override
    protected InlineBar createBar()
    {
        return new PegToBenchInlineBar();
    }

    @Override
    protected InlineAdapter createAdapter()
    {
        return new PegToBenchAdapter((PegToBenchInlineController) getController());
    }
}
