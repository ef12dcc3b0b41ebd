<%@ page contentType="text/html;charset=ISO-8859-1" import="empresas.entity.Galeriavideos,empresas.util.MethodUtil" %>
<%
    Galeriavideos v = (Galeriavideos) request.getAttribute("objGaleriavideos");
    String filtro = (String) request.getAttribute("filtro");
    String mensaje = (String) request.getAttribute("mensaje");
    boolean externo = "externo".equals(v.getVchgalevideotipo());
%>
<html>
<head><title>Editar video</title></head>
<body>
<h1>Editar video</h1>
<% if (mensaje != null) { %><p class="mensaje"><%= mensaje %></p><% } %>
<form action="Galeriavideos?opcion=edit2&idGaleriavideos=<%= v.getIntgalevideocodigo() %>&pagina=<%= request.getAttribute("pagina") %>&parte=<%= request.getAttribute("parte") %><%= filtro %>" method="post" enctype="multipart/form-data" accept-charset="ISO-8859-1">
    T&iacute;tulo <input type="text" name="titulo" value="<%= v.getVchgalevideotitulo() %>"/><br/>
    Descripci&oacute;n <textarea name="descripcion"><%= v.getVchgalevideodescripcion() %></textarea><br/>
    <input type="hidden" name="tipo2" value="<%= v.getVchgalevideotipo() %>"/>
    Tipo: <%= v.getVchgalevideotipo() %>, video actual <%= v.getVchrgalevideoruta() %>, miniatura actual <%= v.getVchgalevideofoto() %><br/>
    Nuevo video .flv <input type="file" name="fileMovie2"/><br/>
    Enlace <input type="text" name="rutaMovie2" value="<%= externo ? v.getVchrgalevideoruta() : "" %>"/><br/>
    Nueva miniatura <input type="file" name="thumbnail2"/><br/>
    Duraci&oacute;n <input type="text" name="minutos" value="<%= v.getVchrgalevideominutos() %>"/><br/>
    Fuente <input type="text" name="fuente" value="<%= v.getVchrgalevideofuente() %>"/><br/>
    Fecha <input type="text" name="fecha" value="<%= new MethodUtil().formatearFecha2(v.getDatgalevideofecha()) %>"/><br/>
    Estado <select name="estado"><option value="1">Activo</option><option value="0"<%= v.getIntestcodigo() == 0 ? " selected" : "" %>>Inactivo</option></select><br/>
    <input type="submit" value="Guardar"/>
</form>
<p><a href="Galeriavideos?opcion=query&pagina=<%= request.getAttribute("pagina") %><%= filtro %>">Volver</a></p>
</body>
</html>
