package jclient;

/**
 * The record of the contract a tape or query is for.
 */
public class ClientRecord extends ErrorCodes {
    /** True when there is no record, or an empty one. */
    public static boolean isInvalid(ErrorCodes record) {
        return record == null || ErrorCodes.isEmpty(record);
    }
}
