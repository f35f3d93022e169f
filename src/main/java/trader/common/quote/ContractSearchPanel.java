/*
 * Row of contract input fields plus a Go button that turns the entries into a security definition
 * request. onGo validates the fields into a ContractSpec, asks for confirmation, and sends the
 * spec to the application's requester with this panel as the handler. process re-posts each
 * response to the Swing event thread. handleSecDefs then reports no match, applies a single match
 * to the quote panel, or opens a selection dialog whose choice returns through onSecDefSelected.
 * Changing the type selector shows or hides fields and tells the quote panel both the old and the
 * new type.
 */
package trader.common.quote;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;
import jclient.DerivativeDefinition;
import jclient.ErrorCodes;
import jclient.SecDefCallback;
import jclient.SecDefFields;
import jclient.SecDefHandler;

import jfix.ContractSpec;
import jfix.PutCall;
import jfix.SecurityType;

import ji18n.Language;

import jsecdef.SecDefDialog;
import jsecdef.SecDefList;
import jsecdef.SecDefResponse;
import jsecdef.SecDefSelectionHost;
import jsecdef.SecurityDefinition;

import jutils.Logger;

import trader.common.tag.TagButton;
import trader.order.entry.OrderTypeSelector;

public class ContractSearchPanel extends JPanel
                                 implements SecDefHandler, SecDefSelectionHost {

  private final CompleteColumnsTask underlyingField = new CompleteColumnsTask( 5 );
  private final OrderTypeSelector typeSelector = new OrderTypeSelector();
  private final ApplyColumnsTask exchangeField = new ApplyColumnsTask( this, 5 );
  private final CompleteColumnsTask primaryExchangeField = new CompleteColumnsTask( 5 );
  private final CompleteColumnsTask expiryField = new CompleteColumnsTask( 5 );
  private final CompleteColumnsTask strikeField = new CompleteColumnsTask( 2 );
  private final CompleteColumnsTask pcField = new CompleteColumnsTask( 1 );
  private final CompleteColumnsTask currencyField = new CompleteColumnsTask( 3 );

  private final LabeledField underlyingBox = new LabeledField( "Underlying", underlyingField );
  private final LabeledField exchangeBox = new LabeledField( "Exchange", exchangeField );
  private final LabeledField primaryExchangeBox = new LabeledField( "Primary_exchange", primaryExchangeField );
  private final LabeledField typeBox = new LabeledField( "Type", typeSelector );
  private final LabeledField expiryBox = new LabeledField( "Expiry", expiryField );
  private final LabeledField strikeBox = new LabeledField( "Strike", strikeField );
  private final LabeledField pcBox = new LabeledField( "P/C", pcField );
  private final LabeledField currencyBox = new LabeledField( "Currency", currencyField );

  private final TagButton goButton = new TagButton( "Go" );

  private Window window;
  private QuotePanelBase quotePanel;

  /**
   * Last type reported to the quote panel; it starts at NONE, so the first change passes NONE as
   * the old type.
   */
  private SecurityType secType = SecurityType.NONE;

  ContractSearchPanel( Window window, QuotePanelBase quotePanel ) {
    super();

    this.window = window;
    this.quotePanel = quotePanel;

    typeSelector.setDefaultType( SecurityType.getDefault() );

    setLayout( new FlowLayout( FlowLayout.LEFT, 4, 0 ) );
    setBorder( new EmptyBorder( 3, 0, 0, 0 ) );

    // The Go button gets an unlabeled box and takes the exchange field's preferred height, keeping
    // its own preferred width.
    LabeledField goBox = new LabeledField( null, goButton );
    Dimension goSize = new Dimension( goButton.getPreferredSize().width,
      exchangeField.getPreferredSize().height );
    goButton.setPreferredSize( goSize );

    add( underlyingBox );
    add( exchangeBox );
    add( primaryExchangeBox );
    add( typeBox );
    add( expiryBox );
    add( strikeBox );
    add( pcBox );
    add( currencyBox );
    add( goBox );

    typeSelector.addActionListener( new TypeSelectListener(this) );

    goButton.addActionListener( new GoButtonListener(this) );

    // Fields are reset before visibility is computed, because the primary exchange box reads the
    // exchange text, which resetFields sets to SMART.
    resetFields();
    updateFieldVisibility();
  }

  /**
   * Order matters: secType still holds the previous type when applySecType runs and is only
   * updated afterwards, so the panel receives the old and the new type, for example NONE and the
   * newly selected type on the first change.
   */
  protected void onSecTypeChanged() {
    updateFieldVisibility();
    SecurityType type = typeSelector.getSelectedType();
    quotePanel.applySecType( secType, type );
    secType = type;
  }

  /**
   * Clears every input except the exchange, which defaults to SMART, and moves focus back to the
   * underlying field; called at construction and after a contract is applied.
   */
  private void resetFields() {
    underlyingField.setText( null );
    exchangeField.setText( "SMART" );
    primaryExchangeField.setText( null );
    expiryField.setText( null );
    strikeField.setText( null );
    pcField.setText( null );
    currencyField.setText( null );

    underlyingField.requestFocus();
  }

  /**
   * Expiry shows for types with an expiry, strike and put/call together for types with a strike,
   * and currency only for CASH; the primary exchange box follows the exchange text.
   */
  private void updateFieldVisibility() {
    SecurityType secType = typeSelector.getSelectedType();
    updateExchangeVisibility();

    expiryBox.setVisible( secType.hasExpiry() );
    strikeBox.setVisible( secType.hasStrike() );
    pcBox.setVisible( secType.hasStrike() );
    currencyBox.setVisible( secType == SecurityType.CASH );
  }

  private void updateExchangeVisibility() {
    String ex = exchangeField.getText();
    // The comparison is exact and case-sensitive, so any text other than SMART hides the primary
    // exchange box.
    primaryExchangeBox.setVisible( ex.equals( "SMART" ) );
  }

  /**
   * Every validation failure ends in the same generic message and sends nothing; this includes a
   * missing symbol, a missing expiry or exchange, and a strike that does not parse.
   */
  void onGo() {
    try {
      validateAndSubmit();
    }
    catch( Exception ex ) {
      Logger.showMessage( this, Language.get( "Missing_or_invalid" ) );
    }
  }

  /**
   * Builds the spec field by field and throws a bare Exception at the first missing value. The
   * symbol and exchange are always required, the expiry only when the type has one, and the strike
   * and put/call only when the type has a strike.
   */
  private void validateAndSubmit() throws Exception {
    final ClientApplication clientApp = ClientApplication.getInstance();

    ContractSpec sketch = new ContractSpec();

    boolean bSuccess;

    final String underlyingStr = underlyingField.getText();
    sketch.setSymbol( underlyingStr );

    final SecurityType secType = typeSelector.getSelectedType();
    sketch.setSecType( secType );

    bSuccess = !Logger.isEmpty( sketch.getSymbol() );
    if( !bSuccess ) throw new Exception();

    // bSuccess is reused here: it first means the type has an expiry, then after either branch it
    // means the type has a strike, which decides whether strike and put/call are read.
    bSuccess = sketch.getSecType().hasExpiry();
    if( bSuccess ) {
      final String expiryStr = expiryField.getText();
      sketch.setExpiry( expiryStr );

      bSuccess = !Logger.isEmpty( sketch.getExpiry() );
      if( !bSuccess ) throw new Exception();

      bSuccess = sketch.getSecType().hasStrike();
    }
    else
      bSuccess = sketch.getSecType().hasStrike();

    if( bSuccess ) {
      final String strikeStr = strikeField.getText();
      // Empty or non-numeric strike text makes parseFloat throw, and onGo's catch turns that into
      // the invalid-input message.
      final float strikePrice = Float.parseFloat( strikeStr );
      sketch.setStrike( strikePrice );

      final String pcStr = pcField.getText();
      final int putCall = PutCall.parse( pcStr );
      sketch.setRight( PutCall.fromCode( putCall ) );

      final int swap = sketch.getRightCode();
      // A right code of 50 after parsing is rejected as invalid input.
      bSuccess = swap != 50;
      if( !bSuccess ) throw new Exception();

      final String exchangeStr = exchangeField.getText();
      sketch.setExchange( exchangeStr );

      bSuccess = !Logger.isEmpty( sketch.getExchange() );
    }
    else {
      final String exchangeStr = exchangeField.getText();
      sketch.setExchange( exchangeStr );

      bSuccess = !Logger.isEmpty( sketch.getExchange() );
    }

    if( !bSuccess ) throw new Exception();

    // The primary exchange is copied only when the exchange is SMART, the same case in which its
    // box is visible; otherwise any leftover text is ignored.
    if( exchangeField.getText()
        .equals( "SMART" ) ) {
      String primex = primaryExchangeField.getText();
      sketch.setPrimaryExchange( primex );
    }

    bSuccess = ClientApplication.confirmRequest( sketch.getSecType(), sketch.getExchange(), sketch.getSymbol(), this );
    // When confirmRequest returns false, the method returns quietly, with no error message and no
    // request.
    if( !bSuccess ) return;

    clientApp.getSecDefRequester().request( sketch, this );
  }

  @Override
  public void process( final SecDefResponse secDefPack,
                       final ClientApplication clientApp,
                       SecDefCallback callback ) {
    // Handling is moved to the Swing event thread because it updates fields, opens dialogs and
    // changes the quote panel.
    SwingUtilities.invokeLater( new SecDefRunnable( this, secDefPack, clientApp, callback ) );
  }

  /**
   * With zero definitions, shows a not-found message naming the typed underlying and keeps the
   * entered fields. With exactly one, clears the fields and applies the contract built from it.
   * With more than one, opens a dialog whose choice arrives in onSecDefSelected.
   */
  private void handleSecDefs( SecDefResponse secDefPack,
                              ClientApplication clientApp,
                              SecDefCallback callback ) {
    final SecDefList defs = secDefPack.getDefinitions();

    final int numOfDefs = defs.size();
    if( numOfDefs == 0 ) {
      Logger.showMessage( window, Language.format( "RStkSDefReg_Inf", new String[]{ underlyingField.getText() } ) );
      return;
    }

    if( defs.size() == 1 ) {
      resetFields();
      final SecurityDefinition def = (SecurityDefinition) defs.get( 0 );
      ErrorCodes pair = clientApp.getContractFactory().create( def );
      quotePanel.applyContract( pair );
    }
    else {
      final SecDefDialog dialog =
        SecDefDialog.create( null, defs, true, this );
      dialog.show();
    }
  }

  @Override
  public Window getWindow() {
    return window;
  }

  @Override
  public void onSecDefSelected( SecDefFields fields, SecDefList defs, DerivativeDefinition derivDef ) {
    // Only the first definition of the chosen list is applied; an empty selection leaves the
    // fields and the panel unchanged.
    if( defs.size() > 0 ) {
      resetFields();
      final SecurityDefinition def = (SecurityDefinition) defs.get( 0 );
      ErrorCodes pair = ClientApplication.getInstance().getContractFactory().create( def );
      quotePanel.applyContract( pair );
    }
  }

  public void focusUnderlying() {
    underlyingField.requestFocus();
  }

  // Lets the Swing runnable reach the private result handler.
  static void dispatchSecDefs( ContractSearchPanel panel,
                               SecDefResponse secDefPack,
                               ClientApplication clientApp,
                               SecDefCallback callback ) {
    panel.handleSecDefs( secDefPack, clientApp, callback );
  }

  // Lets the exchange field refresh the primary exchange box.
  static void refreshPrimaryExchange( ContractSearchPanel panel ) {
    panel.updateExchangeVisibility();
  }

}
