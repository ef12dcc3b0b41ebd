<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.Galeriavideos" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listGaleriaVideos");
    int cantidad = (Integer) request.getAttribute("cantidadGaleriaVideos");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Galer&iacute;a de videos</title></head>
<body>
<h1>Galer&iacute;a de videos</h1>
<p><a href="Noti">Inicio</a> | <a href="Galeriavideos?opcion=insert<%= filtro %>">Registrar video</a></p>
<form action="Galeriavideos" method="get" accept-charset="ISO-8859-1">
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
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Tipo</th><th>Video</th><th>Miniatura</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { Galeriavideos v = (Galeriavideos) o; %>
    <tr>
        <td><%= v.getIntgalevideocodigo() %></td>
        <td><%= v.getDatgalevideofecha() %></td>
        <td><%= v.getVchgalevideotitulo() %></td>
        <td><%= v.getVchgalevideotipo() %></td>
        <td><%= v.getVchrgalevideoruta() %></td>
        <td><%= v.getVchgalevideofoto() %></td>
        <td><%= v.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="Galeriavideos?opcion=edit&idGaleriavideos=<%= v.getIntgalevideocodigo() %>&pagina=<%= pagina %><%= filtro %>">Editar</a>
            <a href="Galeriavideos?opcion=delete&idGaleriavideos=<%= v.getIntgalevideocodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="Galeriavideos?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
