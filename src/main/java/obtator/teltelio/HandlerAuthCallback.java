package obtator.teltelio;

/**
 * Sends the login connection's auth replies and reports the end of the exchange to its owner.
 */
class HandlerAuthCallback implements AuthCallback {
    final AuthenticationHandler handler;

    HandlerAuthCallback(AuthenticationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void send(AuthMessage msg) {
        if (msg != null) {
            AuthenticationHandler.sendMessageVia(handler, msg);
            return;
        }
        AuthSession query = AuthenticationHandler.queryOf(handler);
        if (query != null && query.isAuthenticated() && query.isFinished())
            AuthenticationHandler.ownerOf(handler).onAuthenticationCompleted();
    }

    @Override
    public void onReply(FarmMessage reply) {
        send(reply == null ? null : reply.getMessage());
    }

    @Override
    public void finish() {
        AuthSession query = AuthenticationHandler.queryOf(handler);
        if (query != null && query.isAuthenticated())
            AuthenticationHandler.ownerOf(handler).onAuthenticationCompleted();
        else
            onIncorrectPassword();
    }

    @Override
    public void onUserAbort() {
        AuthenticationHandler.loggerOf(handler).onError("Login canceled");
    }

    @Override
    public void onIncorrectPassword() {
        AuthenticationHandler.loggerOf(handler).onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationFailed(String errorMsg) {
        AuthenticationHandler.loggerOf(handler).showError(errorMsg);
    }
}
