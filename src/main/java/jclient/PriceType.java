package jclient;

public enum PriceType {
    DEFAULT,
    ABSOLUTE,
    PREFERRED,
    MKT_DEPTH_PRICE,
    MARK_PRICE,
    BIDASK_MIDPOINT
}
