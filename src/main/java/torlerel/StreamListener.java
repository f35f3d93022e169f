/*
 * Listener callback that receives a data input stream to read.
 */
package torlerel;

import java.io.DataInputStream;

import jclient.ClientListener;

public interface StreamListener extends ClientListener {
    void onStream( DataInputStream in);
}
