/*
 * Runnable that activates the controller of the holder's panel when run.
 */
package jclient;

class ShowPanelTask implements Runnable {

    ShowPanelTask(PanelHolder frameHolder) {
        this.panel = frameHolder;
    }

    public void run() {
        PanelHolder.getPanel(panel).getController().setActive(true);
    }

    final PanelHolder panel;
}
