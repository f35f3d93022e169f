package feature.tape.ui;

import java.awt.event.ActionEvent;

import feature.tape.navigation.TapeFilterProvider;

import solleza.data.TapeFilterActionType;

import trader.action.BaseAction;

/**
 * Turns its filter type on in the tape's navigation.
 */
class FilterAction extends BaseAction {
    final TapeFilterActionType type;
    final TapeActions owner;

    FilterAction(TapeActions owner, String name, TapeFilterActionType type) {
        super(name);
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void perform(ActionEvent e) {
        ((TapeFilterProvider) TapeActions.getTape(owner).getNavigation()).setFilterActive(type, true);
    }
}
