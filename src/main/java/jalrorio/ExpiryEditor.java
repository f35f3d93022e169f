package jalrorio;

/**
 * One choice of a combo editor. A change of it checks the editor's chain again; otherwise only its
 * values are loaded again.
 */
interface ExpiryEditor {

    void refreshState( boolean changed );

    static void refreshState( ExpiryEditor editor, boolean changed ) {
        editor.refreshState( changed );
    }
}
