package obtator.teltelio;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import obtator.jutils.ErrorLog;

class AuthResponseTask implements Runnable {
    final TokenAuthMessage2 owner;
    private final AuthSession params;
    private final AuthCallback handler;
    private final AuthContext connection;

    public AuthResponseTask(TokenAuthMessage2 p_owner, AuthSession p_params, AuthCallback p_handler, AuthContext p_connection) {
        this.owner = p_owner;
        this.params = p_params;
        this.handler = p_handler;
        this.connection = p_connection;
    }

    @Override
    public void run() {
        try {
            AuthDialogs.closeWindowsThen(AuthDialogs.getDialogParent(), new AuthResponseRunner(this));
        } catch (Exception e) {
            ErrorLog.logException(e);
        }

    }

    private void handleResponse() {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(this.owner.getData()));
            ModalWindow dialog = TokenAuthMessage2.windowOf(this.owner);
            if (!AuthMessage.suppressed) {
                // reuse the visible window, otherwise open a new one
                if (dialog != null && TokenAuthMessage2.windowOf(this.owner).isVisible()) {
                    dialog = TokenAuthMessage2.windowOf(this.owner);
                    dialog.setImage(img);
                } else {
                    dialog = ModalWindow.create(AuthDialogs.getDialogParent(), img);
                    TokenAuthMessage2.setWindow(this.owner, dialog);
                }
            } else {
                dialog = TokenAuthMessage2.windowOf(this.owner);
                dialog.setImage(img);
            }

            DialogResult result = TokenAuthMessage2.windowOf(this.owner).getResult();
            if (AuthMessage.suppressed || result == null || result.isPresent()) {
                if (result.isCancelled()) {
                    return;
                }

                this.handler.cancel();
                if (!AuthMessage.suppressed) {
                    return;
                }
            }

            String response = result.getText();
            ErrorLog.debug("Response: ***");
            if (!AuthMessage.suppressed && response == null) {
                response = "";
            }
            TokenAuthMessage2 authMsg = new TokenAuthMessage2(3, this.params.getUserName());
            authMsg.setErrorText(response);
            this.connection.resume();
            this.handler.send(authMsg);
        } catch (Exception e) {
            ErrorLog.logException(e);
        }

    }

    static void handleResponseOf(AuthResponseTask p_authResponseTask) {
        p_authResponseTask.handleResponse();
    }
}
