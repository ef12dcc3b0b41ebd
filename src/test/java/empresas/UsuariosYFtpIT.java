/*
 * Integration tests for the user login lookup against the database and for file upload and
 * download through FTPUtil against a running FTP server. The login test seeds an active and an
 * inactive user with the same hashed password, then checks which lookups find a user. The FTP
 * tests compare bytes both on the server side, read through ftp(...), and in local copies. They
 * cover text and PNG content, not overwriting an existing local file, and reporting failures. User
 * rows are named with the "PRUEBA-" prefix so the @After step can remove them.
 */
package empresas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import empresas.dao.UsuariosDAO;
import empresas.entity.Usuarios;
import empresas.util.FTPUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;

public class UsuariosYFtpIT extends PruebaWeb {

    @After
    public void borrarPruebas() throws Exception {
        // Runs after each test, including failed ones, and deletes both the active user and its
        // "-baja" copy, since both start with the prefix.
        filas("delete from empusuarios where vchuseusuario like 'PRUEBA-%'");
    }

    @Test
    public void consultarUsuarioComparaElMd5DeLaClaveYSoloActivos() throws Exception {
        String usuario = unico("PRUEBA-");
        int activo = alta("empusuarios", "intusecodigo", "vchuseusuario", usuario, "vchusenombre", "Ana Torres", "intestcodigo", 1);
        int inactivo = alta("empusuarios", "intusecodigo", "vchuseusuario", usuario + "-baja", "intestcodigo", 0);
        // Both rows get the same md5 hash, so the only difference the lookup can see between them
        // is intestcodigo.
        filas("update empusuarios set vchusepassword = md5(?) where intusecodigo in (?, ?)", "secreta", activo, inactivo);
        UsuariosDAO dao = new UsuariosDAO();

        Usuarios encontrado = dao.consultarUsuario(usuario, "secreta");
        assertEquals(activo, encontrado.getIntusecodigo());
        assertEquals("Ana Torres", encontrado.getVchusenombre());
        // A failed lookup returns an object whose code is 0 rather than null, so getIntusecodigo
        // is called directly.
        assertEquals(0, dao.consultarUsuario(usuario, "otra").getIntusecodigo());
        assertEquals(0, dao.consultarUsuario(usuario + "-baja", "secreta").getIntusecodigo());
    }

    @Test
    public void ftpUtilCargaYDescargaSinPisarUnArchivoLocal() throws Exception {
        String nombre = unico("prueba") + ".txt";
        File local = File.createTempFile("carga", ".txt");
        Files.write(local.toPath(), "contenido por ftp".getBytes());
        FTPUtil ftp = new FTPUtil();

        assertTrue(ftp.cargarArchivo(local.getPath(), "/fileSintesis/" + nombre));
        assertArrayEquals("contenido por ftp".getBytes(), Files.readAllBytes(ftp("fileSintesis/" + nombre).toPath()));

        File descarga = new File(local.getParentFile(), nombre);
        ftp.descargarArchivo(descarga.getPath(), "/fileSintesis/" + nombre);
        assertArrayEquals("contenido por ftp".getBytes(), Files.readAllBytes(descarga.toPath()));

        // The local file is rewritten so the next download can show that an existing local file is
        // left untouched.
        Files.write(descarga.toPath(), "copia local".getBytes());
        ftp.descargarArchivo(descarga.getPath(), "/fileSintesis/" + nombre);
        assertArrayEquals("copia local".getBytes(), Files.readAllBytes(descarga.toPath()));

        // PNG bytes check that the transfer keeps binary content byte for byte, not just text.
        byte[] png = imagen(3, 3);
        Files.write(local.toPath(), png);
        File copia = new File(local.getParentFile(), nombre + ".png");
        assertTrue(ftp.cargarArchivo(local.getPath(), "/fileSintesis/" + copia.getName()));
        assertArrayEquals(png, Files.readAllBytes(ftp("fileSintesis/" + copia.getName()).toPath()));
        ftp.descargarArchivo(copia.getPath(), "/fileSintesis/" + copia.getName());
        assertArrayEquals(png, Files.readAllBytes(copia.toPath()));
        local.delete();
        descarga.delete();
        copia.delete();
    }

    @Test
    public void ftpUtilNoDaPorHechoLoQueElServidorNoHizo() throws Exception {
        File local = File.createTempFile("carga", ".txt");
        FTPUtil ftp = new FTPUtil();
        // An upload into a folder the server lacks must return false.
        assertFalse(ftp.cargarArchivo(local.getPath(), "/carpeta-que-no-existe/" + local.getName()));

        File descarga = new File(local.getParentFile(), unico("falta") + ".txt");
        // A download of a file absent from the server must not create a local file; once the file
        // is written into the server's folder, the same call succeeds.
        ftp.descargarArchivo(descarga.getPath(), "/fileSintesis/" + descarga.getName());
        assertFalse(descarga.exists());
        Files.write(ftp("fileSintesis/" + descarga.getName()).toPath(), "ya esta".getBytes());
        ftp.descargarArchivo(descarga.getPath(), "/fileSintesis/" + descarga.getName());
        assertArrayEquals("ya esta".getBytes(), Files.readAllBytes(descarga.toPath()));
        local.delete();
        descarga.delete();
    }
}
