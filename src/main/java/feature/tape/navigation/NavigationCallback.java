/*
 * Callback that receives each navigation event wrapped in a TapeNavigationEventHolder.
 */
package feature.tape.navigation;

public interface NavigationCallback
{
   void onNavigation(TapeNavigationEventHolder eventHolder);
}
