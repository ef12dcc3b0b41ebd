<%@ page contentType="text/html;charset=ISO-8859-1" %>
<%
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Registrar documento - Anuncios</title></head>
<body>
<h1>Registrar documento - Anuncios</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="Anuncios?opcion=insert2<%= filtro == null ? "" : filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    T&iacute;tulo <input type="text" name="titulo"/><br/>
    Fecha <input type="text" name="fecha" placeholder="dd/mm/aaaa"/><br/>
    Enlace <input type="text" name="enlace"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0">Inactivo</option></select><br/>
    Documento (.doc .xls .ppt .pdf .zip .rar .htm) <input type="file" name="file"/><br/>
    <input type="submit" value="Registrar"/>
</form>
<p><a href="Anuncios?opcion=query&pagina=0<%= filtro == null ? "" : filtro %>">Volver</a></p>
</body>
</html>
