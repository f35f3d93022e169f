package jclient;

public class FileUploader {
	public static <R> R upload(FileUploader a0, String a1) {
		return null;
	}
}
