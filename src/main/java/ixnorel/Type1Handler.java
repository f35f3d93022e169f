package ixnorel;

import java.util.StringTokenizer;
import java.util.Vector;

import jclient.ErrorCodes;

import jfix.LegAction;
import jfix.OptionRight;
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
      StringTokenizer tokens = new StringTokenizer(LazyPanel.normalize(request), "_");
      parseHeader(tokens, action);
      reqDesc.setCurrency(upper(nextToken(tokens)));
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
         reqDesc.setConid(readIntField(stream));
      }
      reqDesc.setSymbol(readUpperField(stream));
      reqDesc.setSecType(SecurityType.parse(readUpperField(stream)));
      reqDesc.setExpiry(readField(stream));
      reqDesc.setStrike(readDoubleField(stream));
      reqDesc.setRight(OptionRight.fromCode(readCharField(stream)));
      if (version >= 5) {
         reqDesc.setMultiplier(readField(stream));
      }
      reqDesc.setExchange(readUpperField(stream));
      if (version >= 4) {
         reqDesc.setPrimaryExchange(readUpperField(stream));
      }
      reqDesc.setCurrency(readUpperField(stream));
      if (version >= 2) {
         reqDesc.setLocalSymbol(readUpperField(stream));
      }
      if (version >= 3 && SecurityType.COMBO.equals(reqDesc.getSecType())) {
         int count = readIntField(stream);
         for (int i = 1; i <= count; i++) {
            if (i == 1) {
               comboLegs = new ExtendedCombo();
            }
            ComboLeg leg = new ComboLeg();
            try {
               leg.setConid(readIntField(stream));
               leg.setRatio(readIntField(stream));
               leg.setAction(LegAction.parse(readField(stream)));
               leg.setExchange(readField(stream));
               comboLegs.addLeg(leg);
            } catch (Exception e) {
               throw new InvalidRequestException(Messages.INVALID_COMBO_LEG.format(trader.common.tag.DateTimeTags.LEG, i));
            }
         }
      }
      boolean needsCombo = false;
      if (version >= 8) {
         needsCombo = readComboExtension(stream, comboLegs);
      }
      if (version >= 6) {
         genericTicks = readField(stream);
      }
      if (version >= 7) {
         snapshot = readBoolField(stream);
      }
      if (needsCombo && comboLegs == null) {
         throw new InvalidRequestException(Messages.MISSING_COMBO);
      }
   }

   @Override
   protected Vector getFields() {
      Vector fields = new Vector();
      fields.add(Integer.toString(getMessageType()));
      fields.add(Integer.toString(getLastResult()));
      fields.add(reqDesc.getSymbol());
      fields.add(reqDesc.getSecType());
      fields.add(reqDesc.getExchange());
      fields.add(reqDesc.getCurrency());
      fields.add(reqDesc.getLocalSymbol());
      if (comboLegs != null) {
         fields.add(comboLegs.toString());
      }
      fields.add(genericTicks);
      fields.add(String.valueOf(snapshot));
      return fields;
   }

   @Override
   protected void validate() throws ValidationException {
      if (Logger.isEmpty(reqDesc.getExchange())) {
         throw new ValidationException("Please enter exchange");
      }
      if (!reqDesc.hasConid() || SecurityType.COMBO.equals(reqDesc.getSecType())) {
         validateContractFields();
      }
      validateCommon();
      if (SecurityType.COMBO.equals(reqDesc.getSecType())) {
         if (comboLegs == null) {
            throw new ValidationException(Messages.MISSING_COMBO_LEGS);
         }
         comboLegs.validate();
      }
      if (connection.isRequestActive(getLastResult())) {
         throw new ValidationException(Messages.REQUEST_ACTIVE);
      }
   }

   @Override
   protected void onProcess() throws ProcessingException {
      if (reqDesc.getSecType() == SecurityType.COMBO) {
         throw new ProcessingException("Market data of a combo is not served by this server");
      }
      SecurityDefinition contract = new SecurityDefinition();
      contract.setConid(reqDesc.getConid());
      contract.setSymbol(reqDesc.getSymbol());
      contract.setSecType(reqDesc.getSecType());
      contract.setExpiry(reqDesc.getExpiry());
      contract.setStrike(reqDesc.getStrike());
      contract.setRight(reqDesc.getRight().getCode());
      contract.setMultiplier(reqDesc.getMultiplier());
      contract.setExchange(reqDesc.getExchange());
      contract.setCurrency(reqDesc.getCurrency());
      ErrorCodes codes = new ErrorCodes();
      codes.setDefinition(contract);
      codes.setSymbol(reqDesc.getSymbol());
      codes.setSecurityType(reqDesc.getSecType());
      connection.subscribe(getLastResult(), codes, snapshot);
      logMessage("Requested market data.", 4);
   }

   @Override
   protected String describe() {
      return new DescriptionBuilder(this).add("id", getLastResult()).add("contract", reqDesc).add("snapshot", snapshot).toString();
   }

   private static String upper(String s) {
      return s == null ? null : s.toUpperCase();
   }
}
