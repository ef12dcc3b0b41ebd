<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.HistoriasExito" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listHistoriasExito");
    int cantidad = (Integer) request.getAttribute("cantidadHistoriasExito");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Historias de &eacute;xito</title></head>
<body>
<h1>Historias de &eacute;xito</h1>
<p><a href="Noti">Inicio</a> | <a href="HistoriasExitoServlet?opcion=insert<%= filtro %>">Registrar historia</a></p>
<form action="HistoriasExitoServlet" method="get" accept-charset="ISO-8859-1">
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
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Persona</th><th>Foto</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { HistoriasExito h = (HistoriasExito) o; %>
    <tr>
        <td><%= h.getInthiscodigo() %></td>
        <td><%= h.getDathistfecha() %></td>
        <td><%= h.getVchhisttitulo() %></td>
        <td><%= h.getVchhistnombre() %></td>
        <td><%= h.getVchhistfoto() %>.<%= h.getVchhistfotoformato1() %></td>
        <td><%= h.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="HistoriasExitoServlet?opcion=edit&idHistoriasExito=<%= h.getInthiscodigo() %>&pagina=<%= pagina %><%= filtro %>">Editar</a>
            <a href="HistoriasExitoServlet?opcion=delete&idHistoriaExito=<%= h.getInthiscodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="HistoriasExitoServlet?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
