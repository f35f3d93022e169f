package feature.tape.navigation;

import java.util.Set;

/**
 * A tape's navigation that filters its ticks; the filter actions that are on name the filter in
 * the window's title.
 */
public interface TapeFilterNavigation extends TapeNavigation, TapeFilterProvider {

   Set getFilterActions();
}
