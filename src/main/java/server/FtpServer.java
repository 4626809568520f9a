package server;

import com.ralvatro.apache.activities.MainActivity;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.Collections;

/** The FTP server: one user, admin, with the FTP password, writing in the document root. */
public class FtpServer {
    public MainActivity activity;
    public org.apache.ftpserver.FtpServer server;

    public FtpServer(MainActivity activity) {
        this.activity = activity;
    }

    /** Returns 0 when the server runs on the port, 1 when it could not start (say the port is taken). */
    public int onClickStart(String port) {
        try {
            PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
            users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
            UserManager userManager = users.createUserManager();
            BaseUser user = new BaseUser();
            // The user name the FTP info text (msg_start_ftp) gives.
            user.setName("admin");
            user.setPassword(activity.config.ftpPassword);
            user.setHomeDirectory(activity.config.documentRoot);
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            userManager.save(user);

            ListenerFactory listener = new ListenerFactory();
            listener.setPort(Integer.parseInt(port));
            FtpServerFactory factory = new FtpServerFactory();
            factory.addListener("default", listener.createListener());
            factory.setUserManager(userManager);
            server = factory.createServer();
            server.start();
            return 0;
        } catch (Exception e) {
            server = null;
            return 1;
        }
    }
}
