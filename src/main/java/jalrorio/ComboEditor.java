package jalrorio;

/**
 * A combo editor: applying it builds the combo of its current choices.
 */
interface ComboEditor {

    LegBag apply();

    static void apply( ComboEditor editor ) {
        editor.apply();
    }
}
