/*
 * A contract listener that carries its ResolveHandler and is subscribed and unsubscribed as a
 * single instance.
 */
package pelbetec.privatehk;

import jclient.ContractListener;

class RefHolder implements ContractListener {
    final ResolveHandler model;

    RefHolder(ResolveHandler model) {
        this.model = model;
    }
}
