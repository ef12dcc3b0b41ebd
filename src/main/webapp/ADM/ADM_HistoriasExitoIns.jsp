<%@ page contentType="text/html;charset=ISO-8859-1" %>
<%
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
%>
<html>
<head><title>Registrar historia de &eacute;xito</title></head>
<body>
<h1>Registrar historia de &eacute;xito</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="HistoriasExitoServlet?opcion=insert2<%= filtro == null ? "" : filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    Rubro <input type="text" name="rubro" placeholder="n&uacute;mero"/><br/>
    T&iacute;tulo <input type="text" name="titulo"/><br/>
    Persona <input type="text" name="nombrepers"/><br/>
    Correo <input type="text" name="correopers"/><br/>
    Fecha <input type="text" name="fecha" placeholder="dd/mm/aaaa"/><br/>
    Resumen <textarea name="resumen"></textarea><br/>
    Contenido <textarea name="content"></textarea><br/>
    Fuente <input type="text" name="fuente"/><br/>
    Enlace 1 <input type="text" name="enlace1"/><br/>
    Enlace 2 <input type="text" name="enlace2"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0">Inactivo</option></select><br/>
    Foto <input type="file" name="file"/><br/>
    <input type="submit" value="Registrar"/>
</form>
<p><a href="HistoriasExitoServlet?opcion=query&pagina=0<%= filtro == null ? "" : filtro %>">Volver</a></p>
</body>
</html>
