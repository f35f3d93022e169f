package jclient;

public class AcquisitionToken {
}
