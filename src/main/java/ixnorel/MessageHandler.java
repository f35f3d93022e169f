/*
 * Base for handlers of incoming messages on one connection: createHandler picks a subclass by
 * numeric type, and the subclass supplies the reading, validation and processing steps. The final
 * methods wrap those steps with level-5 logging and turn parsing failures into MessageException;
 * readAndProcess fixes their order and processing is skipped once the client is shutting down.
 * Helpers parse tokens from a text form or fields from a MessageStream, giving absent values a
 * default of zero, a space, null or the type's MAX_VALUE. isExcludedType judges a handler class by
 * the connection status.
 */
package ixnorel;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import ibgconnect.ConnectStatus;

import jclient.ClientApplication;
import jclient.ContractDescriptor;
import jclient.ErrorCodes;

import jfix.SecurityType;

import jutils.Logger;

public abstract class MessageHandler {

   /**
    * One static reader serves every instance and the static readStaticInt.
    */
   private static final FieldReader fieldReader = new FieldReaderImpl();
   /**
    * Holds -1 until a subclass sets it; send and processMessage(ErrorCodes) hand this value to the
    * connection.
    */
   private int lastResult = -1;
   private int messageType;

   protected static final String COMBO_CODE = "CMBLGS";
   protected final Connection connection;
   /**
    * Filled by parseHeader and by subclasses, checked by validateContractFields and
    * validateCommon, and returned by getActualDescriptor.
    */
   protected final ContractDescriptor reqDesc = new ContractDescriptor();

   int getLastResult() {
      return lastResult;
   }

   public int getMessageType() {
      return messageType;
   }

   protected void setLastResult(int lastResult) {
      this.lastResult = lastResult;
   }

   protected void setMessageType(int type) {
      messageType = type;
   }

   protected static ClientApplication getClient() {
      return ClientApplication.getInstance();
   }

   MessageHandler(final Connection connection) {
      this.connection = connection;
   }

   /**
    * Reads the message fields from the given values.
    */
   protected abstract void readFields(final int protocol,
                                      final String config,
                                      final String logon,
                                      final String logoff) throws Exception;

   /**
    * Reads the message fields from the stream.
    *
    * @param stream - the message stream.
    */
   protected abstract void readMessage(final MessageStream stream) throws Exception;

   /**
    * Returns a vector of the message fields for logging.
    */
   protected abstract Vector getFields();

   /**
    * Validate the message.
    */
   protected abstract void validate() throws ValidationException;

   /**
    * Process the message once it has been read.
    */
   protected abstract void onProcess() throws ProcessingException;

   /**
    * Provides a complete description of the message instance.
    */
   protected String describe() {
      // toString delegates here, so logFields logs whatever DescriptionBuilder produces for this
      // handler.
      return new DescriptionBuilder(this).toString();
   }

   /** The contract the request names, as it is looked up and subscribed. */
   protected ContractDescriptor getActualDescriptor() {
      return reqDesc;
   }

   /** Whether the request may ask for a snapshot instead of a stream. */
   public boolean supportsSnapshot() {
      return false;
   }

   protected boolean isSnapshot() {
      return false;
   }

   /**
    * Reads the head of the text form: symbol, security type and exchange.
    */
   protected void parseHeader(final StringTokenizer tokens, final String action) {
      // Tokens are taken in fixed order; a missing or blank token comes back from nextToken as
      // null, which then reaches the descriptor setter or SecurityType.parse.
      reqDesc.setSymbol(nextToken(tokens));
      reqDesc.setSecType(SecurityType.parse(nextToken(tokens)));
      reqDesc.setExchange(nextToken(tokens));
   }

   /**
    * A contract named by its fields needs a symbol and a known security type.
    */
   protected void validateContractFields() throws ValidationException {
      // The symbol is checked first, so a request with neither a symbol nor a valid type reports
      // the missing symbol.
      if (Logger.isEmpty(reqDesc.getSymbol())) {
         throw new ValidationException("Please enter a symbol");
      }
      if (reqDesc.getSecType() == SecurityType.NONE) {
         throw new ValidationException("Invalid security type");
      }
   }

