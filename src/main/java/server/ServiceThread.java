package server;

public class ServiceThread extends Thread {
    public ArchiveUploader uploader;

    public ServiceThread(ArchiveUploader uploader) {
        this.uploader = uploader;
    }
}
