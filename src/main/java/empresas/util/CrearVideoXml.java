/*
 * Rebuilds the video player's playlist file from the database. It reads the five video-gallery
 * rows with the highest intgalevideocodigo among those whose intestcodigo is 1, newest code first.
 * Each row becomes one track element under playlist/tracklist, and the result is written
 * pretty-printed to a fixed file. Exceptions from the query or the file write propagate to the
 * caller.
 */
package empresas.util;

import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class CrearVideoXml {

    public void crearXmlVideos() throws Exception {
        String sql = "";
        Conexion objConexion = new Conexion();
        Connection conn = objConexion.conectarse();
        Statement stm = conn.createStatement();

        sql = "SELECT * FROM empgaleriavideos where intestcodigo=1 order by intgalevideocodigo desc limit 5";
        ResultSet rst = stm.executeQuery(sql);

        //Definimos el primer elemento
        Element root = new Element("playlist");
        Element tracklist = new Element("tracklist");

        while (rst.next()) {
            //Definimos cada video
            Element track = new Element("track");
            Element annotation = new Element("annotation").setText(rst.getString("vchgalevideotitulo"));
            Element duration = new Element("duration").setText(rst.getString("vchrgalevideominutos"));
            Element location;
            // A row of type externo keeps its stored route as the whole location. Any other type
            // is treated as a file under Path.rutaVideo, so a route "a.flv" becomes Path.rutaVideo
            // + "a.flv".
            if (rst.getString("vchgalevideotipo").equals("externo")) {
                location = new Element("location").setText(rst.getString("vchrgalevideoruta"));
            } else {
                location = new Element("location").setText(Path.rutaVideo + rst.getString("vchrgalevideoruta"));
            }
            // The thumbnail always gets the video-photo base URL as a prefix, whatever the video
            // type.
            Element image = new Element("image").setText(Path.rutafotoVideo + rst.getString("vchgalevideofoto"));
            // The title element holds the row's date column; the video title itself goes into
            // annotation.
            Element title = new Element("title").setText(rst.getString("datgalevideofecha"));

            //Creamos el elemento track
            track.addContent(annotation);
            track.addContent(duration);
            track.addContent(location);
            track.addContent(image);
            track.addContent(title);

            tracklist.addContent(track);
        }
        root.addContent(tracklist);
        rst.close();
        stm.close();
        conn.close();

        //Creamos el objeto xml
        Document doc = new Document(root);
        XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
        // This stream truncates any existing file, so each run replaces the whole playlist rather
        // than adding to it.
        FileOutputStream file = new FileOutputStream("/contenidos-nfs/contenidos_empresas/playervideo/playervideo.xml");

        out.output(doc, file);
        file.flush();
        file.close();
        System.out.println("Actualización de tracklist... OK");
    }
}
