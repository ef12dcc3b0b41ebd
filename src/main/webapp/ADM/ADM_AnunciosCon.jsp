<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.Anuncios" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listAnuncios");
    int cantidad = (Integer) request.getAttribute("cantidadAnuncios");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Anuncios</title></head>
<body>
<h1>Anuncios</h1>
<p><a href="Noti">Inicio</a> | <a href="Anuncios?opcion=insert<%= filtro %>">Registrar documento</a> | <a href="Anuncios?opcion=insertEnlace<%= filtro %>">Registrar enlace</a></p>
<form action="Anuncios" method="get" accept-charset="ISO-8859-1">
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
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Documento</th><th>Enlace</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { Anuncios d = (Anuncios) o; %>
    <tr>
        <td><%= d.getIntanucodigo() %></td>
        <td><%= d.getDatanufecha() %></td>
        <td><%= d.getVchanutitulo() %></td>
        <td><%= d.getVchanudocumento() %>.<%= d.getVchanudocumentoformato() %></td>
        <td><%= d.getVchanuenlace() %></td>
        <td><%= d.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="Anuncios?opcion=delete&idAnuncios=<%= d.getIntanucodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="Anuncios?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
