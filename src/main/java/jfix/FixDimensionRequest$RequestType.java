package jfix;

/**
 * What a model request asks of the server (tag 6911 of the request and its answer).
 */
public enum FixDimensionRequest$RequestType {
    CREATE_MODEL, ADD_DEFAULT_CURRENCY, ADD_CURRENCY, DELETE_MODEL, GET_ACCOUNTS, GET_MODELS;
}
