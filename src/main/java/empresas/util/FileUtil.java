/*
 * Turns multipart form posts into stored content records. Most public methods parse the request
 * with commons-fileupload into a map from field name to FileItem, read the text fields, check the
 * uploaded file's extension, write it under the filesTemp folder, optionally make a scaled copy,
 * send the files to Path.server over FTP, and only then insert or update the row through the DAO
 * for that content kind. validarFoto, validarArchivo and validarVideo store the accepted extension
 * in formatoFoto, formatoFile and formatoVideo, which later path building, resizing and DAO calls
 * read. So a check must run before those steps, and the fields carry over between calls on the
 * same instance. The register and update methods catch any exception, print it and report failure
 * as false.
 */
package empresas.util;

import empresas.dao.AnunciosDAO;
import empresas.dao.EventoDAO;
import empresas.dao.GaleriavideosDAO;
import empresas.dao.HistoriasExitoDAO;
import empresas.dao.NoticiaDAO;
import empresas.dao.RadarEmpresarialDAO;
import empresas.dao.SintesisProduceDAO;
import empresas.entity.Galeriavideos;
import empresas.entity.HistoriasExito;
import empresas.entity.Usuarios;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FileUtil {
	
	Conexion objConexion = new Conexion();
	/**
	 * One DAO per content kind, built with each FileUtil. The register and update methods use the
	 * DAO of their kind both to generate file ids and to write the row.
	 */
	NoticiaDAO objNoticiaDAO=new NoticiaDAO();
	GaleriavideosDAO objGaleriavideosDAO=new GaleriavideosDAO();
	EventoDAO objEventoDAO=new EventoDAO();
	HistoriasExitoDAO objHistoriasExitoDAO=new HistoriasExitoDAO();
	RadarEmpresarialDAO objRadarEmpresarialDAO=new RadarEmpresarialDAO();
	AnunciosDAO objAnunciosDAO=new AnunciosDAO();
	SintesisProduceDAO objSintesisProduceDAO=new SintesisProduceDAO();
	
	/**
	 * Extension last accepted by validarFoto, lower case and without the dot, such as "jpg". Temp
	 * paths, remote paths, redimensionaImagen's output format and the DAO's format column are all
	 * read from here, so validarFoto must succeed on the current file before any of those are
	 * built.
	 */
	String formatoFoto = new String();
	/**
	 * Document extension last accepted by validarArchivo, used the same way as formatoFoto for the
	 * radar, announcement and synthesis uploads.
	 */
	String formatoFile = new String();
	/**
	 * Video extension last accepted by validarVideo. It can only ever be set to "flv".
	 */
	String formatoVideo = new String();
	/**
	 * Shared helper for quitaExtension and obtenerFecha. The date fields are formatted through a
	 * fresh MethodUtil instead.
	 */
	MethodUtil objMethodUtil=new MethodUtil();
	
	
	/**
	 * The file most recently written by redimensionaImagen. It is null until the first resize on
	 * this instance, and the thumbnail-only update branches delete it after a successful upload.
	 */
	File ficheroRedimension;
	
	//-----------------------------------------------------------------------------------------------------------------------
	//-----------------------------------------------------------------------------------------------------------------------
	
	private boolean validarFoto(String localPath)
	{
		// Suffix tests are case sensitive, so "photo.JPG" and "photo.jpeg" return false and leave
		// formatoFoto at its previous value. On a match the format is recorded as a side effect. A
		// null path throws NullPointerException, which callers turn into false through their catch
		// blocks.
		if (localPath.endsWith(".jpg"))
			formatoFoto = "jpg";
		else if (localPath.endsWith(".png"))
			formatoFoto = "png";	
		else if (localPath.endsWith(".bmp"))
			formatoFoto = "bmp";	
		else if (localPath.endsWith(".gif"))
			formatoFoto = "gif";	
		else
			return false;
		
		return true;
	}
	
	/**
	 * Accepts a non-empty name with no forward slash, no backslash and no "..", so it can be
	 * appended to a fixed remote folder without leaving it. For example "foto57" passes, while
	 * "../x", "a/b" and null return false without throwing.
	 */
	private boolean validarNombreRemoto(String nombre)
	{
		return nombre != null && nombre.length() > 0
				&& nombre.indexOf('/') < 0 && nombre.indexOf('\\') < 0
				&& nombre.indexOf("..") < 0;
	}
	
	/**
	 * Same suffix rule as validarFoto, but for document types, and it sets formatoFile instead.
	 * Matching is case sensitive, so "INFORME.PDF" is rejected. ".htm" is accepted, but ".html"
	 * does not end with it and fails.
	 */
	public boolean validarArchivo(String localPath)
	{
		if (localPath.endsWith(".doc"))
			formatoFile = "doc";
		else if (localPath.endsWith(".xls"))
			formatoFile = "xls";
		else if (localPath.endsWith(".ppt"))
			formatoFile = "ppt";
		else if (localPath.endsWith(".pdf"))
			formatoFile = "pdf";
		else if (localPath.endsWith(".zip"))
			formatoFile = "zip";
		else if (localPath.endsWith(".rar"))
			formatoFile = "rar";
		else if (localPath.endsWith(".htm"))
			formatoFile = "htm";
		else
			return false;
		
		return true;
	}
	
	/**
	 * Scales the image at localPath to width ancho, keeping the aspect ratio, and writes it as
	 * temp + "\temp." + formatoFoto. It returns that path. The height uses integer division, so a
	 * 1600x1200 photo at ancho 120 gives 120*1200/1600 = 90 pixels. Callers must have run
	 * validarFoto on the same file first, because the output format comes from formatoFoto.
	 */
	public String redimensionaImagen(int ancho,String localPath,//ruta y nombre de la imagen en el servidor
			String temp) {
		
		// If an IOException is thrown before the path is built, the caught error is printed and
		// this initial value is what gets returned.
		String path = new String();
		try {
			// ImageIO.read returns null for data it cannot decode. The next line then throws
			// NullPointerException, which is not caught here and reaches the caller's catch.
			BufferedImage input = ImageIO.read(new File(localPath));
			int w = input.getWidth();
			int h = input.getHeight();
			 
			// TYPE_3BYTE_BGR has no alpha channel, and a new image starts zero filled. So
			// transparent areas of a PNG or GIF come out black in the scaled copy.
			BufferedImage output = new BufferedImage(ancho, (ancho*h)/w, BufferedImage.TYPE_3BYTE_BGR);
			
			Graphics2D g = output.createGraphics();
			// Bilinear interpolation smooths the result when shrinking, compared with the default
			// nearest-neighbour sampling.
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(input, 0, 0, ancho, (ancho*h)/w, null);
			
			// The name is fixed, so each call overwrites the previous scaled image in the same
			// folder. The backslash is appended here, so temp is expected without a trailing
			// separator for a clean path.
			path=temp+"\\temp."+formatoFoto;
			// Recorded so that update branches can delete the scaled file after uploading it.
			ficheroRedimension=new File(path);
			
			
			ImageIO.write(output, formatoFoto, new File(path));
			
			} catch (IOException ex) {
			System.out.println("Error al redimensionar: "+ex);
			}
			return path;
	}
	
	/**
	 * Opens a new FTP connection for each call, logs in, switches to binary mode and uploads
	 * localPath to remotePath. It returns true only when storeFile reports success; a rejected
	 * reply code or any exception gives false.
	 */
	public boolean subirPorFTP(String server,String user,String pass,
			  String localPath,String remotePath)
	{
		boolean ind=false;
		
		try{ 
			FTPClient ftp = new FTPClient();
			
			ftp.connect(server);
			ftp.login(user, pass);
			// Binary mode keeps image, video and document bytes unchanged. ASCII mode would
			// rewrite line endings and corrupt them.
			ftp.setFileType(FTP.BINARY_FILE_TYPE);
			// The reply code is that of the most recent command, setFileType. This check therefore
			// tests whether the server accepted the session up to the binary switch.
			int reply = ftp.getReplyCode();
			if (!FTPReply.isPositiveCompletion(reply)) {
				System.out.println("Conexion FTP fallida");
				ftp.disconnect();
				ind=false;
				
			}else {
				// The local file is opened only after the server check, so a failed connection
				// never touches the temp file.
				java.io.FileInputStream in = new java.io.FileInputStream(localPath);
				
				ind=ftp.storeFile(remotePath, in); //se sube la imagen al remotePath 
				in.close();
				ftp.disconnect(); 
				if(ind)
					System.out.println("Copia en FTP... OK");
			}
			}catch(Exception ex) {
			// Logged under the FTPUtil class's logger name, not this class's. Connection, login,
			// read and store failures all end here and leave ind false.
			Logger.getLogger(FTPUtil.class.getName()).log(Level.SEVERE, null, ex);
			}
		
		return ind;
	}
	
	/**
	 * Connects to Path.server with the same fixed account the uploads use and deletes remotePath.
	 * It returns true only when the server confirms the delete. Every caller here ignores the
	 * result, so a missing old file does not stop an update.
	 */
	public boolean eliminarPorFTP(String remotePath)
	{
		
		boolean ind=false;
		
		try{
			FTPClient ftp = new FTPClient();
			ftp.connect(Path.server);
			ftp.login("usuario_ftp","FTP_PASSWORD");
			boolean deleted = ftp.deleteFile(remotePath);
			if (deleted){
				ind=true;
			}
			ftp.logout();
			ftp.disconnect(); 
			}catch(Exception ex) {
			Logger.getLogger(FTPUtil.class.getName()).log(Level.SEVERE, null, ex);
			}
		
		return ind;
		
	}
	
	/**
	 * Creates a news item. The photo goes full size and as a 120-pixel-wide copy suffixed "Small"
	 * to /fotosNoticias, and the row is inserted afterwards. It returns false when the extension
	 * is not an accepted image or either upload fails. A form missing any expected field throws
	 * NullPointerException, which becomes false.
	 */
	public boolean registraImagenNoticia(HttpServletRequest request,String filesTemp)
    {
		boolean ind=false;
		try{
			// The request encoding has to be set before the body is read, or it has no effect on
			// how the parts are decoded.
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			// Parsing consumes the request body, so this can be done once per request. The list
			// holds both the plain form fields and the file parts.
			List fileList = dfu.parseRequest(request);
			// Guards only against a null list. An empty form still continues and fails at the
			// first field lookup.
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			// Keyed by field name. If two inputs share a name, the later item replaces the earlier
			// one.
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			// Text fields are decoded explicitly as ISO-8859-1 to match the header and request
			// encoding set above, so accented characters come through.
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String descripcion=((FileItem)hashMap.get("descripcion")).getString("iso-8859-1");
			String contenido=((FileItem)hashMap.get("content")).getString("iso-8859-1");
			String fuente=((FileItem)hashMap.get("fuente")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            // Must run before the temp path is built, because it sets the formatoFoto used in
            // every path below.
            if(!validarFoto(file.getName()))
            	return false;
            // filesTemp is joined without a separator, so it must already end with one. For
            // example "C:\tmp\" becomes "C:\tmp\file.jpg".
            String localPath=filesTemp+"file."+formatoFoto;
            File fichero=new File(localPath);
            // The temp name is fixed, so each upload overwrites the previous one in filesTemp.
            file.write(fichero);
            // The small copy lands at filesTemp + "\temp." + formatoFoto, because
            // redimensionaImagen adds its own backslash and file name.
            String localPath2=redimensionaImagen(120,localPath,filesTemp);
            // The remote base name comes from the DAO's id. For example, id 57 gives "foto57" and
            // "foto57Small".
            String nombre="foto"+objNoticiaDAO.generarIdImagen();
            String nombre2=nombre+"Small";
            String remotePath="/fotosNoticias/"+nombre+"."+formatoFoto;
            String remotePath2="/fotosNoticias/"+nombre2+"."+formatoFoto;
            // The full-size image is sent first. If the second upload fails, the first file is
            // already on the server and no row is inserted.
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath2,remotePath2))
            	return false;
            
            // The row is written only after both uploads succeed. The base name and the extension
            // are stored as separate values.
            ind=objNoticiaDAO.insertarNoticia(titulo, descripcion, contenido, fuente, nombre, formatoFoto, fecha, estado,objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			// Only the message is printed, and the method reports false.
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
	
	/**
	 * Registers a gallery video. When tipo is "interno", the .flv file goes to /videos and a
	 * 169-pixel-wide thumbnail to /fotoVideo. Any other tipo keeps the address posted in rutaMovie
	 * and uploads only the thumbnail. The row is inserted only after every upload in the chosen
	 * branch succeeds, and every rejection returns false.
	 */
	public boolean registraPelicula(HttpServletRequest request,String filesTemp)
    {
		
		// getSession creates a session if none exists. The attribute read below is null when no
		// user was stored.
		HttpSession session = request.getSession();
		Usuarios objUsuarioBean=new Usuarios();
		objUsuarioBean= (Usuarios) session.getAttribute("objUsuarioBean");
		
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String descripcion=((FileItem)hashMap.get("descripcion")).getString("iso-8859-1");
			// Compared below with equals("interno"), which is exact and case sensitive. Any other
			// value, including "Interno", takes the external branch.
			String tipo=((FileItem)hashMap.get("tipo")).getString();
			
			String minutos=((FileItem)hashMap.get("minutos")).getString();
			String fuente=((FileItem)hashMap.get("fuente")).getString();
			String estado=((FileItem)hashMap.get("estado")).getString();
			String fechaPublicacion=((FileItem)hashMap.get("fecha")).getString();
			// A midnight time is appended to the formatted date, giving a full date and time value
			// for the publication column.
			fechaPublicacion=new MethodUtil().formatearFecha3(fechaPublicacion)+" 00:00:00";
			String fechaUsuario=new MethodUtil().obtenerFecha();	
			// Read before the branch because both branches need a thumbnail. If the field is
			// absent, getName throws inside the try.
			FileItem fileThumbnail=(FileItem)hashMap.get("thumbnail");
            
            if(tipo.equals("interno"))
            {
            	FileItem fileFileMovie=(FileItem)hashMap.get("fileMovie");
            	
                
            	
            	// Sets formatoVideo, which the temp path and remote name below depend on.
            	if(validarVideo(fileFileMovie.getName()))
                {
                	String path=filesTemp+"file."+formatoVideo;
            	    File fichero=new File(path);
            	    fileFileMovie.write(fichero);
            	    String localPath=path;
                	// generarIdPelicula is called again for the thumbnail name. The two numbers
                	// match only if the DAO returns the same value on both calls.
                	String nombreVideo="video"+objGaleriavideosDAO.generarIdPelicula()+"."+formatoVideo;
                	String remotePath="/videos/"+nombreVideo;
                	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
                	{
                		// Only the raw video copy is removed. The thumbnail files written later
                		// stay in filesTemp until the next upload overwrites them.
                		fichero.delete();
                		if(validarFoto(fileThumbnail.getName()))
                	    {
                			String tpath=filesTemp+"file."+formatoFoto;
             			    File tfichero=new File(tpath);
             			    fileThumbnail.write(tfichero);
                	    	// Only the scaled 169-pixel copy is uploaded; the unscaled thumbnail
                	    	// stays local.
                	    	String tlocalPath=redimensionaImagen(169,tpath,filesTemp);
                	    	String nombreThumbnail="thumbnail"+objGaleriavideosDAO.generarIdPelicula()+"."+formatoFoto;
                	    	String tremotePath="/fotoVideo/"+nombreThumbnail;
                	    	
                	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",tlocalPath,tremotePath))
                	    	{
                	            
                	            // Unlike the news rows, the stored video and thumbnail names
                	            // include their extension, such as "video9.flv".
                	            ind=objGaleriavideosDAO.registrarPelicula(titulo, descripcion, tipo,nombreVideo,
                		                nombreThumbnail, minutos, fechaPublicacion, fuente,fechaUsuario, estado);
                	    	}
                	    	else
            				{
            					return false;
            				}
                	    }
                		else
                		{
                			return false;
                		}
                	}
                	else
                	{
                		return false;
                	}
                }
                else
                {
                	return false;
                }
            	
            }
            else
            {
            	
            	// External video: no video file is handled, and the posted address is stored as
            	// the video path.
            	if(validarFoto(fileThumbnail.getName()))
        	    {
            		// Read only in this branch. An internal-video form without this field does not
            		// fail here.
            		String rutaMovie=((FileItem)hashMap.get("rutaMovie")).getString();
                	String path=filesTemp+"file."+formatoFoto;
             	    File fichero=new File(path);
             	    fileThumbnail.write(fichero);
        	    	String localPath=redimensionaImagen(169,path,filesTemp);
        	    	String nombreThumbnail="thumbnail"+objGaleriavideosDAO.generarIdPelicula()+"."+formatoFoto;
        	    	String remotePath="/fotoVideo/"+nombreThumbnail;
        	    	
        	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
        	    	{
        	    		// Removes the unscaled thumbnail. The scaled copy stays as filesTemp +
        	    		// "\temp." + formatoFoto.
        	    		fichero.delete();
        	    		ind=objGaleriavideosDAO.registrarPelicula(titulo, descripcion, tipo,rutaMovie,
                                 nombreThumbnail, minutos, fechaPublicacion, fuente,fechaUsuario, estado);
        	    	}
        	    	else
    				{
    					return false;
    				}
        	    }
        		else
        		{
        			return false;
        		}
            	
            	
            }	
		}catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
  	}
    
    
    private boolean validarVideo(String localPath)
    {
    	// Only the lower-case and all-upper-case forms match, so ".Flv" and any other container
    	// are rejected.
    	if (localPath.endsWith(".flv") || localPath.endsWith(".FLV"))
			formatoVideo = "flv";	
		else
			return false;
		
		return true;
    }
    
    
    //Eventos
    
    //Ingresar un Evento GRC
    public boolean registraImagenEventosGRC(HttpServletRequest request,String filesTemp)
    {
		// Same flow as registraImagenNoticia, applied to events. The full-size and 120-pixel
		// "Small" copies go under /foto_evento, and insertarEventoGRC receives the event type,
		// category and two link fields as well.
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			// The event type, category, title, content, source and links are all decoded as
			// ISO-8859-1, just as the news text fields are.
			String tipoevento=((FileItem)hashMap.get("tipoevento")).getString("iso-8859-1");
			String rubro=((FileItem)hashMap.get("rubro")).getString("iso-8859-1");
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String contenido=((FileItem)hashMap.get("content")).getString("iso-8859-1");
			String fuente=((FileItem)hashMap.get("fuente")).getString("iso-8859-1");
			String enlace1=((FileItem)hashMap.get("enlace1")).getString("iso-8859-1");
			String enlace2=((FileItem)hashMap.get("enlace2")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            if(!validarFoto(file.getName()))
            	return false;
            String localPath=filesTemp+"file."+formatoFoto;
            File fichero=new File(localPath);
            file.write(fichero);
            String localPath2=redimensionaImagen(120,localPath,filesTemp);
            // The id comes from the event DAO, so event and news photos are numbered independently
            // even though both use the "foto" prefix.
            String nombre="foto"+objEventoDAO.generarIdImagen();
            String nombre2=nombre+"Small";
            String remotePath="/foto_evento/"+nombre+"."+formatoFoto;
            String remotePath2="/foto_evento/"+nombre2+"."+formatoFoto;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            // Both sizes must upload before the event row is inserted. A failure on the small copy
            // leaves the full-size file on the server.
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath2,remotePath2))
            	return false;
            
            ind=objEventoDAO.insertarEventoGRC(tipoevento, rubro, titulo, contenido,fuente, enlace1, enlace2, nombre, formatoFoto, fecha, estado, objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
    
    
    
    
    
    
    //Radar Empresarial
    
    public boolean registraDocumentoRadar(HttpServletRequest request,String filesTemp)
    {
		// Uploads one document, checked by validarArchivo, to /fileRadarEmpresarial as
		// file<id>.<ext> without any resizing, then inserts the radar row. The name and extension
		// are stored separately.
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            if(!validarArchivo(file.getName()))
            	return false;
            // For a PDF this becomes filesTemp + "file.pdf". The fixed name means concurrent
            // uploads to the same folder write the same file.
            String localPath=filesTemp+"file."+formatoFile;
            // Prints the temp path to standard output.
            System.out.println("Directorio temporal: "+localPath);
            File fichero=new File(localPath);
            file.write(fichero);
            // The "file" prefix plus the DAO's next id, for example "file12" and then
            // "/fileRadarEmpresarial/file12.pdf".
            String nombre="file"+objRadarEmpresarialDAO.generarIdDocumento();
            String remotePath="/fileRadarEmpresarial/"+nombre+"."+formatoFile;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            
            // Runs only after a successful upload. The extension goes in as its own argument,
            // taken from formatoFile.
            ind=objRadarEmpresarialDAO.insertarRadarEmpresarial(titulo, fecha, nombre, formatoFile, estado,objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
    
    
    //Anuncios
    
    public boolean registraDocumentoAnuncios(HttpServletRequest request,String filesTemp)
    {
		// Same document flow as registraDocumentoRadar, but it stores under /popup and also saves
		// the posted enlace value with the announcement.
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			// Read with the default decoding rather than ISO-8859-1, unlike the title.
			String enlace=((FileItem)hashMap.get("enlace")).getString();
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            if(!validarArchivo(file.getName()))
            	return false;
            String localPath=filesTemp+"file."+formatoFile;
            System.out.println("Directorio temporal: "+localPath);
            File fichero=new File(localPath);
            file.write(fichero);
            // Announcement ids come from the announcement DAO, so the names run independently of
            // the radar and synthesis folders.
            String nombre="file"+objAnunciosDAO.generarIdDocumento();
            String remotePath="/popup/"+nombre+"."+formatoFile;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            
            ind=objAnunciosDAO.insertarAnuncios(titulo, fecha, nombre, formatoFile, enlace, estado,objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
 /**
  * Registers an announcement without a file. Nothing is uploaded, and the text of the fileenlace
  * field is passed to insertarAnuncios as both the name and the format. The form must still be
  * multipart, because fields are read only through the upload parser. The local formatoFile hides
  * the field of the same name, so no earlier validarArchivo result reaches the DAO.
  */
 public boolean registraEnlaceAnuncios(HttpServletRequest request)
    {
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String enlace=((FileItem)hashMap.get("enlace")).getString();
			String estado=((FileItem)hashMap.get("estado")).getString();
            // The same field is read three times here and below, so all three variables hold
            // identical text.
            String fileenlace=((FileItem)hashMap.get("fileenlace")).getString();
            String nombre=((FileItem)hashMap.get("fileenlace")).getString();
            String formatoFile=((FileItem)hashMap.get("fileenlace")).getString();
            
            ind=objAnunciosDAO.insertarAnuncios(titulo, fecha, nombre, formatoFile, enlace, estado,objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
 //Produce Síntesis
 public boolean registraDocumentoSintesis(HttpServletRequest request,String filesTemp)
 {
	// Same document flow as registraDocumentoRadar, with files under /fileSintesis and the row
	// written by insertarSintesisProduce.
	boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            if(!validarArchivo(file.getName()))
            	return false;
            // Built from formatoFile, which validarArchivo set on the line above.
            String localPath=filesTemp+"file."+formatoFile;
            System.out.println("Directorio temporal: "+localPath);
            File fichero=new File(localPath);
            file.write(fichero);
            // Synthesis documents take their id from their own DAO, giving names like "file3".
            String nombre="file"+objSintesisProduceDAO.generarIdDocumento();
            String remotePath="/fileSintesis/"+nombre+"."+formatoFile;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            
            ind=objSintesisProduceDAO.insertarSintesisProduce(titulo, fecha, nombre, formatoFile, estado,objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
    

    /**
     * Updates a news item by id. When the fileEdit part has bytes, a new photo and its 120-pixel
     * copy are uploaded under the name posted in "nombre". Otherwise the posted name and "formato"
     * are written back unchanged. Both branches reject a posted name that fails
     * validarNombreRemoto.
     */
    public boolean actualizaImagenNoticia(String idNoticia,HttpServletRequest request,String filesTemp)
    {
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String descripcion=((FileItem)hashMap.get("descripcion")).getString("iso-8859-1");
			String contenido=((FileItem)hashMap.get("content")).getString("iso-8859-1");
			String fuente=((FileItem)hashMap.get("fuente")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String estado=((FileItem)hashMap.get("estado")).getString();
			
			// The base name comes from the form, not from the database. That is why it is checked
			// before being used in a remote path.
			String nombreImagen=((FileItem)hashMap.get("nombre")).getString();
			String formato=((FileItem)hashMap.get("formato")).getString();
			
			
			
			
			// Size zero means the form was sent without choosing a new image.
			FileItem file=(FileItem)hashMap.get("fileEdit");
            
            
            // A chosen file with an unaccepted extension returns false, instead of falling back to
            // a text-only update.
            if(file.getSize()>0)
            {
            	if(validarFoto(file.getName()))
                {
            		String localPath=filesTemp+"file."+formatoFoto;
                    File fichero=new File(localPath);
                    file.write(fichero);
                    String localPath2=redimensionaImagen(120,localPath,filesTemp);
                    String nombre=nombreImagen;
                    // The check runs after the temp files are written. A rejected name stops
                    // before any FTP call but leaves those temp files behind.
                    if(!validarNombreRemoto(nombre))
                    	return false;
                    String remotePath="/fotosNoticias/"+nombre+"."+formatoFoto;
                    // With nombre "foto57" and a jpg upload this gives
                    // "/fotosNoticias/foto57Small.jpg". If the extension differs from the stored
                    // one, the files under the old extension are not touched.
                    String remotePath2="/fotosNoticias/"+nombre+"Small."+formatoFoto;
                    if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
                    	return false;
                    if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath2,remotePath2))
                    	return false;
                    
                    // The format recorded is the new file's extension, which may differ from the
                    // posted "formato".
                    ind=objNoticiaDAO.actualizarNoticia(idNoticia, titulo, descripcion, contenido, fuente, nombre, formatoFoto, fecha, estado, objMethodUtil.obtenerFecha());
                }
                else
            	    return false;
            }
            else
            {
            	
            	String nombre=nombreImagen;
                if(!validarNombreRemoto(nombre))
                	return false;
                // With no new file, the posted format is stored as is, and the result of the
                // update becomes the return value.
                if(!objNoticiaDAO.actualizarNoticia(idNoticia, titulo, descripcion, contenido, fuente, nombre, formato, fecha, estado,objMethodUtil.obtenerFecha()))
                	return false;
                else
                	ind=true;
            }
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
    /**
     * Updates a video entry by id. Internal videos have four cases: both files, video only,
     * thumbnail only, or neither. External videos also have four: thumbnail plus new address,
     * thumbnail only, address only, or neither. New files are named from the id, so id 8 gives
     * "video8.flv" and "thumbnail8.jpg", and repeated edits reuse those remote names. Every case
     * returns the DAO result directly, so ind is returned only after an exception.
     */
    public boolean actualizarGaleriaVideos(String idGaleriavideos,HttpServletRequest request,String filesTemp)
    {
		boolean ind=false;
		try
		{
			
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String descripcion=((FileItem)hashMap.get("descripcion")).getString("iso-8859-1");
			// The edit form uses the suffixed field names tipo2, thumbnail2, fileMovie2 and
			// rutaMovie2, separate from the names the create form uses.
			String tipo=((FileItem)hashMap.get("tipo2")).getString();
			
			String minutos=((FileItem)hashMap.get("minutos")).getString();
			String fuente=((FileItem)hashMap.get("fuente")).getString();
			String estado=((FileItem)hashMap.get("estado")).getString();
			String fechaPublicacion=((FileItem)hashMap.get("fecha")).getString();
			fechaPublicacion=new MethodUtil().formatearFecha3(fechaPublicacion)+" 00:00:00";
			String fechaUsuario=new MethodUtil().obtenerFecha();	
			
            
			
			// The tipo sent with the edit decides the branch, whatever kind the stored row was
			// before.
			if(tipo.equals("interno"))
            {
				// The thumbnail and movie parts must both exist in an internal edit. Their sizes
				// choose among the four cases below.
				FileItem fileThumbnail=(FileItem)hashMap.get("thumbnail2");
	            
            	FileItem fileFileMovie=(FileItem)hashMap.get("fileMovie2");
            
            	
//				El caso donde ambos archivos fueron cambiados
				
                
				if(fileFileMovie.getSize()>0 && fileThumbnail.getSize()>0)
				{
					
					// The current row is read to learn the stored names. In this case no old file
					// is deleted, and the new ones go to names built from the id.
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					String PathVideo="/videos/"+objGaleriavideos.getVchrgalevideoruta();
					String PathThumbnail="/fotoVideo/"+objGaleriavideos.getVchgalevideofoto();
					if(validarVideo(fileFileMovie.getName()))
	                {
	                	String path=filesTemp+"file."+formatoVideo;
	            	    File fichero=new File(path);
	            	    fileFileMovie.write(fichero);
	            	    String localPath=path;
	                	// A name built from the id rather than a fresh DAO id, so the same entry
	                	// keeps the same video name across edits.
	                	String nombreVideo="video"+idGaleriavideos+"."+formatoVideo;
	                	String remotePath="/videos/"+nombreVideo;
	                	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
	                	{
	                		// The raw video copy is removed as soon as it has been uploaded,
	                		// before the thumbnail is handled.
	                		fichero.delete();
	                		if(validarFoto(fileThumbnail.getName()))
	                	    {
	                			String tpath=filesTemp+"file."+formatoFoto;
	             			    File tfichero=new File(tpath);
	             			   fileThumbnail.write(tfichero);
	                	    	String tlocalPath=redimensionaImagen(169,tpath,filesTemp);
	                	    	String nombreThumbnail="thumbnail"+idGaleriavideos+"."+formatoFoto;
	                	    	String tremotePath="/fotoVideo/"+nombreThumbnail;
	                	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",tlocalPath,tremotePath))
	                	    	{	
	                	    		// The unscaled thumbnail is deleted; the scaled copy that was
	                	    		// uploaded stays in filesTemp.
	                	    		tfichero.delete();
	                	    		return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
	                		    			nombreVideo, nombreThumbnail, minutos, fechaPublicacion, fuente, fechaUsuario, estado);
		                    			
	                	    	}
	                	    	else //no se cargó la foto a destino
	                    		{
	                    			return false;
	                    		}
	                	    }
	                		else
	                		{
	                			return false;
	                		}
	                	}
	                	else
	                	{
	                		return false;
	                	}
	                }
	                else
	                {
	                	return false;
	                }
					
				}
				else if(fileFileMovie.getSize()>0)
				{	
					// Video-only change: the stored thumbnail name is kept, and only the video is
					// replaced.
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					String PathVideo="/videos/"+objGaleriavideos.getVchrgalevideoruta();
					
					if(validarVideo(fileFileMovie.getName()))
	                {
	                	//eliminar el anterior físico
	                	eliminarPorFTP(PathVideo);
	                	// The old remote video was deleted just above, before the upload. A failed
	                	// upload therefore returns false with the old file gone and the row
	                	// unchanged.
	                	String path=filesTemp+"file."+formatoVideo;
	            	    File fichero=new File(path);
	            	    fileFileMovie.write(fichero);
	            	    String localPath=path;
	                	String nombreVideo="video"+idGaleriavideos+"."+formatoVideo;
	                	String remotePath="/videos/"+nombreVideo;
	                	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
	                	{
	                		fichero.delete();
	                		// The stored thumbnail name is passed through unchanged alongside the
	                		// new video name.
	                		return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
	                		    			nombreVideo, objGaleriavideos.getVchgalevideofoto(), minutos, fechaPublicacion, fuente, fechaUsuario, estado);
	                		
	                	}
	                	else
	                	{
	                		return false;
	                	}
	                }
	                else
	                {
	                	return false;
	                }
				}
				else if(fileThumbnail.getSize()>0)
				{
					// Thumbnail-only change: the stored video path is kept, and the old thumbnail
					// is deleted before the new one is uploaded.
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					String PathThumbnail="/fotoVideo/"+objGaleriavideos.getVchgalevideofoto();
					
					if(validarFoto(fileThumbnail.getName()))
            	    {
            			//eliminar el anterior físico
            			eliminarPorFTP(PathThumbnail);
            			String tpath=filesTemp+"file."+formatoFoto;
         			    File tfichero=new File(tpath);
         			   fileThumbnail.write(tfichero);
            	    	String tlocalPath=redimensionaImagen(169,tpath,filesTemp);
            	    	String nombreThumbnail="thumbnail"+idGaleriavideos+"."+formatoFoto;
            	    	String tremotePath="/fotoVideo/"+nombreThumbnail;
            	    	
            	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",tlocalPath,tremotePath))
            	    	{	
            	    		tfichero.delete();
                    		// Deletes the scaled file that redimensionaImagen recorded during the
                    		// resize above, so neither local copy of the thumbnail remains.
                    		ficheroRedimension.delete();
                    		return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
                		    			objGaleriavideos.getVchrgalevideoruta(), nombreThumbnail, minutos, fechaPublicacion,fuente, fechaUsuario, estado);
                    		
            	    	}
            	    	else //no se cargó la foto a destino
                		{
                			return false;
                		}
            	    }
            		else
            		{
            			return false;
            		}
					
				}
				else
				{
					// Neither file changed: the row is read so that both stored file names can be
					// written back with the edited text fields.
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
	                		objGaleriavideos.getVchrgalevideoruta(), objGaleriavideos.getVchgalevideofoto(), minutos, fechaPublicacion, fuente, fechaUsuario, estado);
				}
            	
            	
				
            }
            else //Si es pelicula de tipo youtube
            {
            	// External video: the address comes from rutaMovie2, and an empty value means the
            	// address was not changed.
            	FileItem fileThumbnail=(FileItem)hashMap.get("thumbnail2");
	            String rutaMovie=((FileItem)hashMap.get("rutaMovie2")).getString();
				
				// The address counts as changed only when it is not exactly the empty string, so a
				// value of only spaces counts as a change.
				if(fileThumbnail.getSize()>0 && !rutaMovie.equals(""))
				{
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					String PathVideo="/videos/"+objGaleriavideos.getVchrgalevideoruta();
					String PathThumbnail="/fotoVideo/"+objGaleriavideos.getVchgalevideofoto();
            		if(validarFoto(fileThumbnail.getName()))
            	    {
            			//eliminar el anterior físico
            			eliminarPorFTP(PathVideo);
            			// Both the old remote video path and the old thumbnail are removed before
            			// the new thumbnail is uploaded. The posted address then replaces the
            			// stored video path.
            			eliminarPorFTP(PathThumbnail);
            			String tpath=filesTemp+"file."+formatoFoto;
         			    File tfichero=new File(tpath);
         			   fileThumbnail.write(tfichero);
            	    	String tlocalPath=redimensionaImagen(169,tpath,filesTemp);
            	    	String nombreThumbnail="thumbnail"+idGaleriavideos+"."+formatoFoto;
            	    	String tremotePath="/fotoVideo/"+nombreThumbnail;
            	    	
            	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",tlocalPath,tremotePath))
            	    	{	
            	    		tfichero.delete();
                    		return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
                		    			rutaMovie, nombreThumbnail, minutos, fechaPublicacion, fuente, fechaUsuario, estado);
                    			
            	    	}
            	    	else 
                		{
                			return false;
                		}
            	    }
            		else
            		{
            			return false;
            		}
            		
					
				}
				else if(fileThumbnail.getSize()>0)
				{
					//Si se cambio unicamente la foto no se cambia la ruta del video
					
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					// Only the thumbnail changed. The old remote thumbnail is deleted before the
					// new one is uploaded, and rutaMovie is stored as posted.
					String PathThumbnail="/fotoVideo/"+objGaleriavideos.getVchgalevideofoto();
					
					if(validarFoto(fileThumbnail.getName()))
            	    {
            			//eliminar el anterior físico
            			eliminarPorFTP(PathThumbnail);
            			String tpath=filesTemp+"file."+formatoFoto;
         			    File tfichero=new File(tpath);
         			   fileThumbnail.write(tfichero);
            	    	String tlocalPath=redimensionaImagen(169,tpath,filesTemp);
            	    	String nombreThumbnail="thumbnail"+idGaleriavideos+"."+formatoFoto;
            	    	String tremotePath="/fotoVideo/"+nombreThumbnail;
            	    	
            	    	if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",tlocalPath,tremotePath))
            	    	{	
            	    		tfichero.delete();
                    		
                    		// As in the internal thumbnail-only case, the scaled file recorded by
                    		// the resize above is also deleted.
                    		ficheroRedimension.delete();
                    		return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
                		    			rutaMovie, nombreThumbnail, minutos, fechaPublicacion, fuente, fechaUsuario, estado);
            	    	}
            	    	else 
                		{
                			return false;
                		}
            	    }
            		else
            		{
            			return false;
            		}
					
				}
				else if(!rutaMovie.equals(""))
				{
					//Se cambio unicamente la ruta del video
					Galeriavideos objGaleriavideos=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos);
					// Address-only change: the stored path under /videos is deleted over FTP, and
					// the existing thumbnail name is reused.
					String PathVideo="/videos/"+objGaleriavideos.getVchrgalevideoruta();
					eliminarPorFTP(PathVideo);
					
					// Taken from the current row so the thumbnail survives the update unchanged.
					String nombreThumbnail=objGaleriavideos.getVchgalevideofoto();
					
	            	return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
	                		    		rutaMovie, nombreThumbnail, minutos, fechaPublicacion, fuente, fechaUsuario, estado);
					
				}
				else
				{
					
					//Cuando alguna persona solamente edito el titulo, descripcion u otro parametro
					String nombreThumbnail=objGaleriavideosDAO.consultarGaleriaVideos(idGaleriavideos).getVchgalevideofoto();
            	    // In this branch rutaMovie is the empty string, and it is passed as the video
            	    // path together with the stored thumbnail name.
            	    return objGaleriavideosDAO.actualizarPelicula(idGaleriavideos, titulo, descripcion, tipo, 
                		    		rutaMovie, nombreThumbnail, minutos, fechaPublicacion, fuente, fechaUsuario, estado);
				
				}
				
            }	
		
		}catch(Exception e)
	    {
			// Any exception in the cases above, including a missing form field or an absent row,
			// ends here and gives false.
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
  	}
    
    public boolean registraImagenHistoriasExito(HttpServletRequest request,String filesTemp)
    {
		// Creates a success story. The photo is validated and a 120-pixel copy is made, but only
		// the full-size file is uploaded to /foto_historias_exito as foto<id>.<ext>. The row, with
		// person, summary and link fields, is inserted after that upload succeeds.
		boolean ind=false;
		try{
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			// All text fields except the date and estado are decoded as ISO-8859-1, so names and
			// summaries keep their accents.
			String rubro=((FileItem)hashMap.get("rubro")).getString("iso-8859-1");
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String nombrepers=((FileItem)hashMap.get("nombrepers")).getString("iso-8859-1");
			String correopers=((FileItem)hashMap.get("correopers")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String resumen=((FileItem)hashMap.get("resumen")).getString("iso-8859-1");
			String contenido=((FileItem)hashMap.get("content")).getString("iso-8859-1");
			String fuente=((FileItem)hashMap.get("fuente")).getString("iso-8859-1");
			String enlace1=((FileItem)hashMap.get("enlace1")).getString("iso-8859-1");
			String enlace2=((FileItem)hashMap.get("enlace2")).getString("iso-8859-1");
			
			String estado=((FileItem)hashMap.get("estado")).getString();
			FileItem file=(FileItem)hashMap.get("file");
            String nombreLogico=file.getName();
            nombreLogico=objMethodUtil.quitaExtension(nombreLogico);
            if(!validarFoto(file.getName()))
            	return false;
            String localPath=filesTemp+"file."+formatoFoto;
            File fichero=new File(localPath);
            file.write(fichero);
            String localPath2=redimensionaImagen(120,localPath,filesTemp);
            // The id comes from the success-story DAO. For example, id 12 gives "foto12" and
            // "/foto_historias_exito/foto12.png".
            String nombre="foto"+objHistoriasExitoDAO.generarIdImagen();
            String remotePath="/foto_historias_exito/"+nombre+"."+formatoFoto;
            if(!subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
            	return false;
            
            // The base name and the extension are stored as separate columns, matching how the
            // update method later rebuilds the delete path.
            ind=objHistoriasExitoDAO.insertarHistoriasExito( rubro, titulo,  nombrepers,  correopers,  fecha,  resumen,  contenido,nombre,
            		 formatoFoto,fuente,  enlace1,  enlace2, estado, objMethodUtil.obtenerFecha());
            
		}
		catch(Exception e)
	    {
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }
    
    /**
     * Updates a success story identified by the posted idHistoriasExito. The posted nombre must
     * pass validarNombreRemoto before anything else. With a new file, the stored photo is deleted
     * and the new one is uploaded unscaled under that name; otherwise only the row is updated with
     * the posted format. It declares throws Exception, but the body catches Exception and returns
     * false.
     */
    public boolean actualizaImagenHistoriasExito(HttpServletRequest request,String filesTemp) throws Exception
    {
		boolean ind=false;
		try{
			
			request.setCharacterEncoding ("iso-8859-1");
			DiskFileUpload dfu = new DiskFileUpload();
			dfu.setHeaderEncoding ("iso-8859-1");
			List fileList = dfu.parseRequest(request);
			if(fileList==null) return false;//si no hubo ningun archivo entonces no carga nada
			Iterator fileIterator = fileList.iterator();
			HashMap hashMap = new HashMap();//para obtener los "name" de cada input correspondiente
			//Inicio de leer los datos ingresados en el formulario
			while (fileIterator.hasNext()){
				FileItem fileItem = (FileItem)fileIterator.next();//para obtener los datos de cada input
				hashMap.put (fileItem.getFieldName(), fileItem);//fieldname es el "name" del input
		    }
			String rubro=((FileItem)hashMap.get("rubro")).getString("iso-8859-1");
			String titulo=((FileItem)hashMap.get("titulo")).getString("iso-8859-1");
			String nombrepers=((FileItem)hashMap.get("nombrepers")).getString("iso-8859-1");
			String correopers=((FileItem)hashMap.get("correopers")).getString("iso-8859-1");
			String fecha=((FileItem)hashMap.get("fecha")).getString();
			fecha=new MethodUtil().formatearFecha3(fecha);
			String resumen=((FileItem)hashMap.get("resumen")).getString("iso-8859-1");
			String contenido=((FileItem)hashMap.get("content")).getString("iso-8859-1");
			String fuente=((FileItem)hashMap.get("fuente")).getString("iso-8859-1");
			String enlace1=((FileItem)hashMap.get("enlace1")).getString("iso-8859-1");
			String enlace2=((FileItem)hashMap.get("enlace2")).getString("iso-8859-1");
			
			String estado=((FileItem)hashMap.get("estado")).getString();
			// The record id comes from the form rather than from a method parameter, unlike
			// actualizaImagenNoticia.
			String idHistoriasExito=((FileItem)hashMap.get("idHistoriasExito")).getString();
			
			String nombreImagen=((FileItem)hashMap.get("nombre")).getString();
			String formato=((FileItem)hashMap.get("formato")).getString();
			
			
			FileItem file=(FileItem)hashMap.get("fileEdit");
            
            String nombre = nombreImagen;
            // Checked before any branch, so even a text-only update is refused when the posted
            // name contains a slash, a backslash or "..".
            if(!validarNombreRemoto(nombre))
            	return false;
            if(file.getSize()>0)
            {
            	//Eliminar del destino 
            	HistoriasExito objHistoriasExito = objHistoriasExitoDAO.consultarHistoriasExito(idHistoriasExito);
            	
            	// Rebuilt from the stored name and format columns. For example, "foto12" and "png"
            	// give "/foto_historias_exito/foto12.png".
            	String pathDelete = "/foto_historias_exito/"+objHistoriasExito.getVchhistfoto()+"."+objHistoriasExito.getVchhistfotoformato1();
            	
            	if(validarFoto(file.getName()))
                {
                	// The old photo is removed only after the new file passes validarFoto, so a
                	// rejected extension leaves the remote photo in place.
                	eliminarPorFTP(pathDelete);
                	String localPath=filesTemp+"file."+formatoFoto;
            		// Prints the temp path to standard output.
            		System.out.println("localPath: "+localPath);
                    File fichero=new File(localPath);
                    
                    file.write(fichero);
                    String remotePath="/foto_historias_exito/"+nombre+"."+formatoFoto;
                    
                    if(subirPorFTP(Path.server,"usuario_ftp","FTP_PASSWORD",localPath,remotePath))
                    {
                    	// The temp copy is deleted once the upload succeeds, and the row is then
                    	// updated with the new extension.
                    	fichero.delete();
                    	ind=objHistoriasExitoDAO.actualizarHistoriasExito(idHistoriasExito, rubro, titulo, nombrepers, 
                   		    			correopers, fecha, resumen, contenido, nombre,formatoFoto, fuente, enlace1, enlace2, 
                   		    			estado, objMethodUtil.obtenerFecha());
                    }
                    else
                    	return false;
               }
               else
               	return false;
            }
            else{
            	// With no new file, the posted name and format are written back unchanged together
            	// with the edited text fields.
            	ind=objHistoriasExitoDAO.actualizarHistoriasExito(idHistoriasExito, rubro, titulo, nombrepers, 
               			correopers, fecha, resumen, contenido, nombre, formato, fuente, enlace1, enlace2, 
               			estado, objMethodUtil.obtenerFecha());
            }
            
		}
		catch(Exception e)
	    {
			// Prints only the message. The method then returns false without rethrowing, despite
			// its throws clause.
			System.out.println("Error de Aplicación: "+e.getMessage());
			ind=false;
	    }
		return ind;
    }  
    
    
}
