<%@ page contentType="text/html;charset=ISO-8859-1" import="empresas.entity.HistoriasExito,empresas.util.MethodUtil" %>
<%
    HistoriasExito h = (HistoriasExito) request.getAttribute("objHistoriasExito");
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Editar historia de &eacute;xito</title></head>
<body>
<h1>Editar historia de &eacute;xito</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="HistoriasExitoServlet?opcion=edit2&idHistoriasExito=<%= h.getInthiscodigo() %>&pagina=<%= request.getAttribute("pagina") %>&parte=<%= request.getAttribute("parte") %><%= filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    <input type="hidden" name="idHistoriasExito" value="<%= h.getInthiscodigo() %>"/>
    Rubro <input type="text" name="rubro" value="<%= h.getIntrubcodigo() %>"/><br/>
    T&iacute;tulo <input type="text" name="titulo" value="<%= h.getVchhisttitulo() %>"/><br/>
    Persona <input type="text" name="nombrepers" value="<%= h.getVchhistnombre() %>"/><br/>
    Correo <input type="text" name="correopers" value="<%= h.getVchhistcorreo() %>"/><br/>
    Fecha <input type="text" name="fecha" value="<%= new MethodUtil().formatearFecha2(h.getDathistfecha()) %>"/><br/>
    Resumen <textarea name="resumen"><%= h.getVchhistresumen() %></textarea><br/>
    Contenido <textarea name="content"><%= h.getNtxhistcontenido() %></textarea><br/>
    Fuente <input type="text" name="fuente" value="<%= h.getVchhistfuente() %>"/><br/>
    Enlace 1 <input type="text" name="enlace1" value="<%= h.getVchhistenlace1() %>"/><br/>
    Enlace 2 <input type="text" name="enlace2" value="<%= h.getVchhistenlace2() %>"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0"<%= h.getIntestcodigo() == 0 ? " selected" : "" %>>Inactivo</option></select><br/>
    Foto actual <%= h.getVchhistfoto() %>.<%= h.getVchhistfotoformato1() %>
    <input type="hidden" name="nombre" value="<%= h.getVchhistfoto() %>"/>
    <input type="hidden" name="formato" value="<%= h.getVchhistfotoformato1() %>"/><br/>
    Nueva foto <input type="file" name="fileEdit"/><br/>
    <input type="submit" value="Guardar"/>
</form>
<p><a href="HistoriasExitoServlet?opcion=query&pagina=<%= request.getAttribute("pagina") %><%= filtro %>">Volver</a></p>
</body>
</html>
