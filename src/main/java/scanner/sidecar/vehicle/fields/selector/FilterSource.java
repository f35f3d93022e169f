package scanner.sidecar.vehicle.fields.selector;

/**
 * The source of the model a filter selector shows and filters.
 */
public interface FilterSource {

    SelectorModel getSelectorModel();
}
