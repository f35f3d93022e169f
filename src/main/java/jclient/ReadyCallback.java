/*
 * Ready listener that runs the Runnable given at construction each time onReady is called.
 */
package jclient;

class ReadyCallback implements feature.welcome.ReadyListener {

    ReadyCallback(ClientApplication clientApplication, Runnable runnable) {
        this.owner = clientApplication;
        this.callback = runnable;
    }

    public void onReady() {
        callback.run();
    }

    final Runnable callback;
    final ClientApplication owner;

}
