package obtator.jconnection;

import javax.swing.Icon;
import javax.swing.UIManager;

import obtator.trader.common.tag.Tag;

/**
 * Kinds of competing session a login can meet; each names the texts of its dialog.
 */
public enum CompetitionType {
  COMPETITION,
  COMPETITION_WITH_READ_ONLY_MOBILE;

  public Tag titleTag() {
    return new Tag("Competing_session");
  }

  public Tag msgTag() {
    return new Tag(this == COMPETITION ? "Competing_session_msg" : "Competing_ro_session_msg");
  }

  public Tag detailsLineTag() {
    return new Tag("Competing_session_details");
  }

  public Tag cancelCaptionTag() {
    return new Tag("Exit");
  }

  public Tag continueLoginCaptionTag() {
    return new Tag("Continue_login");
  }

  public Tag swithMobileToRWLoginCaptionTag() {
    return new Tag("Switch_to_rw");
  }

  public IconRef icon() {
    return new IconRef("OptionPane.warningIcon");
  }

  /** An icon of the look and feel, by key. */
  public static class IconRef {
    private final String key;

    IconRef(final String key) {
      this.key = key;
    }

    public Icon image() {
      return UIManager.getIcon(key);
    }
  }
}
