package jalrorio;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.borland.jbcl.layout.XYConstraints;

import ji18n.Language;

import jsecdef.SecurityDefinition;

/**
 * The base of the combo editors: the underlying's symbol, exchange, currency, multiplier and
 * trading class over the editor's own controls, the definitions it chooses from, and a message
 * line. A combo is valid when its legs were found; the context's proxy is enabled while it is.
 */
abstract class ComboPanelBase extends JPanel implements ComboEditor
{
    private final ComboEditorContext context;
    private final LegModel contracts;
    private final LegResolver legResolver;
    private ComboLegRow legRow;
    private final JLabel titleLabel = new JLabel();
    private final JLabel messageLabel = new JLabel( " " );
    private JPanel editorPanel;
    private ExpiryFieldGroup[] legGroups;
    private ExpiryFieldGroup primaryGroup;

    JComboBox expiryCombo;
    JComboBox strikeCombo;
    JComboBox buyCombo;
    final JTextField buyField = new JTextField( "1" );
    final JTextField sellField = new JTextField( "1" );
    JLabel buyTitle;
    JLabel sellTitle;
    JLabel sellExpiryLabel;
    ExpiryFieldGroup expiryGroup;
    ExpiryFieldGroup strikeGroup;
    ExpiryFieldGroup buyGroup;

    ComboPanelBase( ComboEditorContext ctx ) {
        super( new BorderLayout() );
        context = ctx;
        contracts = new LegModel( this, ctx.getDefinitions(), ctx.getUnderlyingContract() );
        legResolver = new LegResolver( contracts );
        initTitle();
        ComboLegSpec spec = getLegSpec();
        legRow = new ComboLegRow( contracts, jfix.SecurityType.OPTION, spec.isPrimary(), spec.getExchange(), spec.getMultiplier(),
                spec.getTradingClass(), new jalrorio.strategy.LegStrategy( getTitle() ) );
        initControls();
        add( titleLabel, BorderLayout.NORTH );
        add( editorPanel, BorderLayout.CENTER );
        add( messageLabel, BorderLayout.SOUTH );
        buyField.addActionListener( new EditorListener( this ) );
        sellField.addActionListener( new EditorListener( this ) );
    }

    abstract ComboLegSpec getLegSpec();

    abstract void initTitle();

    abstract void initControls();

    /** Builds the combo from the choices; false when it can't be made. */
    abstract boolean applyChanges();

    public abstract boolean validateGroup( String farSymbol, String midSymbol, String nearSymbol, ExpiryFieldGroup group );

    LegResolver getLegResolver() {
        return legResolver;
    }

    /** The leg of the editor's layout: its exchange, multiplier and trading class. */
    LegView getLegRow() {
        return legRow;
    }

    ComboEditorContext getContext() {
        return context;
    }

    ComboDefinitions getContracts() {
        return contracts;
    }

    JPanel getEditorPanel() {
        return editorPanel;
    }

    void setEditorPanel( JPanel panel ) {
        editorPanel = panel;
    }

    ExpiryFieldGroup[] getLegGroups() {
        return legGroups;
    }

    void setLegGroups( ExpiryFieldGroup[] groups ) {
        legGroups = groups;
    }

    void setPrimaryGroup( ExpiryFieldGroup group ) {
        primaryGroup = group;
    }

    ExpiryFieldGroup getPrimaryGroup() {
        return primaryGroup;
    }

    void setTitle( String first, String second ) {
        titleLabel.setText( first + " " + second );
    }

    String getTitle() {
        return titleLabel.getText();
    }

    String getUnderlying() {
        return context.getSymbol();
    }

    /** The options' multiplier: that of the leg's layout or its definitions, else 100. */
    String getMultiplier() {
        String multiplier = legRow.getMultiplier();
        return multiplier != null && multiplier.trim().length() > 0 ? multiplier.trim() : "100";
    }

    boolean hasSelection( JComboBox box ) {
        Object selected = box.getSelectedItem();
        return selected != null && !ExpiryFieldGroup.EMPTY.equals( selected );
    }

    void showMessage( String text, boolean error ) {
        messageLabel.setText( text );
        messageLabel.setForeground( error ? Color.RED : Color.BLACK );
    }

    String getMessage() {
        return messageLabel.getText();
    }

    /** A combo of two legs was built; otherwise the message says why not. */
    boolean validateCombo() {
        LegBag legs = contracts.getLegs();
        boolean valid = legs != null && legs.size() == 2 && legs.getLeg( 0 ).getDefinition() != legs.getLeg( 1 ).getDefinition();
        showMessage( valid ? legs.getId().toString() : Language.get( "Invalid_combo" ), !valid );
        return valid;
    }

    /**
     * Builds the combo of the choices with the legs' ratios typed; null when it is not valid.
     */
    public LegBag apply() {
        contracts.clearLegs();
        if ( !applyChanges() ) {
            return null;
        }
        LegBag legs = contracts.getLegs();
        legs.getLeg( 0 ).setRatio( ratio( buyField ) );
        legs.getLeg( 1 ).setRatio( ratio( sellField ) );
        return legs;
    }

    private static int ratio( JTextField field ) {
        try {
            return Math.max( 1, Integer.parseInt( field.getText().trim() ) );
        } catch ( NumberFormatException e ) {
            return 1;
        }
    }

    /** A choice changed: the panel narrows the definitions and the later groups load again. */
    static void groupChanged( ComboPanelBase panel, ExpiryFieldGroup group ) {
        panel.contracts.clearLegs();
        group.validate();
        panel.contracts.fireChanged();
        group.refreshDependents();
        jalrorio.proxy.ComboProxy proxy = panel.context.getProxy();
        if ( proxy != null ) {
            proxy.setEnabled( panel.hasSelection( panel.buyCombo ) && panel.legGroups != null && panel.legGroups[1].getValue().length() > 0 );
        }
    }

    private int addControls( String name, String value, int x, int y, int h ) {
        JLabel label = new JLabel( Language.get( name ) );
        editorPanel.add( label, new XYConstraints( x, y, -1, h ) );
        JLabel text = new JLabel( value == null ? "" : value );
        int width = label.getPreferredSize().width + 4;
        editorPanel.add( text, new XYConstraints( x + width, y, -1, h ) );
        return x + width + Math.max( 30, text.getPreferredSize().width ) + 10;
    }

    int addSymbolControls( int x, int y, int h ) {
        return addControls( "Symbol", context.getSymbol(), x, y, h );
    }

    int addExchangeControls( int x, int y, int h ) {
        String exchange = legRow.getExchange();
        return addControls( "Exchange", exchange != null && exchange.length() > 0 ? exchange : context.getExchange(), x, y, h );
    }

    int addCurrencyControls( int x, int y, int h ) {
        return addControls( "Currency", context.getCurrency(), x, y, h );
    }

    int addMultiplierControls( int x, int y, int h ) {
        return addControls( "Multiplier", getMultiplier(), x, y, h );
    }

    int addTradingClassControls( int x, int y, int h ) {
        String tradingClass = legRow.getTradingClass();
        return addControls( "Trading_Class", tradingClass == null || tradingClass.length() == 0 ? context.getSymbol() : tradingClass, x, y, h );
    }
}
