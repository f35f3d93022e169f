/*
 * Named thread that uploads one file through its owner.
 */
package jclient;

import jutils.Logger;
import jutils.NamedThread;

class UploadThread extends NamedThread {

    FileUploader owner;

    String fileName;

    UploadThread(FileUploader owner, String fileName) {
        super("JTS-UploadThread");
        this.owner = owner;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        Logger.log("Start upload " + fileName);
        // The finish line is logged only if the upload call returns normally.
        FileUploader.upload(owner, fileName);
        Logger.log("finish upload " + fileName);
    }
}
