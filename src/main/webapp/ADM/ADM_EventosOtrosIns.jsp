<%@ page contentType="text/html;charset=ISO-8859-1" %>
<%
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Registrar otro evento</title></head>
<body>
<h1>Registrar otro evento</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="Eventos?opcion=insert2OTROS<%= filtro == null ? "" : filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    <input type="hidden" name="tipoevento" value="2"/>
    Rubro <input type="text" name="rubro" placeholder="n&uacute;mero"/><br/>
    T&iacute;tulo <input type="text" name="titulo"/><br/>
    Contenido <textarea name="content"></textarea><br/>
    Fuente <input type="text" name="fuente"/><br/>
    Enlace 1 <input type="text" name="enlace1"/><br/>
    Enlace 2 <input type="text" name="enlace2"/><br/>
    Fecha <input type="text" name="fecha" placeholder="dd/mm/aaaa"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0">Inactivo</option></select><br/>
    Foto <input type="file" name="file"/><br/>
    <input type="submit" value="Registrar"/>
</form>
<p><a href="Eventos?opcion=query&pagina=0<%= filtro == null ? "" : filtro %>">Volver</a></p>
</body>
</html>
