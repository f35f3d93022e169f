package obtator.iserver;

import java.math.BigInteger;

/**
 * Settings of the server the client is logged in to; the PC value of the auth exchange is kept
 * here when the server manages it.
 */
public class ServerSettings {
  private volatile boolean pcManaged;
  private volatile BigInteger pc;

  public boolean isPcManaged() {
    return pcManaged;
  }

  public void setPcManaged(boolean managed) {
    pcManaged = managed;
  }

  public BigInteger getPc() {
    return pc;
  }

  public void setPc(BigInteger pc) {
    this.pc = pc;
  }
}