   /**
    * The names of the contract must be plain characters.
    */
   protected void validateCommon() throws ValidationException {
      // Both the symbol and the local symbol must pass; an empty or null name counts as valid in
      // isValidName.
      if (!isValidName(reqDesc.getSymbol()) || !isValidName(reqDesc.getLocalSymbol())) {
         throw new ValidationException("Invalid characters in the contract's name");
      }
   }

   /**
    * Reads the combo extension of a market data request: the number of its values, then each
    * tag and value. Values need a combo to go with; true when there are any.
    */
   protected boolean readComboExtension(final MessageStream stream, final ExtendedCombo combo)
         throws IOException, NumberFormatException {
      // A missing count field reads as 0, so no pairs are consumed and false is returned; a count
      // of 2 consumes four more fields, tag and value alternately, and returns true.
      final int count = readIntField(stream);
      for (int i = 0; i < count; i++) {
         readField(stream);
         readField(stream);
      }
      return count > 0;
   }

   public void send(CompletionLatch latch) {
      connection.send(getLastResult(), latch);
   }

   /** The contract of the request was found: its market data subscription starts on it. */
   public void processMessage(ErrorCodes result) {
      connection.startSubscription(getLastResult(), result);
   }

   final void logFields() {

      try {
         // Fields are described only when the logger level is at least 5; any exception while
         // describing is caught, so logging never stops readAndProcess.
         if (connection.getLogger().getLevel() >=
             5) {

            logMessage(toString(), 5);

            final Vector fields = getFields();
            if (fields != null) {
               final String formatted =
                     VectorFormatter.format(fields);
               logMessage(formatted, 5);
            }
         }

      } catch (Exception ex) {
         // If logging the failure itself fails, the error goes to Logger.report instead and is not
         // rethrown.
         try {
            logError("Logging Exception: ", ex,
                     5);
         } catch (Exception ebe) {
            Logger.report(ebe);
         }
      }
   }

   final void readAndProcess(final int protocol,
                             final String config,
                             final String logon,
                             final String logoff)
         throws MessageException, ValidationException, ProcessingException {

      // Each step throws on failure, so a message that cannot be read is never validated and an
      // invalid one is never processed.
      readMessageFields(protocol, config, logon, logoff);

      logFields();
      validateMessage();
      processMessage();
   }

   final void readMessageFields(final int protocol,
                                final String config,
                                final String logon,
                                final String logoff)
         throws MessageException {

      logMessage("Started reading message:", 5);

      try {
         readFields(protocol, config, logon, logoff);

      } catch (NumberFormatException nfe) {
         throw new MessageException("Unable format field - ", nfe);

      } catch (Exception ex) {
         throw new MessageException(ex.getMessage(), ex);
      }

      logMessage("Finished reading message:", 5);
   }

   final void readStream(final MessageStream stream)
         throws MessageException {

      logMessage("Started reading message:", 5);

      try {
         readMessage(stream);

      } catch (EOFException eofe) {
         throw new MessageException(
               "Attempted read beyond end of socket stream - ", eofe);

      } catch (IOException ioe) {
         throw new MessageException("Socket I/O error - ", ioe);

      } catch (NumberFormatException nfe) {
         throw new MessageException("Unable format field - ", nfe);

      } catch (Exception ex) {
         throw new MessageException(ex.getMessage(), ex);
      }

      logMessage("Finished reading message:", 5);
   }

   final void validateMessage() throws ValidationException {

      logMessage("Start validating message:", 5);
      validate();
      logMessage("Finished validating message:", 5);
   }

   final void processMessage() throws ProcessingException {

      // During client shutdown onProcess is skipped silently, without an exception or a log line.
      final boolean isShutdown = getClient().isShutdown();
      if (!isShutdown) {
         logMessage("Started processing message:", 5);
         onProcess();
         logMessage("Finished processing message:", 5);
      }
   }

   @Override
   public String toString() {
      return describe();
   }

   final void logMessage(final String msg, final int level) {
      logError(msg, null, level);
   }

   final void logError(final String msg, final Throwable ex, final int level) {

      connection.logError(msg, ex, level);
   }

