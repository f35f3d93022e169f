/*
 * Filters a Columns collection down to the columns whose header text matches the pattern held by
 * TextMatchFilter; filter() and matches() are the untyped entry points that cast and delegate to
 * the typed methods.
 */
package feature.configure.data_holders.layout;

import jcolumn.Column;
import jcolumn.Columns;

import jutils.Logger;

class ColumnTextFilter extends TextMatchFilter {
   final ConfigFlags outer;

   ColumnTextFilter(final ConfigFlags flags) {
      this.outer = flags;
   }

   /**
    * Null columns never match and an empty pattern matches all others. A quoted pattern must equal
    * the whole header ignoring case, so quoted VOLUME accepts Volume but not Volume Avg, and a
    * failed exact match returns false without trying a substring.
    */
   protected boolean matchesColumn(final Column column) {
      boolean flag = ConfigFlags.shortCircuit;
      if(column == null) {
         return false;
      } else {
         String headerText = this.getPattern();
         if(!flag) {
            if(Logger.isEmpty(headerText)) {
               return true;
            }

            headerText = column.getHeaderText();
         }

         int found = this.isQuoted() ? 1 : 0;
         if(!flag) {
            if(found != 0) {
               found = this.getPattern().equalsIgnoreCase(headerText) ? 1 : 0;
               if(!flag) {
                  if(found != 0) {
                     return true;
                  }

                  found = this.isQuoted() ? 1 : 0;
               }
            } else {
               found = this.isQuoted() ? 1 : 0;
            }
         }

         if(!flag) {
            if(found == 0) {
               // The pattern is already uppercase, so only the header is raised: VOL is found at 0
               // in VOLUME.
               found = headerText.toUpperCase().indexOf(this.getPattern());
               if(flag) {
                  return found != 0;
               }

               if(found >= 0) {
                  return true;
               }
            }

            found = 0;
         }

         return found != 0;
      }
   }

   public Columns filterColumns(final Columns columns) {
      boolean flag = ConfigFlags.shortCircuit;
      Columns filtered = new Columns();

      for(Column column : (Iterable<Column>)columns) {
         boolean shouldAdd = this.matchesColumn(column);
         if(!flag && shouldAdd) {
            filtered.add(column);
         }

         if(flag) {
            break;
         }
      }

      return filtered;
   }

   @Override
   public Object filter(final Object input) {
      return this.filterColumns((Columns)input);
   }

   @Override
   protected boolean matches(final Object column) {
      return this.matchesColumn((Column)column);
   }
}
