package feature.tape.search;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationControl;

import veldaren.wintab.ContractModel;
import veldaren.wintab.WintabCapabilitiesListener;
import veldaren.wintab.WintabObservable;

import trader.action.ActionCallback;
import trader.common.tag.DateTimeTags;

/**
 * The tape's price filter: from and to prices, Apply (also Enter in a field) and Reset. The editor
 * follows the tape's contract and is cleared when the filter parameters are reset.
 */
public class PriceFilterPanel extends TapeFilterBar {
    private final WintabObservable model;
    private final WintabCapabilitiesListener contractListener = new WintabEventListener(this);
    private final NavigationCallback navigationListener = new NavigationListener(this);
    private final ActionCallback applyAction = new ApplyFilterAction(this, DateTimeTags.pZ.getText());
    private final ActionCallback resetAction = new ResetPriceFilterAction(this, DateTimeTags.RESET_FILTER.getText());

    public PriceFilterPanel(WintabObservable model, TapeNavigationControl navigation) {
        super(model instanceof ContractModel ? (ContractModel) model : null, navigation);
        this.model = model;
        JButton apply = applyAction.createButton();
        JButton reset = resetAction.createButton();
        add(apply);
        add(reset);
        getEditor().getFromField().addActionListener(applyAction);
        getEditor().getToField().addActionListener(applyAction);
        if (model != null)
            model.addListener(contractListener);
        if (navigation != null)
            navigation.addListener(navigationListener);
    }

    /** Empties the range and commits it, so the next Apply starts from no bounds. */
    public void resetState() {
        getEditor().clear();
        getEditor().commit();
    }

    public void destroy() {
        if (model != null)
            model.removeListener(contractListener);
        if (getNavigation() != null)
            getNavigation().removeListener(navigationListener);
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        for (Component c : getComponents()) {
            c.setFont(font);
        }
    }
}
