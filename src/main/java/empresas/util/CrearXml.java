/*
 * Regenerates the news coverflow file from the five news rows with the highest intnotcodigo among
 * those whose intestcodigo is 1. Each row becomes one news element directly under the coverflow
 * root. The file is written pretty-printed to a fixed location, and then the RSS feed is rebuilt
 * through Rss. The method throws on any failure, so the RSS step runs only after the XML file has
 * been written.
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

public class CrearXml {

    public void crearXmlNoticias() throws Exception {
        String sql = "";
        Conexion objConexion = new Conexion();
        Connection conn = objConexion.conectarse();
        Statement stm = conn.createStatement();

        sql = "SELECT * FROM empnoticias where intestcodigo=1 order by intnotcodigo desc limit 5";
        ResultSet rst = stm.executeQuery(sql);

        //Definimos el primer elemento
        Element root = new Element("coverflow");

        while (rst.next()) {
            //Definimos cada noticia
            Element news = new Element("news");
            // The image name joins the stored photo name and its format column with a dot, so
            // "foto" and "jpg" give "foto.jpg".
            Element imagen = new Element("imagen").setText(rst.getString("vchnotfoto") + "." + rst.getString("vchnotfotoformato1"));
            Element title = new Element("title").setText(rst.getString("vchnottitulo"));
            Element description = new Element("description").setText(rst.getString("vchnotresumen"));
            Element date = new Element("date").setText(rst.getString("datnotfecha"));
            // Every news element repeats the same gallery photo base URL.
            Element path = new Element("path").setText(Path.rutaFotoGaleria);
            // The link is relative: the detail page plus the row's intnotcodigo as a query
            // parameter.
            Element link = new Element("link").setText("detalle_noticia.jsp?intnotcodigo=" + rst.getString("intnotcodigo"));


            //Creamos el elemento news            
            news.addContent(imagen);
            news.addContent(title);
            news.addContent(description);
            news.addContent(date);
            news.addContent(path);
            news.addContent(link);

            root.addContent(news);
        }
        rst.close();
        stm.close();
        conn.close();

        //Creamos el objeto xml
        Document doc = new Document(root);
        XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
        FileOutputStream file = new FileOutputStream("/contenidos-nfs/contenidos_empresas/coverflow/albuminfo.xml");

        out.output(doc, file);
        file.flush();
        file.close();
        System.out.println("Actualización de coverflow... OK");

        //Actualización del RSS
        new Rss().crearRssNoticias();
    }
}
