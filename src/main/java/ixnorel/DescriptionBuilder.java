package ixnorel;

/**
 * Describes a message: its class and the named values added to it.
 */
class DescriptionBuilder {
   private final StringBuilder sb = new StringBuilder();

   DescriptionBuilder(Object owner) {
      sb.append(owner.getClass().getSimpleName()).append("::[");
   }

   DescriptionBuilder add(String name, Object value) {
      sb.append(' ').append(name).append('=').append(value);
      return this;
   }

   @Override
   public String toString() {
      return sb.toString() + " ]";
   }
}
