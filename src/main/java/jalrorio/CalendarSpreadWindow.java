package jalrorio;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import jclient.ErrorCodes;

import ji18n.Language;

/**
 * The calendar spread editor of an underlying in a window of its own: choose the right, the
 * strike and the expiries bought and sold; Add makes the combo and hands it on (to the quote
 * monitor).
 */
public class CalendarSpreadWindow extends JFrame
{
    /** Takes the combo the window made. */
    public interface Target {
        void take( ErrorCodes combo );
    }

    private final ComboEditorPanel panel;
    private final JButton add = new JButton( Language.get( "Add" ) );
    private ErrorCodes combo;

    public CalendarSpreadWindow( ErrorCodes underlying, List definitions, final Target target ) {
        super( "Calendar Spread - " + underlying.getSymbol() );
        setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        ComboEditorContext context = new ComboEditorContext( underlying, definitions );
        panel = new ComboEditorPanel( context );
        add.setEnabled( false );
        context.getProxy().addListener( new Runnable() {
            public void run() {
                add.setEnabled( panel.getContext().getProxy().isEnabled() );
            }
        } );
        add.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                ErrorCodes made = make();
                if ( made != null && target != null ) {
                    target.take( made );
                }
            }
        } );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        buttons.add( add );
        getContentPane().setLayout( new BorderLayout() );
        getContentPane().add( panel, BorderLayout.CENTER );
        getContentPane().add( buttons, BorderLayout.SOUTH );
        setSize( 640, 220 );
    }

    /** The combo of the choices, or null (the panel's message says why). */
    public ErrorCodes make() {
        LegBag legs = panel.apply();
        combo = null;
        if ( legs != null ) {
            legs.resolve( false, false, new trader.common.data.StringListener() {
                public void onContract( ErrorCodes contract ) {
                    contract.setExchange( panel.getContext().getExchange() );
                    combo = contract;
                }

                public void handleString( String text ) {
                    panel.showMessage( text, true );
                }
            } );
        }
        return combo;
    }

    public ComboEditorPanel getPanel() {
        return panel;
    }

    public JButton getAddButton() {
        return add;
    }

    /** Chooses the right, strike and expiries as the user does. */
    public void choose( String right, String strike, String buyExpiry, String sellExpiry ) {
        panel.expiryCombo.setSelectedItem( right );
        panel.strikeCombo.setSelectedItem( strike );
        panel.buyCombo.setSelectedItem( buyExpiry );
        panel.sellCombo.setSelectedItem( sellExpiry );
    }

    /** The values offered for the right, strike, and buy expiry, as shown. */
    public Object[] offered( int which ) {
        javax.swing.JComboBox box = which == 0 ? panel.expiryCombo : which == 1 ? panel.strikeCombo : which == 2 ? panel.buyCombo : panel.sellCombo;
        Object[] values = new Object[box.getItemCount()];
        for ( int i = 0; i < values.length; i++ ) {
            values[i] = box.getItemAt( i );
        }
        return values;
    }

    public String getMessage() {
        return panel.getMessage();
    }
}