   static MessageHandler createHandler(final int type, final Connection connection) {

      // The entry is recorded before the type is known; for an unknown type it gains an extra line
      // and is passed to discard.
      final LogEntry entry = new LogEntry("Handling incoming " +
                                          MessageTypes.nameOf(type) +
                                          " message.");

      connection.getLogger().record(entry);

      // Types 27 to 35, 37 to 39, 41 to 48, below 1 and above 60 reach the default and yield null,
      // so callers must handle null; 56 and 57 share one handler class.
      switch (type) {
         case 1:
            return new Type1Handler(connection);

         case 2:
            return new Type2Handler(connection);

         case 3:
            return new ApplyFiltersTask(connection);

         case 4:
            return new ItemEntry(connection);

         case 5:
            return new ColumnNode(connection);

         case 6:
            return new Type6Handler(connection);

         case 7:
            return new ChartRequest(connection);

         case 8:
            return new Type8Handler(connection);

         case 9:
            return new Type9Handler(connection);

         case 10:
            return new Type10Handler(connection);

         case 11:
            return new Type11Handler(connection);

         case 12:
            return new Type12Handler(connection);

         case 13:
            return new Type13Handler(connection);

         case 14:
            return new Type14Handler(connection);

         case 15:
            return new DisplayEntry(connection);

         case 16:
            return new CorporateHotkeyEntry(connection);

         case 17:
            return new Type17Handler(connection);

         case 18:
            return new Type18Handler(connection);

         case 19:
            return new Type19Handler(connection);

         case 20:
            return new Type20Handler(connection);

         case 21:
            return new SummaryDialog(connection);

         case 22:
            return new Type22Handler(connection);

         case 23:
            return new Type23Handler(connection);

         case 24:
            return new Type24Handler(connection);

         case 25:
            return new Type25Handler(connection);

         case 26:
            return new QuoteEntry(connection);

         case 36:
            return new AccountEntry(connection);

         case 40:
            return new ZoneEntry(connection);

         case 49:
            return new Type49Handler(connection);

         case 50:
            return new Type50Handler(connection);

         case 51:
            return new Type51Handler(connection);

         case 52:
            return new Type52Handler(connection);

         case 53:
            return new Type53Handler(connection);

         case 54:
            return new Type54Handler(connection);

         case 55:
            return new Type55Handler(connection);

         case 56:
            return new Type56And57Handler(connection);

         case 57:
            return new Type56And57Handler(connection);

         case 58:
            return new ApplyColumnsTask(connection);

         case 59:
            return new Type59Handler(connection);

         case 60:
            return new Type60Handler(connection);

         default:
            logInvalidRequest(type, connection, entry);
            return null;
      }
   }

   private static void logInvalidRequest(final int type,
                                         final Connection connection,
                                         final LogEntry entry) {

      entry.add("Invalid incoming request type - " + type);
      connection.getLogger().discard(entry);
   }

   public boolean matchesRequest(String request, SecurityType type) {

      // "place2" must match exactly while "req2" ignores case, and either needs a combo leg type:
      // "REQ2" with such a type gives true, "PLACE2" gives false.
      return (request.equals("place2") ||
              request.equalsIgnoreCase("req2")) && type.isComboLeg();
   }

   boolean isSpecialType() {

      // getClass gives the runtime subclass, so the check judges the concrete handler, not this
      // base class.
      final Class type = getClass();
      return isExcludedType(type);
   }

   public static boolean isType6HandlerExcluded() {
      final Class type = Type6Handler.class;
      return isExcludedType(type);
   }

   static boolean isExcludedType(final Class type) {

      // While connected every class is accepted, whatever the rules below say.
      if (ConnectStatus.isConnected()) {
         return true;
      }

      // Not connected: these types are rejected.
      if ((type == QuoteEntry.class) ||
          (type == AccountEntry.class) ||
          (type == ZoneEntry.class) ||
          (type == SummaryDialog.class)) {
         return false;
      }

      // Known types depend on availability, all others pass.
      if (isKnownType(type)) {
         return ConnectStatus.isAvailable();
      }

      return true;
   }

   private static boolean isKnownType(final Class type) {

      // Compares class objects for identity, so subclasses of these classes do not count as known.
      return
            (type == CalendarHotkeyEntry.class) ||
            (type == ItemEntry.class) ||
            (type == ApplyColumnsTask.class) ||
            (type == ApplyFiltersTask.class) ||
            (type == CorporateHotkeyEntry.class) ||
            (type == DisplayEntry.class) ||
            (type == ColumnNode.class) ||
            (type == MarketEntry.class) ||
            (type == ChartRequest.class) ||
            (type == GridEntry.class);
   }

