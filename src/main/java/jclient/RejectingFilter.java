/*
 * An order filter that rejects every order.
 */
package jclient;

class RejectingFilter implements OrderFilter {
   public boolean accepts(Order order) {
      return false;
   }
}
