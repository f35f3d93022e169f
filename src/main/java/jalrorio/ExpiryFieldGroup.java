package jalrorio;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import jalrorio.proxy.ComboProxy;

import jsecdef.ColumnIdEnum;

/**
 * One choice of a combo editor: the values of its column among the definitions left, in a combo
 * box that starts blank. Groups form a chain: a change of one loads its dependents again.
 */
class ExpiryFieldGroup implements ExpiryEditor
{
    static final String EMPTY = " ";

    private final ColumnIdEnum column;
    private final JLabel label;
    private final JComboBox combo;
    private final ExpiryFieldGroup parent;
    private final ComboDefinitions contracts;
    private final ComboPanelBase panel;
    private final List dependents = new ArrayList();

    ExpiryFieldGroup( ColumnIdEnum column, JLabel label, JComboBox combo, Object empty, ExpiryFieldGroup parent, boolean a, boolean b, boolean c, boolean d,
            ComboProxy proxy, ComboDefinitions contracts, ComboPanelBase panel ) {
        this( column, label, combo, empty, parent, a, b, c, d, proxy, contracts, panel, true );
    }

    ExpiryFieldGroup( ColumnIdEnum column, JLabel label, JComboBox combo, Object empty, ExpiryFieldGroup parent, boolean a, boolean b, boolean c, boolean d,
            ComboProxy proxy, ComboDefinitions contracts, ComboPanelBase panel, boolean e ) {
        this.column = column;
        this.label = label;
        this.combo = combo;
        this.parent = parent;
        this.contracts = contracts;
        this.panel = panel;
        load();
        if ( !e ) {
            // a leg's choice
            combo.addActionListener( new EnableListener( this ) );
            combo.addFocusListener( new FocusLossListener( this ) );
        }
    }

    /** A change checks the panel's chain again; otherwise the values are loaded again. */
    public void refreshState( boolean changed ) {
        if ( changed ) {
            ComboPanelBase.groupChanged( panel, this );
        } else {
            load();
        }
    }

    void addDependent( ExpiryFieldGroup group ) {
        dependents.add( group );
    }

    ExpiryFieldGroup getParent() {
        return parent;
    }

    JComboBox getCombo() {
        return combo;
    }

    /** The values of the definitions left, keeping the chosen one while it is among them. */
    private void load() {
        // the box is filled without telling its listeners
        java.awt.event.ActionListener[] listeners = combo.getActionListeners();
        for ( java.awt.event.ActionListener l : listeners ) {
            combo.removeActionListener( l );
        }
        Object selected = combo.getSelectedItem();
        Object[] values = contracts.getValues( column );
        combo.removeAllItems();
        combo.addItem( EMPTY );
        boolean kept = false;
        for ( Object value : values ) {
            combo.addItem( value );
            kept |= value.equals( selected );
        }
        combo.setSelectedItem( kept ? selected : EMPTY );
        label.setText( values.length == 1 ? values[0].toString() : "" );
        for ( java.awt.event.ActionListener l : listeners ) {
            combo.addActionListener( l );
        }
    }

    /** Loads the values again after the parent's choice, then the dependents'. */
    void applySelection( Object parentSelection ) {
        load();
        refreshDependents();
    }

    /** The later groups load their values again after this group's choice. */
    void refreshDependents() {
        for ( Object dependent : dependents ) {
            ( (ExpiryFieldGroup) dependent ).applySelection( getSelection() );
        }
    }

    Object getSelection() {
        return combo.getSelectedItem();
    }

    /** The value chosen, "" while none is. */
    String getValue() {
        Object selected = combo.getSelectedItem();
        return selected == null || EMPTY.equals( selected ) ? "" : selected.toString();
    }

    void select( Object value ) {
        combo.setSelectedItem( value );
    }

    /**
     * Keeps this leg's choice apart from the other leg's: when it is blank or the same, it takes
     * the value after the other's (before it with earlier).
     */
    void syncWith( ExpiryFieldGroup other, boolean earlier ) {
        String own = getValue();
        String theirs = other.getValue();
        if ( theirs.length() == 0 || ( own.length() > 0 && !own.equals( theirs ) ) ) {
            return;
        }
        int count = combo.getItemCount();
        int index = -1;
        for ( int i = 0; i < count; i++ ) {
            if ( theirs.equals( combo.getItemAt( i ) ) ) {
                index = i;
            }
        }
        int next = earlier ? index - 1 : index + 1;
        combo.setSelectedItem( index >= 0 && next >= 1 && next < count ? combo.getItemAt( next ) : EMPTY );
    }

    /** The panel checks the chain after this group's change. */
    boolean validate() {
        return panel.validateGroup( "", panel.expiryGroup == null ? "" : panel.expiryGroup.getValue(),
                panel.strikeGroup == null || this == panel.expiryGroup ? "" : panel.strikeGroup.getValue(), this );
    }
}
