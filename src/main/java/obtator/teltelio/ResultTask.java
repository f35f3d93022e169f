package obtator.teltelio;

import obtator.ji18n.Messages;

/**
 * Asks the user for the answer to a token challenge and sends it.
 */
class ResultTask implements Runnable {
    final ChallengeMessage message;
    final AuthSession session;
    final AuthCallback callback;
    final AuthContext context;

    ResultTask(ChallengeMessage message, AuthSession session, AuthCallback callback, AuthContext context) {
        this.message = message;
        this.session = session;
        this.callback = callback;
        this.context = context;
    }

    public void run() {
        DialogResult result = AuthDialogs.showSecurityCodeDialog(AuthDialogs.getDialogParent(),
                Messages.get("Enter_security_code") + " " + ChallengeMessage.getChallenge(message), null);
        context.resume();
        if (result == null || result.isCancelled()) {
            callback.cancel();
            return;
        }
        ChallengeMessage reply = new ChallengeMessage(3, session.getUserName());
        reply.setSecurityCode(result.getText());
        callback.send(reply);
    }
}
