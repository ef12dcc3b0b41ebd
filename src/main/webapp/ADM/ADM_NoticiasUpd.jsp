<%@ page contentType="text/html;charset=ISO-8859-1" import="empresas.entity.Noticia,empresas.util.MethodUtil" %>
<%
    Noticia n = (Noticia) request.getAttribute("objNoticia");
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Editar noticia</title></head>
<body>
<h1>Editar noticia</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="Noti?opcion=edit2&idNoticia=<%= n.getIntnotcodigo() %>&pagina=<%= request.getAttribute("pagina") %>&parte=<%= request.getAttribute("parte") %><%= filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    T&iacute;tulo <input type="text" name="titulo" value="<%= n.getVchnottitulo() %>"/><br/>
    Resumen <textarea name="descripcion"><%= n.getVchnotresumen() %></textarea><br/>
    Contenido <textarea name="content"><%= n.getNtxnotcontenido() %></textarea><br/>
    Fuente <input type="text" name="fuente" value="<%= n.getVchnotfuente() %>"/><br/>
    Fecha <input type="text" name="fecha" value="<%= new MethodUtil().formatearFecha2(n.getDatnotfecha()) %>"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0"<%= n.getIntestcodigo() == 0 ? " selected" : "" %>>Inactivo</option></select><br/>
    Foto actual <%= n.getVchnotfoto() %>.<%= n.getVchnotfotoformato1() %>
    <input type="hidden" name="nombre" value="<%= n.getVchnotfoto() %>"/>
    <input type="hidden" name="formato" value="<%= n.getVchnotfotoformato1() %>"/><br/>
    Nueva foto <input type="file" name="fileEdit"/><br/>
    <input type="submit" value="Guardar"/>
</form>
<p><a href="Noti?opcion=query&pagina=<%= request.getAttribute("pagina") %><%= filtro %>">Volver</a></p>
</body>
</html>
