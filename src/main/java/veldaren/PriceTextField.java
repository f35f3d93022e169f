package veldaren;

import java.util.ArrayList;
import java.util.List;

import jcolumn.PriceModels;

import jmarketrules.MarketRules;
import jmarketrules.PriceFormat;

import veldaren.table.EditListener;

/**
 * The text field of the price cells. Its popup offers market prices (bid, ask, last); picking
 * one, or committing the text, tells the edit listeners.
 */
public class PriceTextField extends JTSTextField {
    private final List<EditListener> editListeners = new ArrayList<EditListener>();
    private PriceFormat priceFormat;
    private PriceModels priceModel;
    private boolean popupEnabled = true;

    public PriceTextField() {
        setHorizontalAlignment(RIGHT);
        addActionListener(e -> fireEdit());
    }

    public void addEditListener(EditListener listener) {
        editListeners.add(listener);
    }

    protected void fireEdit() {
        for (EditListener listener : new ArrayList<EditListener>(editListeners)) {
            listener.editPerformed(this, getText());
        }
    }

    @Override
    public void pick(FieldChoice choice) {
        super.pick(choice);
        fireEdit();
    }

    public void setPriceFormat(PriceFormat format) {
        priceFormat = format;
    }

    public PriceFormat getPriceFormat() {
        return priceFormat;
    }

    /**
     * Starts editing the model's price: the entered text when there is one, else the price in the
     * field's format.
     */
    public void setPriceModel(PriceModels model, String enteredText) {
        priceModel = model;
        if (enteredText != null && enteredText.length() > 0) {
            setText(enteredText);
        } else if (model == null || model.getPrice() == Double.MAX_VALUE) {
            setText("");
        } else {
            setText(priceFormat != null ? priceFormat.format(model.getPrice()) : model.getRules().formatPrice(model.getPrice()));
        }
    }

    public PriceModels getPriceModel() {
        return priceModel;
    }

    public void setPopupEnabled(boolean enabled) {
        popupEnabled = enabled;
        if (!enabled) {
            setChoices(null, null);
        }
    }

    public boolean isPopupEnabled() {
        return popupEnabled;
    }

    /** The popup entries of the given prices, in their order. */
    public List createPopupItems(List prices, MarketRules rules) {
        return buildChoices(prices, null);
    }

    public void setPopupItems(List items, Object selected) {
        if (popupEnabled) {
            setChoices(items, selected);
        }
    }
}
