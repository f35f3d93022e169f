/*
 * Filters a FilterList down to the filters whose display text matches the pattern held by
 * TextMatchFilter, using the same rules as column header matching; filter() and matches() cast
 * their arguments and delegate to the typed methods.
 */
package feature.configure.data_holders.layout;

import jutils.Logger;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;

class FilterListTextFilter extends TextMatchFilter {
   final FilterConfigPanel owner;

   private FilterListTextFilter(final FilterConfigPanel panel) {
      this.owner = panel;
   }

   /**
    * Null filters never match; an empty pattern matches all others; a quoted pattern needs the
    * whole display text to equal it ignoring case, and an unquoted one only needs to occur inside
    * the uppercased text.
    */
   protected boolean matchesFilter(final AbstractFilter filter) {
      boolean flag = ConfigFlags.shortCircuit;
      if(filter == null) {
         return false;
      } else {
         String headerText = this.getPattern();
         if(!flag) {
            if(Logger.isEmpty(headerText)) {
               return true;
            }

            headerText = filter.getDisplayText(false);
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

   /**
    * Matching filters are copied into a new FilterList in input order.
    */
   public FilterList filterList(final FilterList list) {
      boolean flag = ConfigFlags.shortCircuit;
      FilterList filtered = new FilterList();

      for(AbstractFilter filter : (Iterable<AbstractFilter>)list) {
         boolean shouldAdd = this.matchesFilter(filter);
         if(!flag && shouldAdd) {
            filtered.add(filter);
         }

         if(flag) {
            break;
         }
      }

      return filtered;
   }

   @Override
   public Object filter(final Object input) {
      return this.filterList((FilterList)input);
   }

   @Override
   protected boolean matches(final Object object) {
      return this.matchesFilter((AbstractFilter)object);
   }

   /**
    * The factory argument is ignored; construction goes through the private one-argument
    * constructor.
    */
   FilterListTextFilter(final FilterConfigPanel panel, final FilterFactory factory) {
      this(panel);
   }
}
