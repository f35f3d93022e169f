/*
 * TorleRelListener with no methods of its own; it holds only its SimulationMgr$142 reference.
 */
package pelbetec.privatehk;

import jclient.TorleRelListener;

class ListenerStub implements TorleRelListener {
    final SimulationMgr$142 this$0;

    ListenerStub(final SimulationMgr$142 this$0) {
        super();
        this.this$0 = this$0;
    }
}
