/*
 * Lanzador de los servidores con los que habla el portal, ambos paquetes reales servidos por Maven
 * Central: Apache FtpServer (FTP en 127.0.0.1:21) y GreenMail (SMTP en 127.0.0.1:25, y POP3 en
 * 127.0.0.1:110 para leer lo enviado). No es codigo del portal: solo los arranca. Lo usan start.sh
 * (mvn exec:java) y las pruebas.
 */
package servidores;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class Servidores {

    //Raiz del FTP, con las carpetas donde escribe el portal
    public static final File HOME_FTP = new File("target/ftp").getAbsoluteFile();
    static final String[] CARPETAS = {"fotosNoticias", "videos", "fotoVideo", "foto_evento",
        "foto_historias_exito", "fileRadarEmpresarial", "popup", "fileSintesis"};
    //Cuentas con las que entra el portal: FileUtil y Path (FTPUtil)
    static final String[][] CUENTAS = {{"usuario_ftp", "FTP_PASSWORD"}, {"FTP_USER", "FTP_PASSWORD"}};

    public static FtpServer iniciarFtp() throws Exception {
        for (String carpeta : CARPETAS) {
            new File(HOME_FTP, carpeta).mkdirs();
        }
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        UserManager usuarios = new PropertiesUserManagerFactory().createUserManager();
        for (String[] cuenta : CUENTAS) {
            BaseUser usuario = new BaseUser();
            usuario.setName(cuenta[0]);
            usuario.setPassword(cuenta[1]);
            usuario.setHomeDirectory(HOME_FTP.getPath());
            usuario.setAuthorities(Collections.singletonList(new WritePermission()));
            usuarios.save(usuario);
        }
        factory.setUserManager(usuarios);
        FtpServer servidor = factory.createServer();
        servidor.start();
        return servidor;
    }

    public static GreenMail iniciarCorreo() {
        GreenMail correo = new GreenMail(new ServerSetup[] {
            new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
            new ServerSetup(110, "127.0.0.1", ServerSetup.PROTOCOL_POP3)});
        correo.start();
        return correo;
    }

    public static void main(String[] args) throws Exception {
        iniciarFtp();
        iniciarCorreo();
        System.out.println("FTP en 127.0.0.1:21 (" + HOME_FTP + "), SMTP en 127.0.0.1:25, POP3 en 127.0.0.1:110");
        Thread.currentThread().join();
    }
}
