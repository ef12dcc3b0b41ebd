/*
 * Moves single files between this machine and the FTP server named in Path, logging in with the
 * account in Path and transferring in binary mode. Each call opens its own client, checks the
 * reply code of the last command, transfers one file and disconnects. Failures are logged at
 * SEVERE and not rethrown. descargarArchivo gives the caller no result, while cargarArchivo
 * reports success as a boolean.
 */
package empresas.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUtil {

    public void descargarArchivo(String localPath, String remotePath) {
        try {
            FTPClient ftp = new FTPClient();
            ftp.connect(Path.server);
            ftp.login(Path.user, Path.password);
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            // getReplyCode returns the reply to the most recent command, which here is the
            // binary-type switch sent after login.
            int reply = ftp.getReplyCode();

            if (FTPReply.isPositiveCompletion(reply)) {
                System.out.println("Conexion FTP satisfactoria");
                File file = new File(localPath);
                // An existing local file is never overwritten; the download is skipped and the
                // connection is closed.
                if (file.exists()) {
                    System.out.println("Archivo ya existe...");
                    ftp.disconnect();
                } else {
                    boolean descargado;
                    // The try-with-resources closes the local stream before the delete below runs,
                    // so the failed download's file can be removed.
                    try (FileOutputStream dfile = new FileOutputStream(file)) {
                        descargado = ftp.retrieveFile(remotePath, dfile);
                    }
                    ftp.disconnect();
                    if (descargado) {
                        System.out.println("El archivo se descargo satisfactoriamente...");
                    } else {
                        // sin el archivo remoto no queda una copia local vacia
                        file.delete();
                    }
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
            ftp.setFileType(FTP.BINARY_FILE_TYPE);

            int reply = ftp.getReplyCode();

            if (FTPReply.isPositiveCompletion(reply)) {
                System.out.println("Conexion FTP satisfactoria");
                File file = new File(localPath);
                // A missing local file throws FileNotFoundException here; the outer catch logs it
                // and the method returns false.
                try (FileInputStream dfile = new FileInputStream(file)) {
                    ind = ftp.storeFile(remotePath, dfile);
                }
                ftp.disconnect();
                if (ind) {
                    System.out.println("El archivo se cargo satisfactoriamente...");
                }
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
