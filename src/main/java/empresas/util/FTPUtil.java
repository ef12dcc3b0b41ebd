package empresas.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUtil {

    public void descargarArchivo(String localPath, String remotePath) {
        try {
            FTPClient ftp = new FTPClient();
            ftp.connect(Path.server);
            ftp.login(Path.user, Path.password);

            int reply = ftp.getReplyCode();

            if (FTPReply.isPositiveCompletion(reply)) {
                System.out.println("Conexion FTP satisfactoria");
                File file = new File(localPath);
                if (file.exists()) {
                    System.out.println("Archivo ya existe...");
                    ftp.disconnect();
                } else {
                    FileOutputStream dfile = new FileOutputStream(file);
                    ftp.retrieveFile(remotePath, dfile);
                    ftp.disconnect();
                    System.out.println("El archivo se descargo satisfactoriamente...");
                }
            } else {
                System.out.println("Conexion FTP fallida");
                ftp.disconnect();
            }
        } catch (Exception ex) {
            Logger.getLogger(FTPUtil.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    
    public boolean cargarArchivo(String localPath, String remotePath) {
        boolean ind = false;
        try {
            FTPClient ftp = new FTPClient();
            ftp.connect(Path.server);
            ftp.login(Path.user, Path.password);

            int reply = ftp.getReplyCode();

            if (FTPReply.isPositiveCompletion(reply)) {
                System.out.println("Conexion FTP satisfactoria");
                File file = new File(localPath);
                FileInputStream dfile = new FileInputStream(file);
                ftp.storeFile(remotePath, dfile);
                ftp.disconnect();
                ind = true;
                System.out.println("El archivo se cargo satisfactoriamente...");
            } else {
                System.out.println("Conexion FTP fallida");
                ftp.disconnect();
                ind = false;
            }
        } catch (Exception ex) {
            Logger.getLogger(FTPUtil.class.getName()).log(Level.SEVERE, null, ex);

        } return ind;
    }
}