   protected String nextToken(final StringTokenizer tokens) {
      return nextNonBlankToken(tokens, true);
   }

   /**
    * With expand true, a blank token becomes null; every non-blank token has each literal
    * "uNdErScOrE" replaced by an underscore, so "AuNdErScOrEB" becomes "A_B".
    */
   private String nextNonBlankToken(final StringTokenizer tokens, final boolean expand) {

      String token = null;

      if (tokens.hasMoreElements()) {

         token = tokens.nextToken();

         if (expand && LazyPanel.isBlank(token)) {
            token = null;
         }
      }

      if ((token == null) || LazyPanel.isBlank(token)) {
         return token;
      }

      return token.replaceAll("uNdErScOrE", "_");
   }

   /**
    * Bytes are read one at a time until a zero byte; end of stream before it throws EOFException,
    * and an empty token becomes null.
    */
   private static String readNullTerminatedStream(final InputStream stream) throws IOException {

      String token = null;

      final StringBuffer buffer = new StringBuffer();

      int read;
      while (true) {

         if ((read = stream.read()) < 0) {
            throw new EOFException();
         }
         final byte b = (byte) read;
         if (b == 0) {
            break;
         }

         // The byte is signed, so values 128 to 255 become chars U+FF80 to U+FFFF, which
         // isValidName rejects.
         buffer.append((char) b);
      }

      token = buffer.toString();

      if (token.length() == 0) {
         token = null;
      }

      return token;
   }

   private static String readNullTerminated(final MessageStream stream) throws IOException {

      String token = null;

      // The capacity of 20 is only a sizing hint; longer fields grow the buffer.
      final StringBuilder buffer = new StringBuilder(20);

      int read;
      while (true) {

         if ((read = stream.readByte()) < 0) {
            throw new EOFException();
         }
         final byte b = (byte) read;
         if (b == 0) {
            break;
         }

         buffer.append((char) b);
      }

      token = buffer.toString();

      if (token.length() == 0) {
         token = null;
      }

      return token;
   }

   protected boolean isValidName(final String name) {

      boolean isValid;

      // The assignment inside the condition makes empty or null names valid at once.
      if (isValid = Logger.isEmpty(name)) {
         return true;
      }

      int index = 0;
      for (; index < name.length(); ++index) {

         if (name.charAt(index) >= 128) {
            break;
         }
      }

      isValid = (index == name.length());
      return isValid;
   }

   protected final int nextInt(final StringTokenizer tokens)
         throws IOException, NumberFormatException {

      String s = nextToken(tokens);

      // A missing token gives 0 here, unlike nextIntOrMax, which gives Integer.MAX_VALUE.
      if (s == null) {
         return 0;
      }
      return Integer.parseInt(s);
   }

   protected final int nextIntOrMax(final StringTokenizer tokens)
         throws IOException, NumberFormatException {

      String token = nextToken(tokens);

      int value;
      if (token == null) {
         value = Integer.MAX_VALUE;
      } else {
         value = Integer.parseInt(token);
      }

      // Negative values are treated as unset: "-1" becomes Integer.MAX_VALUE, and a missing token
      // does too.
      if (value < 0) {
         value = Integer.MAX_VALUE;
      }

      return value;
   }

   protected final long nextLong(final StringTokenizer tokens)
         throws IOException, NumberFormatException {

      String token = nextToken(tokens);

      long value;
      if (token == null) {
         value = Long.MAX_VALUE;
      } else {
         value = Long.parseLong(token);
      }

      // Same rule for longs: a negative or missing value becomes Long.MAX_VALUE.
      if (value < 0) {
         value = Long.MAX_VALUE;
      }

      return value;
   }

   protected final double nextDouble(final StringTokenizer tokens)
         throws IOException, NumberFormatException {

      String token = nextToken(tokens);

      // A missing token gives Double.MAX_VALUE, but negative values pass through unchanged, unlike
      // nextDoubleOrMax.
      if (token == null) {
         return Double.MAX_VALUE;
      }

      return Double.parseDouble(token);
   }

