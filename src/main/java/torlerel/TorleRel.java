package torlerel;

/**
 * A generic tick kind known by number: the bond ticks the risk feed needs and the tick the
 * simulation console monitors.
 */
public class TorleRel {

   public static final TorleRel PRIMARY_BOND_TICK = new TorleRel(256, "Primary Bond");
   public static final TorleRel SECONDARY_BOND_TICK = new TorleRel(258, "Secondary Bond");
   public static final TorleRel MONITORED = new TorleRel(236, "Monitored");

   private final int id;
   private final String name;

   public TorleRel(int id, String name) {
      this.id = id;
      this.name = name;
   }

   public int getId() {
      return id;
   }

   public String getName() {
      return name;
   }

   public String toString() {
      return name + "(" + id + ")";
   }
}
