/*
 * Base for text filters: setPattern normalises the user's pattern and subclasses read it through
 * getPattern and isQuoted when deciding matches and when building filtered copies.
 */
package feature.configure.data_holders.layout;

public abstract class TextMatchFilter {
   private static final String QUOTE = "\"";
   private boolean quoted;
   private String pattern;

   protected String getPattern() {
      return this.pattern;
   }

   protected boolean isQuoted() {
      return this.quoted;
   }

   protected abstract boolean matches(Object value);

   public abstract Object filter(Object value);

   // A pattern in double quotes is matched exactly, otherwise as a substring.
   public void setPattern(final String pattern) {
      boolean flag = ConfigFlags.shortCircuit;
      String pat = pattern;
      if(!flag) {
         pat = pattern;
         if(pattern != null) {
            pat = pattern.toUpperCase();
         } else {
            pat = "";
         }
      }

      // A lone quote becomes an empty unquoted pattern; otherwise it would both start and end with
      // a quote and substring(1, 0) would throw.
      boolean quoted = "\"".equals(pattern);
      String text = pat;
      if(!flag) {
         if(quoted) {
            text = "";
         }

         quoted = text.startsWith("\"");
      }

      if(!flag) {
         if(!quoted) {
            this.quoted = false;
            this.pattern = text;
            return;
         }

         quoted = text.endsWith("\"");
      }

      int endPos;
      // A leading quote without a closing one still sets quoted: "vol gives VOL, as does "vol".
      if(quoted) {
         endPos = 1;
         endPos = text.length() - endPos;
      } else {
         endPos = text.length();
      }

      text = text.substring(1, endPos);
      this.quoted = true;
      if(flag) {
         this.quoted = false;
      }

      this.pattern = text;
   }
}
