package empresas.util;

import com.sun.syndication.feed.synd.SyndContent;
import com.sun.syndication.feed.synd.SyndContentImpl;
import com.sun.syndication.feed.synd.SyndEntry;
import com.sun.syndication.feed.synd.SyndEntryImpl;
import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndFeedImpl;
import com.sun.syndication.io.SyndFeedOutput;

import java.io.FileWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the news RSS file from the database. The JDBC objects are instance fields, so two calls
 * running at once on one instance would overwrite each other's connection, statement and result.
 */
public class Rss {

    Conexion objConexion = new Conexion();
    Connection base;
    PreparedStatement comando;
    ResultSet resultado;
    
    // Genera el archivo RSS con las noticias publicadas usando las librerias de ROME
    public void crearRssNoticias() { 
    	
        String rutaRss="/contenidos-nfs/contenidos_empresas/rss/rssNoticias.xml";
        // Only the "yyyy-MM-dd" prefix of datnotfecha is read. A value that does not start with
        // that pattern throws, and the whole feed is skipped rather than just that entry.
        DateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
        
        try {
            SyndFeed feed = new SyndFeedImpl();
            feed.setEncoding("utf-8");
            feed.setFeedType("rss_2.0");
            feed.setTitle("Noticias del Portal de Empresas");
            feed.setLink("http://news-portal.example/WebEmpresas/listado_noticias.jsp");
            feed.setDescription("Estas son las  Noticias del Portal de Empresas");
            List entries = new ArrayList();
            
            
            // Obtiene solo las ultimas 20 noticias activas
            // Se organiza por fecha que se crea la noticia 
            String sql = "select * from empnoticias where intestcodigo=1 order by datnotFecha desc limit(20) offset 0;";

            base = objConexion.conectarse();
            comando = base.prepareStatement(sql);
            resultado = comando.executeQuery();
            // Entries keep the query's newest-first order. If no rows match, the file is still
            // written with an empty item list.
            while (resultado.next()) {
                SyndEntry entry;
                SyndContent description;
                entry = new SyndEntryImpl();
                
                // Se asigna un titulo
                entry.setTitle(resultado.getString("vchnottitulo"));
                
                //Se asigna  los links que conduce a las noticias
                entry.setLink("http://news-portal.example/WebEmpresas/detalle_noticia.jsp?intnotcodigo="+resultado.getInt("intnotcodigo")+"");
                
                // Se asigna la fecha de publicacion
                entry.setPublishedDate(dateParser.parse(resultado.getString("datnotfecha")));
                
                
                // Se asigna la descripcion html y imagenes 
                description = new SyndContentImpl();
                description.setType("text/plain");
                // Builds the thumbnail name as photo + "Small" + "." + format, so photo "abc" with
                // format "jpg" gives "abcSmall.jpg". A null column becomes the text "null".
                description.setValue(resultado.getString("vchnotresumen")
                	+ "<br /><br /><img border='0' src='"
                	+ "http://news-portal.example/contenidos/fotosNoticias/"
                    + resultado.getString("vchnotfoto")
                    + "Small"
                    + "."
                    + resultado.getString("vchnotfotoformato1")
                    + "' alt='' />");
                entry.setDescription(description);

                entries.add(entry);
                
            }
            // The database resources are released before the file is written, so file I/O never
            // holds a connection.
            resultado.close();
            comando.close();
            base.close();
            
            //se empieza la creación del archivo RSS
            feed.setEntries(entries);

            // FileWriter replaces any existing file; it writes utf-8, the encoding the feed declares.
            Writer writer = new FileWriter(rutaRss, StandardCharsets.UTF_8);
            SyndFeedOutput output = new SyndFeedOutput();
            output.output(feed, writer);
            writer.close();

            System.out.println("Actualización RSS... OK");

        } catch (Exception ex) {
            // Every failure, whether from SQL, a date parse or I/O, is only printed. If it happens
            // before the write, the previous file stays as it was.
            System.out.println("ERROR: " + ex.getMessage());
        } finally {
            objConexion.cerrar(base);
        }
    }
    	

}
