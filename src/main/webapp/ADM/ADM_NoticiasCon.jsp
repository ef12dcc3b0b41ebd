<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.Noticia" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listNoticia");
    int cantidad = (Integer) request.getAttribute("cantidadNoticia");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Noticias</title></head>
<body>
<h1>Noticias</h1>
<p><a href="Noti">Inicio</a> | <a href="Noti?opcion=insert<%= filtro %>">Registrar noticia</a></p>
<form action="Noti" method="get" accept-charset="ISO-8859-1">
    <input type="hidden" name="opcion" value="query"/>
    <input type="hidden" name="pagina" value="0"/>
    T&iacute;tulo <input type="text" name="tituloBus"/>
    Estado <select name="estadoBus"><option value="">Todos</option><option value="1">Activo</option><option value="0">Inactivo</option></select>
    Desde <input type="text" name="fechaIniBus" placeholder="aaaa-mm-dd"/>
    Hasta <input type="text" name="fechaFinBus" placeholder="aaaa-mm-dd"/>
    <input type="submit" value="Buscar"/>
</form>
<p>Total: <%= cantidad %></p>
<table border="1">
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Foto</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { Noticia n = (Noticia) o; %>
    <tr>
        <td><%= n.getIntnotcodigo() %></td>
        <td><%= n.getDatnotfecha() %></td>
        <td><%= n.getVchnottitulo() %></td>
        <td><%= n.getVchnotfoto() %>.<%= n.getVchnotfotoformato1() %></td>
        <td><%= n.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="Noti?opcion=edit&idNoticia=<%= n.getIntnotcodigo() %>&pagina=<%= pagina %><%= filtro %>">Editar</a>
            <a href="Noti?opcion=delete&idNoticia=<%= n.getIntnotcodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="Noti?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
