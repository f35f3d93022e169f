/*
 * Listener callback that receives a single boolean flag value.
 */
package torlerel;

import jclient.ClientListener;

public interface FlagListener extends ClientListener {
    void onFlag( boolean value);
}
