/*
 * Refreshes the desktop's welcome panel when the welcome feature reports it is ready.
 */
package jclient;

class WelcomeReadyListener implements feature.welcome.ReadyListener {
    final Session context;

    WelcomeReadyListener(Session context) {
        this.context = context;
    }

    public void onReady() {
        context.getDesktop().getWelcomePanel().refresh();
    }
}
