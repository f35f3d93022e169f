package jalrorio;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that shows the legs of the current combo, one row each.
 */
public class LegEditor extends JPanel implements LegTable, ComboRefresher {

    private LegBag legs;

    public LegEditor() {
        super( new GridLayout( 0, 1 ) );
    }

    /** Applies the edited values: the panel is rebuilt from its bag. */
    public static void apply( LegEditor editor ) {
        editor.refresh();
    }

    public LegBag getLegs() {
        return legs;
    }

    public void setLegs( LegBag legs ) {
        this.legs = legs;
        refresh();
    }

    /** The legs are shown again when the view gains the focus. */
    public void onFocusGained() {
        refresh();
    }

    public void refresh() {
        removeAll();
        if ( legs != null ) {
            for ( ContractRecord leg : (Iterable<ContractRecord>) legs ) {
                add( new JLabel( leg.toString() ) );
            }
        }
        revalidate();
        repaint();
    }
}
