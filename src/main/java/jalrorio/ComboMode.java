package jalrorio;

/**
 * How the legs of a combo are priced: as they are, or with a stock leg that makes the combo delta
 * neutral.
 */
public enum ComboMode {
    NORMAL,
    DELTA_NEUTRAL
}
