/*
 * Action that asks the component manager to select the component that fired the event with true as
 * the second argument; SelectComponentAction passes false.
 */
package jclient.action;

import java.awt.Component;
import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class SelectComponentAction2 extends BaseAction {

    final ClientProvider owner_;

    SelectComponentAction2(ClientProvider owner, ColumnTag id_) {
        super(id_);
        owner_ = owner;
    }

    @Override
    public void performAction(ActionEvent e) {
        // A source that is not a Component is passed on as null.
        getClient().getComponentManager().selectComponent(
                e.getSource() instanceof Component ? (Component) e.getSource()
                        : null, true);
    }
}
