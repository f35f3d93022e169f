/*
 * Finds the sidecar tabs that show a template, hands a ListLoadedTask that refreshes each of them
 * to Logger.invokeNow, then hands a CacheRefreshTask to Logger.invokeLater to drop the template's
 * saved layout.
 */
package scanner.sidecar;

import java.util.List;

import jclient.ClientApplication;

import jutils.Logger;

import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * Runnable task that refreshes the sidecar tabs using a template
 */
class ContentLoadTask implements Runnable
{
    final SidecarScannerTemplate template;

    final DefaultTemplateListener parent;

    ContentLoadTask(DefaultTemplateListener parent, SidecarScannerTemplate template)
    {
        this.parent = parent;
        this.template = template;
    }

    public void run()
    {
        List rows = ClientApplication.getInstance().getTabSupport().getSidecarTabs().findTabs(template);

        // The refresh is submitted before the layout removal, and both tasks reach the template
        // through this task.
        Logger.invokeNow( new ListLoadedTask( this, rows));
        Logger.invokeLater( new CacheRefreshTask( this));
    }


}
