<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.Encuesta" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listEncuesta");
    int cantidad = (Integer) request.getAttribute("cantidadEncuesta");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Encuestas</title></head>
<body>
<h1>Encuestas</h1>
<p><a href="Noti">Inicio</a></p>
<form action="EncuestaServlet" method="get" accept-charset="ISO-8859-1">
    <input type="hidden" name="opcion" value="query"/>
    <input type="hidden" name="pagina" value="0"/>
    Nombre <input type="text" name="nombre"/>
    Estado <select name="estadoBus"><option value="">Todos</option><option value="1">Activo</option><option value="0">Inactivo</option></select>
    Desde <input type="text" name="fechaIniBus" placeholder="aaaa-mm-dd"/>
    Hasta <input type="text" name="fechaFinBus" placeholder="aaaa-mm-dd"/>
    <input type="submit" value="Buscar"/>
</form>
<p>Total: <%= cantidad %></p>
<table border="1">
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>Nombre</th><th>Apellidos</th><th>Correo</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { Encuesta e = (Encuesta) o; %>
    <tr>
        <td><%= e.getIntenccodigo() %></td>
        <td><%= e.getVchencfecha() %></td>
        <td><%= e.getVchencnombre() %></td>
        <td><%= e.getVchencapellido() %></td>
        <td><%= e.getVchenccorreo() %></td>
        <td><%= e.getIntencestado() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="EncuestaServlet?opcion=detalle&idEncuesta=<%= e.getIntenccodigo() %>">Ver</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="EncuestaServlet?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
