<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.Evento" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listEventosGRC");
    int cantidad = (Integer) request.getAttribute("cantidadEventosGRC");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Eventos</title></head>
<body>
<h1>Eventos</h1>
<p><a href="Noti">Inicio</a> | <a href="Eventos?opcion=insertGRC<%= filtro %>">Registrar evento GRC</a>
    | <a href="Eventos?opcion=insertOTROS<%= filtro %>">Registrar otro evento</a></p>
<form action="Eventos" method="get" accept-charset="ISO-8859-1">
    <input type="hidden" name="opcion" value="query"/>
    <input type="hidden" name="pagina" value="0"/>
    T&iacute;tulo <input type="text" name="tituloBus"/>
    Tipo <select name="tipoeventoBus"><option value="">Todos</option><option value="1">GRC</option><option value="2">Otros</option></select>
    Estado <select name="estadoBus"><option value="">Todos</option><option value="1">Activo</option><option value="0">Inactivo</option></select>
    Desde <input type="text" name="fechaIniBus" placeholder="aaaa-mm-dd"/>
    Hasta <input type="text" name="fechaFinBus" placeholder="aaaa-mm-dd"/>
    <input type="submit" value="Buscar"/>
</form>
<p>Total: <%= cantidad %></p>
<table border="1">
    <tr><th>C&oacute;digo</th><th>Tipo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Foto</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { Evento e = (Evento) o; %>
    <tr>
        <td><%= e.getIntevecodigo() %></td>
        <td><%= e.getInttipevecodigo() == 1 ? "GRC" : "Otros" %></td>
        <td><%= e.getDatevefecha() %></td>
        <td><%= e.getVchevetitulo() %></td>
        <td><%= e.getVchevefoto() %>.<%= e.getVchevefotoformato1() %></td>
        <td><%= e.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="Eventos?opcion=delete&idEventoGRC=<%= e.getIntevecodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="Eventos?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
