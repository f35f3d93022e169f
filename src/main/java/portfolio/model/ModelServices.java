package portfolio.model;

import jclient.ClientApplication;

/**
 * Where the model wizards' transfers go: the session's transfer sender.
 */
class ModelServices {

    static ClientApplication getTransferClient() {
        return ClientApplication.getInstance();
    }
}
