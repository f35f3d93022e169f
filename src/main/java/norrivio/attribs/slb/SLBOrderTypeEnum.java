package norrivio.attribs.slb;

/**
 * Kind of a securities lending and borrowing order.
 */
public enum SLBOrderTypeEnum {
  NONE,
  OPEN,
  CLOSE
}
