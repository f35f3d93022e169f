/*
 * Runnable that hands one waiting callback the manager's status as it stands when the task runs,
 * not when the task was queued.
 */
package feature.news;

class AuthNotifyTask implements Runnable {
    final AuthCallback authCallback;
    final NewsAuthManager manager;

    AuthNotifyTask(NewsAuthManager manager, AuthCallback authCallback) {
        this.manager = manager;
        this.authCallback = authCallback;
    }

    public void run() {
        authCallback.onStatus(NewsAuthManager.getStatus(manager));
    }
}