   protected final double nextDoubleOrMax(final StringTokenizer tokens)
         throws IOException, NumberFormatException {

      String token = nextToken(tokens);

      double value;
      if (token == null) {
         value = Double.MAX_VALUE;
      } else {
         value = Double.parseDouble(token);
      }

      // -0.0 is not less than 0.0, so it is kept; -1.5 becomes Double.MAX_VALUE.
      if (value < 0.0) {
         value = Double.MAX_VALUE;
      }

      return value;
   }

   public final String readField(final MessageStream stream) throws IOException {
      // A null from the reader passes through to the caller unchanged.
      return fieldReader.read(stream);
   }

   protected final String readUpperField(final MessageStream stream) throws IOException {
      final String field = fieldReader.read(stream);
      if (field == null) {
         return field;
      }
      // Uses the default locale's upper-case rules.
      return field.toUpperCase();
   }

   public final int readIntField(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      // A missing field gives 0; readIntFieldOrMax gives Integer.MAX_VALUE instead but keeps
      // negatives, while readIntFieldOrMaxLimit also maps negatives to Integer.MAX_VALUE.
      if (field == null) {
         return 0;
      }
      return Integer.parseInt(field);
   }

   protected final long readLongField(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      if (field == null) {
         return 0;
      }
      return Long.parseLong(field);
   }

   protected final int readIntFieldOrMax(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      if (field == null) {
         return Integer.MAX_VALUE;
      }
      return Integer.parseInt(field);
   }

   protected final int readIntFieldOrMaxLimit(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      int value;
      if (field == null) {
         value = Integer.MAX_VALUE;
      } else {
         value = Integer.parseInt(field);
      }

      if (value < 0) {
         value = Integer.MAX_VALUE;
      }

      return value;
   }

   protected final long readLongFieldOrMax(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      long value;
      if (field == null) {
         value = Long.MAX_VALUE;
      } else {
         value = Long.parseLong(field);
      }

      // A negative or missing value becomes Long.MAX_VALUE, so "-5" reads as Long.MAX_VALUE.
      if (value < 0) {
         value = Long.MAX_VALUE;
      }

      return value;
   }

   protected final double readDoubleField(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      if (field == null) {
         return 0;
      }
      return Double.parseDouble(field);
   }

   protected final double readDoubleFieldOrMax(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      // Negative values are kept here; readDoubleFieldOrMaxLimit below maps them to
      // Double.MAX_VALUE.
      if (field == null) {
         return Double.MAX_VALUE;
      }
      return Double.parseDouble(field);
   }

   protected final double readDoubleFieldOrMaxLimit(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      double value;
      if (field == null) {
         value = Double.MAX_VALUE;
      } else {
         value = Double.parseDouble(field);
      }

      if (value < 0) {
         value = Double.MAX_VALUE;
      }

      return value;
   }

   protected final char readCharField(final MessageStream stream) throws IOException {

      final String field = fieldReader.read(stream);

      // A missing field gives a space; otherwise only the first character is kept, so "BUY" yields
      // 'B'.
      if (field == null) {
         return ' ';
      }
      return field.charAt(0);
   }

   protected final char readUpperCharField(final MessageStream stream) throws IOException {

      final String field = fieldReader.read(stream);

      if (field == null) {
         return ' ';
      }
      // Upper-cases the whole field before taking its first character, so "sell" yields 'S'.
      return field.toUpperCase().charAt(0);
   }

   protected final boolean readBoolField(final MessageStream stream)
         throws IOException, NumberFormatException {
      // Any nonzero integer is true, so "2" reads as true and a missing field, read as 0, as
      // false.
      return (readIntField(stream) == 0) ? false : true;
   }

   /**
    * Same parsing as readIntField, but static, so it needs no handler instance.
    */
   public static int readStaticInt(final MessageStream stream)
         throws IOException, NumberFormatException {

      final String field = fieldReader.read(stream);

      if (field == null) {
         return 0;
      }
      return Integer.parseInt(field);
   }

   static String readStringField(final MessageStream stream) throws IOException {
      // Reads bytes directly up to a zero byte instead of going through the shared field reader.
      return readNullTerminated(stream);
   }
}
