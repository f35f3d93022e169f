package jclient.status;

public class StatusModel {
}
