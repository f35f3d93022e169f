/*
 * One-shot listener: when the client reports ready, it starts the popup image downloads and then
 * unregisters itself, so later ready events do nothing.
 */
package feature.demo;

import jfix.ReadyEvent;

import jutils.Listener;

class ConfigListener implements Listener<ReadyEvent>
{
    final DemoPopupManager owner;

    ConfigListener(DemoPopupManager demopopupmanager)
    {
        super();
        owner = demopopupmanager;
    }

    public void onReady(ReadyEvent event)
    {
        DemoPopupManager.startDownloads();
        DemoPopupManager.clientAccess().removeListener(this);
    }
}
