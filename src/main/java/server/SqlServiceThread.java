package server;

public class SqlServiceThread extends Thread {
    public MariaDbServer server;

    public SqlServiceThread(MariaDbServer server) {
        this.server = server;
    }
}
