/*
 * Wraps a Class as an item key whose text form is the class's fully qualified name.
 */
package jclient;

public class ClassWrapper implements ItemKey, ClientListener {
   private final Class type;

   public ClassWrapper(Class type1) {
      this.type = type1;
   }

   public String toString() {
      return this.type.getName();
   }
}
