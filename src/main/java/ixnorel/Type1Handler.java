package ixnorel;

import java.util.StringTokenizer;
import java.util.Vector;

import jclient.ErrorCodes;

import jfix.LegAction;
import jfix.SecurityType;

import jsecdef.SecurityDefinition;

import jutils.Logger;

/**
 * A market data request: version, request id, then the contract (conid from version 9, symbol,
 * type, expiry, strike, right, multiplier from 5, exchange, primary exchange from 4, currency,
 * local symbol from 2, combo legs from 3), the generic tick list from 6 and the snapshot flag
 * from 7. The ticks of the contract go back under the request id.
 */
class Type1Handler extends MessageHandler {
   private static final int MAX_VERSION = 9;

   private final SecurityDefinition contract = new SecurityDefinition();
   private String secType;
   private String localSymbol;
   private String primaryExchange;
   private ExtendedCombo comboLegs;
   private String genericTicks;
   private boolean snapshot;

   Type1Handler(Connection connection) {
      super(connection);
   }

   @Override
   protected void readFields(int id, String request, String action, String ticks) throws Exception {
      // the text form: symbol_type_exchange_currency
      setLastResult(id);
      genericTicks = ticks;
      StringTokenizer tokens = new StringTokenizer(request, "_");
      contract.setSymbol(upper(nextToken(tokens)));
      secType = upper(nextToken(tokens));
      contract.setExchange(upper(nextToken(tokens)));
      contract.setCurrency(upper(nextToken(tokens)));
   }

   @Override
   protected void readMessage(MessageStream stream) throws Exception {
      setMessageType(readIntField(stream));
      setLastResult(readIntField(stream));
      int version = getMessageType();
      if (version > MAX_VERSION) {
         throw new Exception("Unsupported market data request version " + version);
      }
      if (version >= 9) {
         contract.setConid(readIntField(stream));
      }
      contract.setSymbol(readUpperField(stream));
      secType = readUpperField(stream);
      contract.setExpiry(readField(stream));
      contract.setStrike(readDoubleField(stream));
      contract.setRight(readCharField(stream));
      if (version >= 5) {
         contract.setMultiplier(readField(stream));
      }
      contract.setExchange(readUpperField(stream));
      if (version >= 4) {
         primaryExchange = readUpperField(stream);
      }
      contract.setCurrency(readUpperField(stream));
      if (version >= 2) {
         localSymbol = readUpperField(stream);
      }
      if (version >= 3 && SecurityType.COMBO.equals(SecurityType.parse(secType))) {
         int count = readIntField(stream);
         for (int i = 1; i <= count; i++) {
            if (i == 1) {
               comboLegs = new ExtendedCombo();
            }
            ComboLeg leg = new ComboLeg();
            leg.setConid(readIntField(stream));
            leg.setRatio(readIntField(stream));
            leg.setAction(LegAction.parse(readField(stream)));
            leg.setExchange(readField(stream));
            comboLegs.addLeg(leg);
         }
      }
      if (version >= 8) {
         // the combo extension: the number of its values, none served here
         int extension = readIntField(stream);
         if (extension != 0) {
            throw new Exception("Unsupported combo extension of " + extension + " values");
         }
      }
      if (version >= 6) {
         genericTicks = readField(stream);
      }
      if (version >= 7) {
         snapshot = readBoolField(stream);
      }
   }

   @Override
   protected Vector getFields() {
      Vector fields = new Vector();
      fields.add(Integer.toString(getMessageType()));
      fields.add(Integer.toString(getLastResult()));
      fields.add(contract.getSymbol());
      fields.add(secType);
      fields.add(contract.getExchange());
      fields.add(contract.getCurrency());
      fields.add(localSymbol);
      if (comboLegs != null) {
         fields.add(comboLegs.toString());
      }
      fields.add(genericTicks);
      fields.add(String.valueOf(snapshot));
      return fields;
   }

   @Override
   protected void validate() throws ValidationException {
      if (Logger.isEmpty(contract.getExchange())) {
         throw new ValidationException("Please enter exchange");
      }
      if (Logger.isEmpty(contract.getSymbol()) && contract.getConid() <= 0) {
         throw new ValidationException("Please enter a symbol or a contract id");
      }
      SecurityType type = SecurityType.parse(secType);
      if (type == SecurityType.NONE) {
         throw new ValidationException("Invalid security type " + secType);
      }
      contract.setSecType(type);
      if (type == SecurityType.COMBO) {
         if (comboLegs == null) {
            throw new ValidationException(Messages.MISSING_COMBO_LEGS);
         }
         try {
            comboLegs.validate();
         } catch (ComboValidationException e) {
            throw new ValidationException(e.getMessage());
         }
      }
      if (connection.isRequestActive(getLastResult())) {
         throw new ValidationException(Messages.REQUEST_ACTIVE);
      }
   }

   @Override
   protected void onProcess() throws ProcessingException {
      if (contract.getSecType() == SecurityType.COMBO) {
         throw new ProcessingException("Market data of a combo is not served by this server");
      }
      ErrorCodes codes = new ErrorCodes();
      codes.setDefinition(contract);
      codes.setSymbol(contract.getSymbol());
      codes.setSecurityType(contract.getSecType());
      connection.subscribe(getLastResult(), codes, snapshot);
      logMessage("Requested market data.", 4);
   }

   @Override
   protected String describe() {
      return new DescriptionBuilder(this).add("id", getLastResult()).add("contract", contract.getSymbol() + " " + secType + " " + contract.getExchange()).add("snapshot", snapshot).toString();
   }

   private static String upper(String s) {
      return s == null ? null : s.toUpperCase();
   }
}
