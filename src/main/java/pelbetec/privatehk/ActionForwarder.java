/*
 * ActionHandler that passes every action it receives straight to the addAction method of the
 * SimulationMgr given to its constructor.
 */
package pelbetec.privatehk;

final class ActionForwarder implements ActionHandler {
    final SimulationMgr this$0;

    ActionForwarder(final SimulationMgr this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void handle(final PrivateHotkeyAction action) {
        this.this$0.addAction(action);
    }
}
