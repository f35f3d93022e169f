/*
 * Action that asks the client's component manager to remove the component that fired the event.
 */
package jclient.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class RemoveComponentAction extends BaseAction {

    final ClientProvider owner_;

    RemoveComponentAction(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        // A source that is not a Component is passed on as null.
        getClient().getComponentManager().removeComponent(
                e.getSource() instanceof Component ? (Component) e.getSource()
                        : null);
    }
}
