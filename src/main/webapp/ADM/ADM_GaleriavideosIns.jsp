<%@ page contentType="text/html;charset=ISO-8859-1" %>
<%
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Registrar video</title></head>
<body>
<h1>Registrar video</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="Galeriavideos?opcion=insert2<%= filtro == null ? "" : filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    T&iacute;tulo <input type="text" name="titulo"/><br/>
    Descripci&oacute;n <textarea name="descripcion"></textarea><br/>
    Tipo <select name="tipo"><option value="interno">Interno (archivo .flv)</option><option value="externo">Externo (enlace)</option></select><br/>
    Video .flv <input type="file" name="fileMovie"/> o enlace <input type="text" name="rutaMovie"/><br/>
    Miniatura <input type="file" name="thumbnail"/><br/>
    Duraci&oacute;n <input type="text" name="minutos"/><br/>
    Fuente <input type="text" name="fuente"/><br/>
    Fecha <input type="text" name="fecha" placeholder="dd/mm/aaaa"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0">Inactivo</option></select><br/>
    <input type="submit" value="Registrar"/>
</form>
<p><a href="Galeriavideos?opcion=query&pagina=0<%= filtro == null ? "" : filtro %>">Volver</a></p>
</body>
</html>
