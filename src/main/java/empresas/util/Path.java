package empresas.util;

/**
 * Server addresses come from system properties; every other value is fixed.
 */
public class Path {

    //Servidores: propiedades del sistema empresas.ftp, empresas.bd y empresas.correo (por defecto esta maquina)
    public static final String servidorBD = System.getProperty("empresas.bd", "127.0.0.1");
    public static final String servidorCorreo = System.getProperty("empresas.correo", "127.0.0.1");
    //Archivos FTP para BD
    public static final String server = System.getProperty("empresas.ftp", "127.0.0.1");
    public static final String user = "FTP_USER";
    public static final String password = "FTP_PASSWORD";
    //Path de imagenes en servidor
    public static final String raiz = "http://portal.example/contenidos/";
    /**
     * The upload constants are folders relative to the FTP root. The ruta constants are public
     * URLs for the same folders.
     */
    public static final String raizUpload = "/";
    //Fotos Galería
    public static final String rutaFotoGaleria = raiz + "fotosNoticias/";
    public static final String uploadFotoGaleria = raizUpload + "fotosNoticias/";
    
    //Foto Galería de historias de exito
    public static final String uploadFotoHistorias = raizUpload + "foto_historias_exito/";
    
    //Documentos Boletin
    public static final String rutaDocumentoRadar = raiz + "fileRadarEmpresarial/";
    public static final String uploadDocumentoRadar = raizUpload + "fileRadarEmpresarial/";

    //Documentos Sintesis de produce
    public static final String rutaDocumentoSintesis = raiz + "fileSintesis/";
    /**
     * Must keep the same folder name as rutaDocumentoSintesis, or uploaded files will not be found
     * at the public address.
     */
    public static final String uploadDocumentoSintesis = raizUpload + "fileSintesis/";

    //Foto Galería
    public static final String rutaGaleriaFotos = raiz + "foto_galeria/";

    //Foto Videos
    public static final String rutafotoVideo = raiz + "fotoVideo/";

    public static final String uploadfotoVideo = raizUpload + "fotoVideo/";

    //Video
    public static final String rutaVideo = raiz + "videos/";
    public static final String uploadVideo = raizUpload + "videos/";
}
