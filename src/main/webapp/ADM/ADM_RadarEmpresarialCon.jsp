<%@ page contentType="text/html;charset=ISO-8859-1" import="java.util.ArrayList,empresas.entity.RadarEmpresarial" %>
<%
    ArrayList lista = (ArrayList) request.getAttribute("listRadar");
    int cantidad = (Integer) request.getAttribute("cantidadRadarEmpresarial");
    String pagina = (String) request.getAttribute("pagina");
    String filtro = (String) request.getAttribute("filtro");
%>
<html>
<head><title>Radar empresarial</title></head>
<body>
<h1>Radar empresarial</h1>
<p><a href="Noti">Inicio</a> | <a href="RadarEmpresarial?opcion=insert<%= filtro %>">Registrar documento</a></p>
<form action="RadarEmpresarial" method="get" accept-charset="ISO-8859-1">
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
    <tr><th>C&oacute;digo</th><th>Fecha</th><th>T&iacute;tulo</th><th>Documento</th><th>Estado</th><th></th></tr>
<% for (Object o : lista) { RadarEmpresarial d = (RadarEmpresarial) o; %>
    <tr>
        <td><%= d.getIntradempcodigo() %></td>
        <td><%= d.getDatradempfecha() %></td>
        <td><%= d.getVchrademptitulo() %></td>
        <td><%= d.getVchradempdocumento() %>.<%= d.getVchradempdocumentoformato() %></td>
        <td><%= d.getIntestcodigo() == 1 ? "Activo" : "Inactivo" %></td>
        <td><a href="RadarEmpresarial?opcion=delete&idRadar=<%= d.getIntradempcodigo() %>&pagina=<%= pagina %><%= filtro %>">Eliminar</a></td>
    </tr>
<% } %>
</table>
<p>P&aacute;ginas:
<% for (int p = 0; p * 15 < cantidad; p++) { %>
    <a href="RadarEmpresarial?opcion=query&pagina=<%= p %><%= filtro %>"><%= p + 1 %></a>
<% } %>
</p>
</body>
</html>
