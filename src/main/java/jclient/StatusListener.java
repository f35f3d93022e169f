/*
 * Callback interface that receives either a contract definition or a text status message.
 */
package jclient;

import jsecdef.Contract2;

public interface StatusListener {

    public abstract void onDefinition(Contract2 contract2);

    public abstract void onText(String s);
}
