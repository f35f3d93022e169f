package feature.details.order.ui;

/**
 * A field of an amount by which a value changes; a leading minus makes it a decrease.
 */
public class ChangeField extends ValueField {

    public ChangeField(trader.common.document.ValueField value, FieldStyle style, FieldFormat format, boolean readOnly) {
        super(value, style, format, readOnly);
    }
}
